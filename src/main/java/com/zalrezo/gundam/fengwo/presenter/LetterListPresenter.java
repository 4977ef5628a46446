/*
 * Subclasses only fetch rows and pass them to showList, which fills the adapter and picks the load
 * state. The view's list calls onScroll, which needs the adapter to be a LetterSortAdapter and
 * moves the title through its top margin.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.adapter.LetterSortAdapter;
import com.zalrezo.gundam.fengwo.ui.inf.IChooseLocalGamesActivity;

import java.util.List;

/**
 * Loads a letter-sorted list and keeps its sticky letter title up to date while it scrolls.
 */
public abstract class LetterListPresenter {
    protected IChooseLocalGamesActivity mView;
    /**
     * Holds the last first-visible row; it starts at -1 so that the first scroll always sets the
     * title.
     */
    private int mFirstVisible = -1;

    public LetterListPresenter(IChooseLocalGamesActivity view) {
        mView = view;
    }

    public abstract void loadData();

    /** Shows the rows; a null list means the load failed. */
    protected void showList(List list) {
        if (list != null) {
            // A null list leaves the old rows in place.
            mView.getAdapter().notifyDataSetChanged(list);
        }
        // Passes 1 as the last-page flag, since every letter list arrives in one load and the foot
        // then shows no more.
        LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), list, 1, mView.getAdapter(),
                mView.getIILoadViewState(), mView);
    }

    /**
     * The title shows the first visible row's letter, and the next letter's heading pushes it up.
     */
    public void onScroll(AbsListView view, int firstVisible) {
        LetterSortAdapter adapter = (LetterSortAdapter) mView.getAdapter();
        if (adapter.getCount() == 0) {
            return;
        }
        if (firstVisible != mFirstVisible) {
            mFirstVisible = firstVisible;
            mView.setTitleContent(String.valueOf(adapter.getSectionForPosition(firstVisible)));
        }
        int topMargin = 0;
        View child = view.getChildAt(0);
        if (child != null && firstVisible + 1 < adapter.getCount()
                && adapter.isSectionStart(firstVisible + 1)) {
            // Example: with a title 40 px high and the first row ending at 25 px, this gives -15
            // and pushes the title up 15 px; at 60 px it stays 0.
            topMargin = Math.min(0, child.getBottom() - mView.getTitleHeight());
        }
        ViewGroup.MarginLayoutParams params = mView.getTitleParames();
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin;
            mView.setTitleLayoutParams(params);
        }
    }
}
