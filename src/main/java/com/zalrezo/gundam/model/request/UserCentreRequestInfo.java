/*
 * A paged request that also sends a user id and STID, each left out of the query until it is set.
 */
package com.zalrezo.gundam.model.request;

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
