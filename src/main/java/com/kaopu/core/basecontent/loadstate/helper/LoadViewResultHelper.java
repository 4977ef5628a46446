/*
 * Decides which state a list page and its foot show once a page load ends, going by the adapter's
 * row count and the page's list.
 */
package com.kaopu.core.basecontent.loadstate.helper;

import android.content.Context;

import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;

import java.util.List;

/**
 * The end of every paged load: the state of the view and of its foot.
 */
public class LoadViewResultHelper {

    /**
     * With no rows at all, a null list (the load failed) shows the failed view and any other the
     * empty view. With rows, the content shows and the foot tells failed, no more or more.
     */
    public static void loadFinsh(Context context, List list, int isLastPage, IAdapterHelp adapter,
                                 ILoadViewState footState, IRecyclerLoadView view) {
        // The adapter's count decides, not the page's list: if page 3 fails while 40 rows are
        // shown, the content stays and only the foot shows failed.
        if (adapter == null || adapter.getCount() == 0) {
            if (list == null) {
                view.onLoadFailed();
            } else {
                view.onLoadEmpty();
            }
            return;
        }
        view.onLoadSuccess();
        // A list without a foot stops here.
        if (footState == null) {
            return;
        }
        if (list == null) {
            footState.onLoadFailed();
        } else if (isLastPage == 1) {
            footState.onLoadNoMore();
        } else {
            footState.onLoadSuccess();
        }
    }
}
