/*
 * The paged data block: the payload rdata, its page info and its notices. Each is null when the
 * JSON lacks it.
 */
package com.zalrezo.gundam.model;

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
