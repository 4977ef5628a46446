/*
 * Singleton of constants. TIME_OUT is in milliseconds, since ADManager passes it to
 * ActivityHttpHelper as timeoutMs for the retry policy.
 */
package com.zalrezo.gundam.utils;

/**
 * The app's fixed values: the request time-out and the targets of an ad (AdObject).
 */
public class MyValues {
    private static final MyValues instance = new MyValues();

    public final int TIME_OUT = 10000;
    public final int AD_TO_TOPIC_TEM = 1;
    public final int AD_TO_TOPIC_ACT = 2;
    public final int AD_TO_RED_PACKET = 3;

    public static MyValues getInstance() {
        return instance;
    }
}
