/*
 * Writes strings to the app's own preferences file. It also saves any object as its class name, a
 * newline and its Gson JSON, so the object can be rebuilt without the caller knowing its type.
 */
package com.zalrezo.gundam.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.util.SharepreferenceUtil;

/**
 * The app's own values, and objects kept as JSON with the name of their class.
 */
public class SharepreferenceUtils {
    public static final String FILE = "share_config_file";

    public static void setSharedPreferencesToString(String key, String value) {
        SharepreferenceUtil.putSharePreString(BaseApplication.getInstance(), FILE, key, value);
    }

    /** Keeps obj so that jsonToClass gives back an object of the same class. */
    public static void saveClass(Context context, String file, String key, Object obj) {
        SharepreferenceUtil.putSharePreString(context, file, key, obj.getClass().getName() + "\n" + new Gson().toJson(obj));
    }

    public static Object jsonToClass(String saved) {
        // Splits at the first newline: the class name comes before it and the JSON after. A class
        // that cannot be found yields null, while a string with no newline gives split -1, and
        // substring then throws.
        int split = saved.indexOf('\n');
        try {
            return new Gson().fromJson(saved.substring(split + 1), Class.forName(saved.substring(0, split)));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
