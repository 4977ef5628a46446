/*
 * A letter-sorted list of topics, where each row is named and sorted by its topic name.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;

import com.zalrezo.gundam.model.TopicInfo;

public class AssistantItemAdapter extends LetterSortAdapter<TopicInfo> {

    public AssistantItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(TopicInfo item) {
        return item.getTopicName();
    }
}
