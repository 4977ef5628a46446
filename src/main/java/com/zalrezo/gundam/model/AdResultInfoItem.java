/*
 * Holds one ad. Gson fills it from the JSON by field name when ADManager parses the ad list, and
 * after parsing only the link and name can be changed.
 */
package com.zalrezo.gundam.model;

/**
 * An ad: where it shows (AdPage, AdType, see AdTypeEnum), its image, name, link and target.
 */
public class AdResultInfoItem {
    private int AdPage;
    private int AdType;
    /**
     * The page that IntentUtil.toTemporary opens for this ad, with AdName as its title.
     */
    private String AdUrl;
    private String AdImg;
    private String AdName;
    private int AdObject;
    private int STID;

    public int getAdPage() {
        return AdPage;
    }

    public int getAdType() {
        return AdType;
    }

    public String getAdUrl() {
        return AdUrl;
    }

    public void setAdUrl(String adUrl) {
        AdUrl = adUrl;
    }

    public String getAdImg() {
        return AdImg;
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

    public int getSTID() {
        return STID;
    }
}
