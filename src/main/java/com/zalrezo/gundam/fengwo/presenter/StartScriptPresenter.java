/*
 * Launches an installed game through its package's launch intent, or tells the user in a toast
 * that the game is missing.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.widget.MyToast;
import com.zalrezo.gundam.model.TopicInfo;

public class StartScriptPresenter {

    /**
     * Starts the game's launch intent, for result requestCode when context is an activity; a toast
     * tells when the game is not installed. x is not used here.
     */
    public void onClick(Context context, TopicInfo info, Object x, int requestCode) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(info.getPackageName());
        // A null launch intent means the package is not installed or has no launcher activity.
        if (intent == null) {
            MyToast.showToast(context, context.getString(R.string.game_not_installed, info.getTopicName()));
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // A context that is not an activity cannot receive a result, so the game starts
            // without a request code.
            context.startActivity(intent);
        }
    }
}
