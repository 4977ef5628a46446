package com.zalrezo.gundam.model.request;

/**
 * A request for the signed-in user; the page is left out when none is set.
 */
public class UserCentreRequestInfo extends PageRequestInfo {
    private String UserID;
    private Integer STID;

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setSTID(int STID) {
        this.STID = STID;
    }
}
