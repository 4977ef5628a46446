/*
 * Letter-sorted rows of GroupMemberBean items, each shown and sorted by its name.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;

import com.zalrezo.gundam.fengwo.bean.GroupMemberBean;

public class SortGroupMemberAdapter extends LetterSortAdapter<GroupMemberBean> {

    public SortGroupMemberAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(GroupMemberBean item) {
        return item.getName();
    }
}
