/*
 * Builds plain message views for the loading, empty and failed states by inflating one layout and
 * setting its text and click listener. The empty and failed variants differ only in which string
 * they pick.
 */
package com.zalrezo.gundam.loadstate.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * Makes the empty and failed state views: a message that calls the listener when tapped.
 */
public class LoadstatueViewFactory {

    public static View getLoadEmpty(Context context, View content, View.OnClickListener listener) {
        return getLoadEmptyViewNew(context, content, context.getString(R.string.load_empty), listener);
    }

    public static View getHookEmptyView(Context context, View root, View.OnClickListener listener) {
        return getLoadEmpty(context, root, listener);
    }

    public static View getHookLoadFailedView(Context context, View root, View.OnClickListener listener) {
        return getLoadEmptyViewNew(context, root, context.getString(R.string.load_failed), listener);
    }

    public static View getLoadEmptyViewNew(Context context, View root, String text, View.OnClickListener listener) {
        // The layout's root must be a TextView or the cast throws. It is inflated with no parent,
        // so the caller's addView decides its layout params.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.load_state_view, null);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }
}
