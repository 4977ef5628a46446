/*
 * Ends a paged load on screen: either the whole activity shows its empty state, or the list foot
 * is updated.
 */
package com.zalrezo.gundam.loadstate;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;

import java.util.List;

/**
 * The end of a screen's paged load: its empty view, or the list's foot.
 */
public class LoadViewHelper {

    public static void loadIsEmpty(List list, boolean isEmpty, PageInfo pageInfo, RefreshListView listView,
                                   BaseLoadStateActivity activity) {
        // pageInfo is read only on the non-empty branch, so it may be null when the list is empty
        // or isEmpty is true.
        if (isEmpty || list == null || list.isEmpty()) {
            activity.onLoadEmpty();
        } else {
            // A flag of 1 sets the foot to no more; any other value lets scrolling request the
            // next page.
            listView.onLoadSuccess(pageInfo.getIsLastPage() == 1);
        }
    }
}
