/*
 * Shows only the game name that the intent's "gameName" extra carries, in a single text view.
 */
package com.zalrezo.gundam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zalrezo.gundam.R;

public class FeedsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("gameName"));
        setContentView(view);
    }
}
