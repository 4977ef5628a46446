/*
 * A button that labels itself open or download depending on whether the game's package has a
 * launch intent, and acts on a click by the same test. setInfo must be called before any click,
 * since both read the DownloadModel it stores.
 */
package com.zalrezo.gundam.fengwo.ui.view;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.tools.downloads.DownloadModel;

/**
 * Opens the game when it is installed, else hands its file to DownloadManager.
 */
public class CrackGamesDownloadBtn extends Button implements View.OnClickListener {
    private DownloadModel mDownload;

    public CrackGamesDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setInfo(DownloadModel download, CrackGameInfo info) {
        mDownload = download;
        // The label shows the state at the time of this call; it does not update by itself after
        // an install.
        setText(launchIntent() != null ? R.string.crack_game_open : R.string.crack_game_download);
    }

    private Intent launchIntent() {
        return getContext().getPackageManager().getLaunchIntentForPackage(mDownload.packageName);
    }

    @Override
    public void onClick(View v) {
        // The check runs again on click, so a game installed after setInfo opens instead of
        // downloading again.
        Intent launch = launchIntent();
        if (launch != null) {
            getContext().startActivity(launch);
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mDownload.url));
        request.setTitle(mDownload.name);
        ((DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
