/*
 * The name and the url come from intent extras, and the page loads into a WebView that fills the
 * screen.
 */
package com.zalrezo.gundam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * An in-app web page: the URL it was opened for, titled with its name.
 */
public class TemporaryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
