/*
 * Runs the page's set-up hooks right after its layout is inflated, so initView can already find
 * its views.
 */
package com.kaopu.core.basecontent.base;

import android.app.Activity;

/**
 * Setting the content runs initDataBeforView, initActionBar, initView, initData and initListener,
 * in that order.
 */
public abstract class BaseActionbarActivity extends Activity {

    @Override
    public void setContentView(int layoutResID) {
        // Only this layout-id overload runs the hooks; setContentView with a View does not.
        super.setContentView(layoutResID);
        initDataBeforView();
        initActionBar();
        initView();
        initData();
        initListener();
    }

    public void initDataBeforView() {
    }

    public abstract void initActionBar();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
