/*
 * Interface only: implementers supply an adapter helper and a load-state view, start the first
 * load through firdata, and react to the start, failure, empty and success callbacks.
 */
package com.zalrezo.gundam.fengwoscript.ui.inf;

import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.core.widget.load.inf.ILoadViewState;

/**
 * A view that shows a loaded list: its adapter, its foot, the first load and the load states.
 */
public interface IRecyclerLoadView {
    IAdapterHelp getAdapter();

    ILoadViewState getIILoadViewState();

    void firdata();

    void onLoadStart();

    void onLoadFailed();

    void onLoadEmpty();

    void onLoadSuccess();
}
