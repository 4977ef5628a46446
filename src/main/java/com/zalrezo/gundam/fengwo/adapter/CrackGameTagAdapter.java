/*
 * Shows each tag string as one row of a RecyclerView, reading from a list the caller keeps.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.gundam.R;

import java.util.List;

public class CrackGameTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mTags;

    public CrackGameTagAdapter(Context context, List<String> tags) {
        mContext = context;
        mTags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, which is why an empty anonymous subclass is used; each row is a
        // plain fw_tag_item view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fw_tag_item, parent, false)) {
        };
    }

    /**
     * The root of the fw_tag_item layout must be a TextView, since the whole item view is cast to
     * one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mTags.get(position));
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }
}
