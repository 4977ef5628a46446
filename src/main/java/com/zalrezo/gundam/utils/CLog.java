/*
 * Thin logging helpers: print to standard output, write an error-level log line under a tag, or
 * show a short toast.
 */
package com.zalrezo.gundam.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class CLog {

    public static void sysout(String msg) {
        System.out.println(msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void toastSysShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
