/*
 * Static shortcuts that read or write one string or int in a named SharedPreferences file opened
 * in private mode; writes go through apply, so memory updates at once and the file is written
 * later.
 */
package com.zalrezo.util;

import android.content.Context;

public class SharepreferenceUtil {

    public static String getSharePreString(Context context, String file, String key, String defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putSharePreString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putSharePreInt(Context context, String file, String key, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
