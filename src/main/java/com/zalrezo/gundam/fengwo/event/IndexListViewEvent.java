package com.zalrezo.gundam.fengwo.event;

/**
 * Events of the index lists, posted on EventBus.
 */
public class IndexListViewEvent {

    /** A row's game is being opened. */
    public static class OpenAppEvent {
        public int position;

        public OpenAppEvent(int position) {
            this.position = position;
        }
    }
}
