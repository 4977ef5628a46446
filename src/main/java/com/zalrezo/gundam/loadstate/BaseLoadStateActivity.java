/*
 * Base for screens that fetch data over HTTP and swap their content with state views.
 * setContentView must run before any load call, because it builds mHttpHelper; the load methods
 * below only forward to it. The activity also serves as its own result listener and JSON parser.
 */
package com.zalrezo.gundam.loadstate;

import android.view.View;
import android.view.ViewGroup;

import com.kaopu.core.basecontent.base.BaseActionbarActivity;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalLoadHelper;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;

/**
 * A screen that loads its content over HTTP and shows it, or its empty, failed or loading view,
 * in the place of getContentView().
 */
public abstract class BaseLoadStateActivity extends BaseActionbarActivity implements IUIDataListener, IAnalysisJson, ILoadData {
    /**
     * Passes this activity as both listener and parser, so the subclass's getData and
     * uiDataSuccess receive every response sent through this helper.
     */
    protected ActivityHttpHelper mActivityHttpHelper = new ActivityHttpHelper(this, this);
    protected View mContentView;
    private HttpHelper mHttpHelper;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mContentView = getContentView();
        // Uses the parent of getContentView() as root, so all of that parent's current children
        // count as content. The loading view falls back to the default, and no retry listener is
        // given.
        mHttpHelper = new HttpHelper(new LocalLoadHelper(this, (ViewGroup) mContentView.getParent(),
                null, getEmptyView(), getLoadFailedView(), null), this);
    }

    public void firstdata() {
        mHttpHelper.firstdata();
    }

    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    public abstract View getContentView();

    public abstract View getEmptyView();

    public abstract View getLoadFailedView();

    public abstract void invalidateViews();
}
