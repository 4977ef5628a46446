/*
 * Holds a topic id and name, both of which can be set, for a search key.
 */
package com.zalrezo.gundam.model;

public class SearchKeyInfo {
    private int TopicID;
    private String TopicName;

    public int getTopicID() {
        return TopicID;
    }

    public void setTopicID(int topicID) {
        TopicID = topicID;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }
}
