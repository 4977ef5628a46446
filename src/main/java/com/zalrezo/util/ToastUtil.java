/*
 * Shows a short toast centred on screen, with zero offsets, instead of at its default position.
 */
package com.zalrezo.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /** A short toast in the middle of the screen. */
    public static void showMidToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
