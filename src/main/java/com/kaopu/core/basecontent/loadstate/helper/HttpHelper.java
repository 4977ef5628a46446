/*
 * Couples a page loader with the view that shows the loading, content, failed and empty states.
 * Callers report each result through the onLoad methods, and each of those only switches the shown
 * state.
 */
package com.kaopu.core.basecontent.loadstate.helper;

import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalLoadHelper;

/**
 * Starts the first load and hands the load states on to the view that shows them.
 */
public class HttpHelper {
    private LocalLoadHelper mLoadHelper;
    private ILoadData mLoadData;

    public HttpHelper(LocalLoadHelper loadHelper, ILoadData loadData) {
        mLoadHelper = loadHelper;
        mLoadData = loadData;
    }

    /** Shows loading and asks for page 1. */
    public void firstdata() {
        // Loading shows before the request starts, so an answer that comes back at once is not
        // hidden under it.
        onLoadStart();
        mLoadData.loadData(1);
    }

    public void onLoadStart() {
        mLoadHelper.showLoading();
    }

    public void onLoadSuccess() {
        mLoadHelper.showContent();
    }

    public void onLoadFailed() {
        mLoadHelper.showFailed();
    }

    public void onLoadEmpty() {
        mLoadHelper.showEmpty();
    }
}
