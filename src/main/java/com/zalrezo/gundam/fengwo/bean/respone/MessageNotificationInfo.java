package com.zalrezo.gundam.fengwo.bean.respone;

/**
 * A notification or comment of the signed-in user.
 */
public class MessageNotificationInfo {
    public int Id;
    public String Title;
    public String Content;
    public String Time;
}
