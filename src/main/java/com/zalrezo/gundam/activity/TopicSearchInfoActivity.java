/*
 * Shows the ID from the intent's "STID" extra through the same topic_id string; when there is no
 * extra it shows 0.
 */
package com.zalrezo.gundam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zalrezo.gundam.R;

public class TopicSearchInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getString(R.string.topic_id, getIntent().getIntExtra("STID", 0)));
        setContentView(view);
    }
}
