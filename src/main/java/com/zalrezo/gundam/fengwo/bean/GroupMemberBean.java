/*
 * A row that carries only a name, which is set once when the row is made.
 */
package com.zalrezo.gundam.fengwo.bean;

public class GroupMemberBean {
    private String name;

    public GroupMemberBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
