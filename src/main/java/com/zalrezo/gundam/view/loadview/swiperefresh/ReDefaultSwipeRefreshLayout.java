/*
 * Wraps a RefreshListView created in init(), which must run before any other method because they
 * all use mListView. A pull-down calls the refresh listener, and scrolling to the end calls the up
 * callback. The result methods move the footer state, while onLoadComplete only stops the refresh
 * spinner.
 */
package com.zalrezo.gundam.view.loadview.swiperefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zalrezo.gundam.view.loadview.footview.FootView;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;

/**
 * Pull to refresh around a RefreshListView, whose foot also tells an empty or failed load.
 */
public class ReDefaultSwipeRefreshLayout extends SwipeRefreshLayout {
    private RefreshListView mListView;

    public ReDefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        mListView = new RefreshListView(getContext(), null);
        // The foot is attached before the list joins the layout, so its state methods work from
        // the start.
        mListView.addBaseFootView(new FootView(getContext()));
        addView(mListView);
    }

    public RefreshListView getListView() {
        return mListView;
    }

    public void setUpAndDownRefresh(RefreshListView.IListViewCallBack up, OnRefreshListener down) {
        mListView.setIListViewCallBack(up);
        setOnRefreshListener(down);
    }

    public void addHeaderView(View view) {
        mListView.addHeaderView(view);
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void onLoadSuccess() {
        // Always reports a page that is not the last, so the foot goes back to more and scrolling
        // can request again.
        mListView.onLoadSuccess(false);
    }

    public void onLoadFailed() {
        mListView.onLoadFailed();
    }

    public void onLoadEmpty() {
        // Sets the foot to empty, which a tap then turns into a new up load.
        mListView.getFootView().onLoadEmpty();
    }

    public void onLoadComplete() {
        setRefreshing(false);
    }
}
