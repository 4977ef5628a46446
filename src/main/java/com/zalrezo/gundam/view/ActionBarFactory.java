/*
 * Replaces an activity's action bar with a custom layout that shows a title and a back button.
 */
package com.zalrezo.gundam.view;

import android.app.ActionBar;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;

public class ActionBarFactory {

    public void initActionbarForUnRight(final Activity activity, String title, View.OnClickListener backListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.actionbar_unright, null);
        ((TextView) view.findViewById(R.id.actionbar_title)).setText(title);
        // A null backListener falls back to finishing the activity.
        view.findViewById(R.id.actionbar_back).setOnClickListener(backListener != null ? backListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // getActionBar returns null when the theme has no action bar, so the activity's theme must
        // show one.
        ActionBar actionBar = activity.getActionBar();
        // Hides the default title so that only the custom view's title shows.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(view);
    }
}
