/*
 * Hosts two pages, a notification list and a comment list, in a ViewPager with two tab headers,
 * starting on the page given by the intent extra "key_index" (default 0). ViewPageViewHelp links
 * the pages to the tabs and calls back into setSelected to mark tabs and into load to start a
 * page's data.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.view.leftmenu.MessageCommentView;
import com.zalrezo.gundam.fengwo.ui.view.leftmenu.MessageNotificationView;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.wight.help.ViewPageViewHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息，左侧消息通知跟消息评论的ViewPage 容器
 */
public class MessageActivity extends BaseLocalActionbarActivity implements ViewPageViewHelp.IViewpageViewHelpCallBack {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_myscript);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.message), null);
    }

    @Override
    public void initView() {
        ViewPager pageView = (ViewPager) findViewById(R.id.adl_viewpager);
        TextView title1 = (TextView) findViewById(R.id.tab_title1_tv);
        TextView title2 = (TextView) findViewById(R.id.tab_title2_tv);
        title1.setText(R.string.m_inform);
        title2.setText(R.string.m_comment);

        // The page list and the tab list are passed side by side, so the first tab goes with
        // notifications and the second with comments.
        List<View> views = new ArrayList<View>();
        views.add(new MessageNotificationView(this));
        views.add(new MessageCommentView(this));

        List<View> tabviews = new ArrayList<View>();
        tabviews.add(findViewById(R.id.adl_data_statistcs_layout));
        tabviews.add(findViewById(R.id.adl_my_public_layout));

        ViewPageViewHelp help = new ViewPageViewHelp();
        int key_index = getIntent().getIntExtra("key_index", 0);
        help.setData(pageView, views, tabviews, key_index, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setSelected(View v, boolean isSelect) {
        // A resource id of 0 removes the background, so only the selected tab shows the highlight.
        if (isSelect) {
            v.setBackgroundResource(R.drawable.tab_select_bg);
        } else {
            v.setBackgroundResource(0);
        }
    }

    /**
     * Every page given to the helper must implement IRecyclerLoadView. Any other view would throw
     * ClassCastException here.
     */
    @Override
    public void load(View v) {
        ((IRecyclerLoadView) v).firdata();
    }

}
