/*
 * Holds a list's rows in a list reference that can be replaced; callers swap in a whole new list
 * through notifyDataSetChanged(List), and a null list counts as zero rows.
 */
package com.kaopu.core.basecontent.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list of rows that a loader can replace.
 */
public abstract class BasicAdapter<T> extends BaseAdapter implements IAdapterHelp {
    protected Context mContext;
    protected List<T> mData;

    public BasicAdapter(Context context, List<T> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public void notifyDataSetChanged(List list) {
        // The new list is kept by reference, so later changes to it show on the next redraw.
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
