/*
 * Tests the hot-activity list against the stub server. The list has a header row at position 0 and
 * a foot row at the end. Rows are found by title through the wrapped adapter, and each tap is
 * turned into a short string telling what started. The tests cover: a reopened screen showing
 * cached rows until a scroll to the end brings in new data; topic taps going to a web page, an
 * action, a topic screen or nowhere, with one click reported; list ads placed at index three or at
 * the end; and a broken answer or an unreachable server.
 */
package com.zalrezo.gundam;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;

import com.zalrezo.gundam.activity.TopicSearchInfoActivity;
import com.zalrezo.gundam.fengwo.ui.activity.HotActActivity;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HotActActivityTest extends ServerTest {
    private HotActActivity activity;
    private RefreshListView list;

    private void open() {
        activity = Robolectric.buildActivity(HotActActivity.class).setup().get();
        list = ((ReDefaultSwipeRefreshLayout) activity.findViewById(R.id.comm_swipe_refresh_ly)).getListView();
    }

    private TopicsInfo item(int index) {
        // The adapter is a HeaderViewListAdapter around the data adapter; going through the
        // wrapped adapter indexes data rows without the header.
        return (TopicsInfo) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(index);
    }

    /** The index of the row with that title, -1 for none. */
    private int indexOf(String title) {
        // getCount() - 2 leaves out the header and the foot; the null check covers the time before
        // the adapter is set.
        for (int i = 0; list.getAdapter() != null && i < list.getCount() - 2; i++) {
            if (title.equals(item(i).getSTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the row with that title and tells what opened: a URL, an action or a screen. */
    private String tap(String title) {
        int index = indexOf(title);
        // Data row i sits at list position i + 1 behind the header; an ad row is tapped on its ad
        // image, any other row on its item layout.
        row(list, index + 1).findViewById(item(index).getIsAd() == 1 ? R.id.iv_ad_in_list : R.id.hot_item_parent_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives "url name" for an in-app page, "action data" when the intent has no component,
        // "ShortClassName STID" for a screen, and null when nothing started.
        return intent == null ? null : intent.hasExtra("url") ? intent.getStringExtra("url") + " " + intent.getStringExtra("name")
                : intent.getComponent() == null ? intent.getAction() + " " + intent.getDataString()
                : intent.getComponent().getShortClassName() + " " + intent.getIntExtra("STID", 0);
    }

    private String foot() {
        return text(list.getFootView());
    }

    @Test
    public void asksOnceThenShowsTheCacheUntilRefreshed() throws Exception {
        open();
        waitFor(() -> indexOf("Winter Game Picks") >= 0);
        assertEquals("Newest activity: 2026-12-03 09:00", text(row(list, 0)));
        // The server now answers only with Fresh, but the reopened screen must still show the
        // earlier rows.
        serve("GetSTListV1", "[{\"ID\":9,\"STitle\":\"Fresh\"}]");
        open();
        settle();
        assertEquals(-1, indexOf("Fresh"));
        assertEquals(0, indexOf("Winter Game Picks"));
        scrollToEnd(list);
        waitFor(() -> indexOf("Fresh") == 0);
    }

    @Test
    public void topicTapsFollowIfBrowerAndSTypeAndAreReported() throws Exception {
        open();
        waitFor(() -> indexOf("Strategy Classics") >= 0);
        // Taking the count first lets the last wait prove that exactly one more click was reported
        // for "1".
        int clicks = server.clicks("1");
        assertEquals("http://app.appserver.example/act/6 Winter Game Picks", tap("Winter Game Picks"));
        assertEquals(IntentUtil.RED_PACKET_URL + " Red packets", tap("Red Packet Event"));
        assertEquals("android.intent.action.VIEW http://app.appserver.example/act/4", tap("Top Racing Games"));
        // This topic starts nothing.
        assertEquals(null, tap("Small Games, Big Fun"));
        assertEquals(".activity.TopicSearchInfoActivity 1", tap("Strategy Classics"));
        waitFor(() -> server.clicks("1") == clicks + 1);
    }

    @Test
    public void listAdsShowAtIndexThreeOrAtTheEndAndOpenInApp() throws Exception {
        open();
        waitFor(() -> indexOf("Winter Game Picks") >= 0 && ADManager.getInstance().readAdInfo() != null);
        scrollToEnd(list);
        // With the full first page the ad sits at data index 3.
        waitFor(() -> indexOf("New Season Sale") == 3 && foot().equals("Scroll for more"));
        assertEquals("http://app.appserver.example/ad/1 New Season Sale", tap("New Season Sale"));
        // With only two topics the ad goes to the end, index 2, and the second ad does not show.
        serve("GetSTListV1", "[{\"ID\":9,\"STitle\":\"Fresh\"},{\"ID\":8,\"STitle\":\"Old\"}]");
        scrollToEnd(list);
        waitFor(() -> indexOf("New Season Sale") == 2);
        assertEquals(-1, indexOf("Weekend Bonus"));
    }

    @Test
    public void errorAnswerToastsAndUnreachableServerFails() throws Exception {
        // A body that is not JSON makes the screen toast and show the empty text in the foot.
        serve("GetSTListV1", "broken");
        open();
        waitFor(() -> "Broken data: GetSTListV1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Nothing here. Tap to reload", foot());
        // With no list served, the retry from the foot fails.
        serve();
        list.getFootView().performClick();
        waitFor(() -> foot().equals("Loading failed. Tap to retry"));
    }
}
