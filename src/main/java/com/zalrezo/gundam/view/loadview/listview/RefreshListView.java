/*
 * Drives paging through its FootView. A successful page sets the foot to more or no more, a
 * failure sets it to failed, and upLoad sets it to loading before asking the callback for the next
 * page. Requests start only from more (on scroll) or failed and empty (on tap), so no second
 * request starts while the foot shows loading. addBaseFootView must run before the list scrolls,
 * because the scroll check reads mFootView.
 */
package com.zalrezo.gundam.view.loadview.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zalrezo.gundam.view.loadview.footview.FootView;

/**
 * A ListView that asks for the next page when it is scrolled to its end, unless a page is loading,
 * the last one failed or no more are there. A failed or empty foot asks again when tapped.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    private FootView mFootView;
    private IListViewCallBack mCallBack;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void addBaseFootView(FootView footView) {
        mFootView = footView;
        // The footer is not selectable as a list item; its own click listener handles taps.
        addFooterView(footView, null, false);
        footView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFootView.getState() == FootView.STATE_FAILED || mFootView.getState() == FootView.STATE_EMPTY) {
                    upLoad();
                }
            }
        });
    }

    public FootView getFootView() {
        return mFootView;
    }

    public void setIListViewCallBack(IListViewCallBack callBack) {
        mCallBack = callBack;
    }

    public void onLoadSuccess(boolean isLastPage) {
        if (isLastPage) {
            mFootView.onLoadNoMore();
        } else {
            mFootView.onLoadSuccess();
        }
    }

    public void onLoadFailed() {
        mFootView.onLoadFailed();
    }

    private void upLoad() {
        // With no callback the foot stays as it is, so it never shows loading for a request that
        // is not sent.
        if (mCallBack != null) {
            mFootView.onLoadStart();
            mCallBack.onUpLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling stops with the last row, which is the footer, in view. For example,
        // 20 rows plus the foot give getCount 21, so a last visible position of 20 qualifies.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1
                && mFootView.getState() == FootView.STATE_MORE) {
            upLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IListViewCallBack {
        void onUpLoad();
    }
}
