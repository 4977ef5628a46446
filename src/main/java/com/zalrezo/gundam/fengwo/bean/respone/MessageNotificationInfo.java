/*
 * One notification row; MessageNotificationView shows its Title, then its Content and Time.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

public class MessageNotificationInfo {
    public int Id;
    public String Title;
    public String Content;
    public String Time;
}
