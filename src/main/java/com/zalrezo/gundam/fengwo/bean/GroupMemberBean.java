package com.zalrezo.gundam.fengwo.bean;

/**
 * An installed game, by its label.
 */
public class GroupMemberBean {
    private String name;

    public GroupMemberBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
