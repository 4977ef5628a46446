/*
 * Switches visibility inside one container so that either its original children or exactly one of
 * three state views shows. The constructor records the children first and only then appends the
 * state views, so the state views never join the content list. After that, each show call hides
 * everything except its target.
 */
package com.zalrezo.gundam.fengwoscript.ui.local;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows exactly one of the content (the root's children), loading, empty or failed inside root.
 * A null state view falls back to a plain message; the empty and failed ones call retry.
 */
public class LocalLoadHelper {
    /**
     * Only the children present in root at construction time; views added to root later are never
     * touched by show.
     */
    private List<View> mContent = new ArrayList<View>();
    private View mLoading, mEmpty, mFailed;

    public LocalLoadHelper(Context context, ViewGroup root, View loading, View empty, View failed,
                           View.OnClickListener retry) {
        for (int i = 0; i < root.getChildCount(); i++) {
            mContent.add(root.getChildAt(i));
        }
        // The loading fallback gets a null click listener, so tapping it does nothing. The empty
        // and failed fallbacks get retry, which may itself be null.
        mLoading = add(root, loading != null ? loading : LoadstatueViewFactory.getLoadEmptyViewNew(context, root, context.getString(R.string.load_loading), null));
        mEmpty = add(root, empty != null ? empty : LoadstatueViewFactory.getHookEmptyView(context, root, retry));
        mFailed = add(root, failed != null ? failed : LoadstatueViewFactory.getHookLoadFailedView(context, root, retry));
    }

    private View add(ViewGroup root, View state) {
        // Each state view fills root and starts hidden, so nothing changes on screen until a show
        // call runs.
        root.addView(state, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        state.setVisibility(View.GONE);
        return state;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(mLoading);
    }

    public void showEmpty() {
        show(mEmpty);
    }

    public void showFailed() {
        show(mFailed);
    }

    /**
     * A null state means content. For example, show(null) makes every content child visible and
     * all three state views gone, while show(mEmpty) hides the content and leaves only mEmpty
     * visible.
     */
    private void show(View state) {
        for (View view : mContent) {
            view.setVisibility(state == null ? View.VISIBLE : View.GONE);
        }
        for (View view : new View[]{mLoading, mEmpty, mFailed}) {
            view.setVisibility(state == view ? View.VISIBLE : View.GONE);
        }
    }
}
