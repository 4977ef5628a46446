/*
 * Tests the tabbed screens that load each page the first time it shows, and the paging of the
 * message-notification presenter. rows finds a page in the pager by its exact class: -1 means the
 * page is not attached, 0 means it is attached but not loaded. The screen tests check that only
 * the current tab loads, that a tab tap loads its page and marks the tab, and that the key_index
 * extra opens the second tab. The presenter tests check replacing, appending, the last-page flag,
 * the not-signed-in answer, and that a failed page does not end paging.
 */
package com.zalrezo.gundam;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrezo.gundam.fengwo.presenter.MessageNotificationPresenter;
import com.zalrezo.gundam.fengwo.ui.activity.MessageActivity;
import com.zalrezo.gundam.fengwo.ui.activity.MyScriptActivity;
import com.zalrezo.gundam.fengwo.ui.view.BaseRecyclerLoadView;
import com.zalrezo.gundam.fengwo.ui.view.index.ScriptNewRunView;
import com.zalrezo.gundam.fengwo.ui.view.index.SweepCodeRecordView;
import com.zalrezo.gundam.fengwo.ui.view.leftmenu.MessageCommentView;
import com.zalrezo.gundam.fengwo.ui.view.leftmenu.MessageNotificationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class TabbedListsTest extends ServerTest {
    private ViewPager pager;

    /** How many rows the page of that class shows. */
    private int rows(Class<? extends BaseRecyclerLoadView> page) {
        // Only pages the pager has attached are its children, so a page it has not attached yet is
        // not found here.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getClass() == page) {
                return ((BaseRecyclerLoadView) pager.getChildAt(i)).getAdapter().getCount();
            }
        }
        return -1;
    }

    private String foot(MessageNotificationView view) {
        return text(view.getIILoadViewState());
    }

    @Test
    public void messagesLoadATabWhenItShows() throws Exception {
        signIn("7");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        pager = activity.findViewById(R.id.adl_viewpager);
        waitFor(() -> rows(MessageNotificationView.class) == 5);
        assertEquals(0, rows(MessageCommentView.class));
        View tab2 = activity.findViewById(R.id.adl_my_public_layout);
        tab2.performClick();
        waitFor(() -> rows(MessageCommentView.class) == 5);
        assertNotNull(tab2.getBackground());
        // Only the selected tab has a background.
        assertNull(activity.findViewById(R.id.adl_data_statistcs_layout).getBackground());
    }

    @Test
    public void keyIndexOpensTheSecondTab() throws Exception {
        signIn("7");
        Intent intent = new Intent().putExtra("key_index", 1);
        pager = Robolectric.buildActivity(MyScriptActivity.class, intent).setup().get().findViewById(R.id.adl_viewpager);
        // key_index 1 opens the second tab directly, and only that page loads.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> rows(SweepCodeRecordView.class) == 5);
        assertEquals(0, rows(ScriptNewRunView.class));
    }

    @Test
    public void notificationPagesReplaceAppendAndStopAtTheLast() throws Exception {
        signIn("7");
        MessageNotificationView view = new MessageNotificationView(RuntimeEnvironment.getApplication());
        MessageNotificationPresenter presenter = new MessageNotificationPresenter(view);
        presenter.load();
        waitFor(() -> view.getAdapter().getCount() == 5);
        // The first page stores 17 under share_config_msg_max_id in share_config_file.
        assertEquals(17, RuntimeEnvironment.getApplication().getSharedPreferences("share_config_file", 0).getInt("share_config_msg_max_id", 0));
        presenter.load();
        waitFor(() -> view.getAdapter().getCount() == 7);
        // The second page brings 5 to 7 and is the last one, so the foot reads No more.
        assertEquals("No more", foot(view));
        serve();
        presenter.load();
        // After the last page, a load with a failing server leaves the foot unchanged.
        settle();
        assertEquals("No more", foot(view));
        serveDefaultData();
        // refreshLoad replaces the rows with the first page, so the count goes back to 5.
        presenter.refreshLoad();
        waitFor(() -> view.getAdapter().getCount() == 5);
    }

    @Test
    public void errorCodeToastsAndFailureKeepsTheLastPageFlag() throws Exception {
        MessageNotificationView view = new MessageNotificationView(RuntimeEnvironment.getApplication());
        MessageNotificationPresenter presenter = new MessageNotificationPresenter(view);
        presenter.load();
        waitFor(() -> shows(view, "Nothing here. Tap to reload"));
        // Signed out, the answer is an error that toasts and shows the empty view.
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
        signIn("7");
        presenter.load();
        waitFor(() -> view.getAdapter().getCount() == 5);
        serve();
        presenter.load();
        // A failed second page shows the retry text in the foot, not No more.
        waitFor(() -> foot(view).equals("Loading failed. Tap to retry"));
        serveDefaultData();
        presenter.load();
        // The failure did not end paging, so the next load appends the second page.
        waitFor(() -> view.getAdapter().getCount() == 7);
    }
}
