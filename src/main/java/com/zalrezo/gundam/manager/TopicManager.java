package com.zalrezo.gundam.manager;

import android.content.Context;

import com.zalrezo.gundam.model.TopicsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares the hot topics for showing.
 */
public class TopicManager {
    private static final TopicManager instance = new TopicManager();

    public static TopicManager getInstance() {
        return instance;
    }

    /** The topics to show: a copy of the list, empty for none. */
    public List<TopicsInfo> topicsInfo(Context context, List<TopicsInfo> list) {
        return list == null ? new ArrayList<TopicsInfo>() : new ArrayList<TopicsInfo>(list);
    }
}
