/*
 * Shows a game's name, file size, tags and brief as plain text lines, from the CrackGameInfo
 * passed in the intent.
 */
package com.zalrezo.gundam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;

public class CrackGameDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity needs the "info" extra, because its fields are read at once.
        CrackGameInfo info = (CrackGameInfo) getIntent().getSerializableExtra("info");
        setTitle(info.APPName);
        TextView view = new TextView(this);
        view.setText(info.APPName + "\n" + info.FileSize + "\n" + info.Tags + "\n" + info.Brief);
        setContentView(view);
    }
}
