package com.zalrezo.gundam.model;

/**
 * A script of the signed-in user's list.
 */
public class TwitterInfo {
    public int ID;
    public String Title;
    public String Content;
    public String Time;
}
