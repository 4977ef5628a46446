package com.zalrezo.gundam.model;

/**
 * The newest times of a list, as the server tells them.
 */
public class NoticesInfo {
    public String MaxTime;
    public String MaxGameTime;
}
