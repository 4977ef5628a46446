/*
 * A plain record of id, title, content and time, all public fields.
 */
package com.zalrezo.gundam.model;

public class TwitterInfo {
    public int ID;
    public String Title;
    public String Content;
    public String Time;
}
