/*
 * Groups list events; OpenAppEvent carries the position of the row it is about.
 */
package com.zalrezo.gundam.fengwo.event;

public class IndexListViewEvent {

    public static class OpenAppEvent {
        public int position;

        public OpenAppEvent(int position) {
            this.position = position;
        }
    }
}
