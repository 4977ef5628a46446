package com.zalrezo.gundam.tools.downloads;

/**
 * What a download is: the file's URL, the name it shows under and the app it installs.
 */
public class DownloadModel {
    public String url;
    public String name;
    public String packageName;
    public String iconUrl;
    public int id;

    public static DownloadModel createCrackGameDownloadInfo(String url, String name, String packageName,
                                                            String iconUrl, int id) {
        DownloadModel model = new DownloadModel();
        model.url = url;
        model.name = name;
        model.packageName = packageName;
        model.iconUrl = iconUrl;
        model.id = id;
        return model;
    }
}
