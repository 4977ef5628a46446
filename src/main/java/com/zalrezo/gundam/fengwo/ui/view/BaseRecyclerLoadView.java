/*
 * The constructor builds the list, its foot and an adapter whose rows a subclass binds. It then
 * wires the end of the list to load and the LocalLoadHelper's click to firdata. Subclasses supply
 * the paging through refreshLoad and load; results come back through the IRecyclerLoadView calls,
 * which only switch the LocalLoadHelper's state.
 */
package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kaopu.core.basecontent.adapter.BasicAdapter;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalLoadHelper;
import com.zalrezo.gundam.view.loadview.footview.FootView;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;

/**
 * A page that shows a paged list: the next page loads at the end of the list, and the first load
 * shows loading, then the list, its empty view or its failed view.
 */
public abstract class BaseRecyclerLoadView<T> extends FrameLayout implements IRecyclerLoadView {
    private FootView mFootView;
    private BasicAdapter<T> mAdapter;
    private LocalLoadHelper mLoadHelper;

    /**
     * Subclass fields such as presenters are set only after this returns, so this constructor must
     * not call refreshLoad or load.
     */
    public BaseRecyclerLoadView(Context context) {
        super(context);
        RefreshListView listView = new RefreshListView(context, null);
        addView(listView);
        mFootView = new FootView(context);
        // The foot view is also this page's ILoadViewState, so its state follows each page's
        // result.
        listView.addBaseFootView(mFootView);
        // The adapter starts with no rows; its count stays 0 until a load passes in a list.
        mAdapter = new BasicAdapter<T>(context, null) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = inflate(mContext, R.layout.fw_list_item, null);
                }
                // Each row uses the title and text views of fw_list_item; bindRow must fill both,
                // because views are reused.
                bindRow(getItem(position), (TextView) convertView.findViewById(R.id.item_title),
                        (TextView) convertView.findViewById(R.id.item_text));
                return convertView;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setIListViewCallBack(new RefreshListView.IListViewCallBack() {
            @Override
            public void onUpLoad() {
                // Reaching the end of the list asks the subclass for the next page.
                load();
            }
        });
        mLoadHelper = new LocalLoadHelper(context, this, null, null, null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler given to LocalLoadHelper reruns the first load, with the
                // loading state shown.
                firdata();
            }
        });
    }

    protected abstract void bindRow(T item, TextView title, TextView text);

    /** Loads page 1. */
    protected abstract void refreshLoad();

    /** Loads the next page. */
    protected abstract void load();

    @Override
    public IAdapterHelp getAdapter() {
        return mAdapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return mFootView;
    }

    @Override
    public void firdata() {
        onLoadStart();
        refreshLoad();
    }

    @Override
    public void onLoadStart() {
        mLoadHelper.showLoading();
    }

    @Override
    public void onLoadFailed() {
        mLoadHelper.showFailed();
    }

    @Override
    public void onLoadEmpty() {
        mLoadHelper.showEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mLoadHelper.showContent();
    }
}
