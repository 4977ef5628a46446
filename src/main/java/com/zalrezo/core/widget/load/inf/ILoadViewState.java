/*
 * Implemented by the list's foot view; LoadViewResultHelper picks its state after each page.
 */
package com.zalrezo.core.widget.load.inf;

/**
 * The states of a list's foot while pages load.
 */
public interface ILoadViewState {
    void onLoadStart();

    /** The page came in and more pages can be loaded. */
    void onLoadSuccess();

    void onLoadFailed();

    void onLoadNoMore();
}
