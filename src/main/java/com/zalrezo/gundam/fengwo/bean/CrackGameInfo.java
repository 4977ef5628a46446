/*
 * Serializable, so a whole game can travel as an intent extra, which is how
 * CrackGameDetailActivity reads it.
 */
package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * A game of the crack-games market. Tags is comma-separated.
 */
public class CrackGameInfo implements Serializable {
    public int Id;
    public String APPName;
    public String Brief;
    public String FileSize;
    public String Tags;
    public String DownUrl;
    public String PackageName;
    public String IconUrl;
}
