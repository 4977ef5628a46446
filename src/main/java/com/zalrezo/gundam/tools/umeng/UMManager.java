/*
 * Singleton that forwards named events to the MobclickAgent analytics library, passing the context
 * and event id through unchanged.
 */
package com.zalrezo.gundam.tools.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMManager {
    private static final UMManager instance = new UMManager();

    public static UMManager getInstance() {
        return instance;
    }

    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
