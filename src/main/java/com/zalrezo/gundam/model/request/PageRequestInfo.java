/*
 * A request with a page number; CurrentPage appears in the query only after it is set.
 */
package com.zalrezo.gundam.model.request;

public class PageRequestInfo extends BaseRequestInfo {
    private Integer CurrentPage;

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }
}
