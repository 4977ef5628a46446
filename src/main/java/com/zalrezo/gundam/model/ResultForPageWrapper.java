/*
 * A response wrapper whose data is a paged info block around T.
 */
package com.zalrezo.gundam.model;

public class ResultForPageWrapper<T> extends ResultWrapper<ResultForPageWrapperInfo<T>> {
}
