/*
 * Read-only topic record: id, name, image path and package name. It has no setters, so its fields
 * are filled directly.
 */
package com.zalrezo.gundam.model;

public class TopicInfo {
    private int TopicID;
    private String TopicName;
    private String ImgPath;
    private String PackageName;

    public int getTopicID() {
        return TopicID;
    }

    public String getTopicName() {
        return TopicName;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public String getPackageName() {
        return PackageName;
    }
}
