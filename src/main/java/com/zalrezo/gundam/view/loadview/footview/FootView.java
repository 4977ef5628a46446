/*
 * List footer text that also records which load state it shows, so the list can decide whether a
 * scroll or a tap should load again. Each callback sets the state number and its matching string
 * in one step.
 */
package com.zalrezo.gundam.view.loadview.footview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.R;

/**
 * The foot of a paged list: it tells whether a page is loading, more can come, loading failed, or
 * nothing more is there.
 */
public class FootView extends TextView implements ILoadViewState {
    /**
     * States read by RefreshListView: MORE lets a scroll load, FAILED and EMPTY let a tap load,
     * and LOADING and NO_MORE block both.
     */
    public static final int STATE_MORE = 0, STATE_LOADING = 1, STATE_FAILED = 2, STATE_NO_MORE = 3, STATE_EMPTY = 4;
    private int state;

    public FootView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 32, 0, 32);
        // Starts in LOADING, so a new foot blocks scroll loads until the first result arrives.
        onLoadStart();
    }

    public int getState() {
        return state;
    }

    private void setState(int state, int text) {
        this.state = state;
        setText(text);
    }

    @Override
    public void onLoadStart() {
        setState(STATE_LOADING, R.string.load_loading);
    }

    @Override
    public void onLoadSuccess() {
        setState(STATE_MORE, R.string.foot_more);
    }

    @Override
    public void onLoadFailed() {
        setState(STATE_FAILED, R.string.load_failed);
    }

    @Override
    public void onLoadNoMore() {
        setState(STATE_NO_MORE, R.string.foot_no_more);
    }

    /** Nothing to show at all. */
    public void onLoadEmpty() {
        setState(STATE_EMPTY, R.string.load_empty);
    }
}
