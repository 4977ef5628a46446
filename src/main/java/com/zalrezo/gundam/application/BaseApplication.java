/*
 * Keeps the running Application reachable from code that has no Context, along with one shared
 * Volley queue.
 */
package com.zalrezo.gundam.application;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private RequestQueue requestQueue;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
    }

    public RequestQueue getRequestQueue() {
        // The queue is made on first use and then reused by every caller.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }
}
