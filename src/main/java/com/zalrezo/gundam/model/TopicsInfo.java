/*
 * One entry of a topic list. It carries topic fields (title, reason, image, type, browser flag and
 * link) or, for an ad row, the Ad fields. Gson can fill it by field name, while the setters let
 * code build or change a row field by field.
 */
package com.zalrezo.gundam.model;

/**
 * A topic of the hot list, or an ad row among them (IsAd 1).
 */
public class TopicsInfo {
    private int ID;
    private String STitle;
    private String Reason;
    private String SImg;
    private int SType;
    private int IfBrower;
    /**
     * Url and STitle feed IntentUtil.toActTopic, which opens Url with STitle as the screen's name.
     */
    private String Url;
    /**
     * A value of 1 marks an ad row, whose AdAddUrl, AdImgUrl, AdName, AdObject and STID describe
     * the ad instead of the topic fields.
     */
    private int IsAd;
    private String AdAddUrl;
    private String AdImgUrl;
    private String AdName;
    private int AdObject;
    private int STID;

    public int getID() {
        return ID;
    }

    public String getSTitle() {
        return STitle;
    }

    public void setSTitle(String sTitle) {
        STitle = sTitle;
    }

    public String getReason() {
        return Reason;
    }

    public String getSImg() {
        return SImg;
    }

    public int getSType() {
        return SType;
    }

    public int getIfBrower() {
        return IfBrower;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getIsAd() {
        return IsAd;
    }

    public void setIsAd(int isAd) {
        IsAd = isAd;
    }

    public String getAdAddUrl() {
        return AdAddUrl;
    }

    public void setAdAddUrl(String adAddUrl) {
        AdAddUrl = adAddUrl;
    }

    public String getAdImgUrl() {
        return AdImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        AdImgUrl = adImgUrl;
    }

    public String getAdName() {
        return AdName;
    }

    public void setAdName(String adName) {
        AdName = adName;
    }

    public int getAdObject() {
        return AdObject;
    }

    public void setAdObject(int adObject) {
        AdObject = adObject;
    }

    public int getSTID() {
        return STID;
    }

    public void setSTID(int STID) {
        this.STID = STID;
    }
}
