/*
 * Paging info of a response; IsLastPage equal to 1 marks the last page.
 */
package com.zalrezo.gundam.model;

public class PageInfo {
    private int CurrentPage;
    private int IsLastPage;

    public int getCurrentPage() {
        return CurrentPage;
    }

    public int getIsLastPage() {
        return IsLastPage;
    }
}
