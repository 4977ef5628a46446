/*
 * A response wrapper whose paged data part holds a list of T.
 */
package com.zalrezo.gundam.model;

import java.util.List;

public class ResultForPageListWrapper<T> extends ResultForPageWrapper<List<T>> {
}
