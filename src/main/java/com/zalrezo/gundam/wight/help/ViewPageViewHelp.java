/*
 * Binds a ViewPager to a list of page views and a matching list of tab views, and keeps the tab
 * marking and the one-time page loading in step. setData installs an adapter that shows the given
 * views themselves. It wires each tab's click to its page and sends every page selection, whether
 * from a tap or a swipe, through select. select asks the callback to mark one tab and clear the
 * rest, then calls load the first time each page is selected, tracked in mLoaded.
 */
package com.zalrezo.gundam.wight.help;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of views with a tab each: a tab tap or a swipe switches the page, the selected tab is
 * marked, and each page loads the first time it shows.
 */
public class ViewPageViewHelp {
    private List<View> mTabs;
    private List<View> mViews;
    /**
     * One flag per page, sized from views; a flag is set once its page has been handed to load and
     * is never cleared.
     */
    private boolean[] mLoaded;
    private IViewpageViewHelpCallBack mCallBack;

    public void setData(final ViewPager pager, final List<View> views, List<View> tabs, int index,
                        IViewpageViewHelpCallBack callBack) {
        mViews = views;
        mTabs = tabs;
        mLoaded = new boolean[views.size()];
        mCallBack = callBack;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so a page matches its
                // key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The views stay in the caller's list, so removing one here lets instantiateItem
                // add the same view again when the pager comes back to it.
                container.removeView((View) object);
            }
        });
        for (int i = 0; i < tabs.size(); i++) {
            // A copy for each pass, so every listener keeps its own page number rather than the
            // loop's final value.
            final int position = i;
            tabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Jumps without animation, then selects directly so the starting tab is marked and loaded;
        // if the pager also reports this selection to the listener, mLoaded keeps load from
        // running twice.
        pager.setCurrentItem(index, false);
        select(index);
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            mCallBack.setSelected(mTabs.get(i), i == position);
        }
        // position must be below views.size(); a later visit to a page only updates the tabs.
        if (!mLoaded[position]) {
            mLoaded[position] = true;
            mCallBack.load(mViews.get(position));
        }
    }

    public interface IViewpageViewHelpCallBack {
        void setSelected(View v, boolean isSelect);

        void load(View v);
    }
}
