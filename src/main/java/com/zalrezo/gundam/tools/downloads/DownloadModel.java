/*
 * Download record of url, display name and package name. The factory returns a new instance on
 * each call and sets just those three public fields.
 */
package com.zalrezo.gundam.tools.downloads;

public class DownloadModel {
    public String url;
    public String name;
    public String packageName;

    public static DownloadModel createCrackGameDownloadInfo(String url, String name, String packageName,
                                                            String iconUrl, int id) {
        DownloadModel model = new DownloadModel();
        model.url = url;
        model.name = name;
        model.packageName = packageName;
        return model;
    }
}
