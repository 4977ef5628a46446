package com.zalrezo.gundam.model;

/**
 * One page of rows, its page flags and the list's notices.
 */
public class ResultForPageWrapperInfo<T> {
    public T rdata;
    public PageInfo Pages;
    public NoticesInfo notices;

    public T getRdata() {
        return rdata;
    }

    public PageInfo getPages() {
        return Pages;
    }

    public NoticesInfo getNotices() {
        return notices;
    }
}
