/*
 * Two time values from a paged response's notices, kept as strings.
 */
package com.zalrezo.gundam.model;

public class NoticesInfo {
    public String MaxTime;
    public String MaxGameTime;
}
