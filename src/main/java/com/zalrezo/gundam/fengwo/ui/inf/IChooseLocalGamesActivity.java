/*
 * LetterListPresenter.onScroll reads the title's height and margins through these calls, and
 * writes the margins back to slide the title.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import android.view.ViewGroup;

import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;

/**
 * A letter-sorted list with a sticky letter title above it.
 */
public interface IChooseLocalGamesActivity extends IRecyclerLoadView {
    ViewGroup.MarginLayoutParams getTitleParames();

    void setTitleContent(String content);

    int getTitleHeight();

    void setTitleLayoutParams(ViewGroup.MarginLayoutParams params);
}
