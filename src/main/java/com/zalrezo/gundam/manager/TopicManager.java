/*
 * Singleton that returns a new copy of a topic list, or a new empty list for null, so callers can
 * change the result without touching the input.
 */
package com.zalrezo.gundam.manager;

import android.content.Context;

import com.zalrezo.gundam.model.TopicsInfo;

import java.util.ArrayList;
import java.util.List;

public class TopicManager {
    private static final TopicManager instance = new TopicManager();

    public static TopicManager getInstance() {
        return instance;
    }

    public List<TopicsInfo> topicsInfo(Context context, List<TopicsInfo> list) {
        return list == null ? new ArrayList<TopicsInfo>() : new ArrayList<TopicsInfo>(list);
    }
}
