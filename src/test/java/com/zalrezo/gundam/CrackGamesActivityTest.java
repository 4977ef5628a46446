/*
 * Drives the crack-games list screen against the stub server through Robolectric. The tests cover
 * paging through to the last page, opening a row's detail screen, the download button turning into
 * an open button once the game is installed, and tapping the empty or failed view to retry. Every
 * count includes the foot row, so five data rows read as six.
 */
package com.zalrezo.gundam;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalrezo.gundam.activity.CrackGameDetailActivity;
import com.zalrezo.gundam.fengwo.ui.activity.CrackGamesActivity;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.util.SharepreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CrackGamesActivityTest extends ServerTest {
    private ActivityController<CrackGamesActivity> controller;
    private CrackGamesActivity activity;
    private RefreshListView list;

    private void open(int rows) throws Exception {
        controller = Robolectric.buildActivity(CrackGamesActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.crackGamesRefreshListView);
        // The foot row counts in getCount, hence rows + 1.
        waitFor(() -> list.getCount() == rows + 1);
    }

    private String foot() {
        return text(list.getFootView());
    }

    private Button button() {
        return row(list, 0).findViewById(R.id.crackGamesDownloadBtn);
    }

    @Test
    public void browsesPagesToTheLastAndOpensARow() throws Exception {
        open(5);
        assertEquals("Scroll for more", foot());
        // Loading the first page leaves its time under crack_game_max_time in share_config_file.
        assertEquals("2026-12-02 14:20", SharepreferenceUtil.getSharePreString(activity, "share_config_file", "crack_game_max_time", ""));
        scrollToEnd(list);
        // Eight is the five first-page rows, two more from the next page, and the foot.
        waitFor(() -> list.getCount() == 8);
        assertEquals("No more", foot());
        // Scrolling again once the last page is in leaves the foot as it was.
        scrollToEnd(list);
        assertEquals("No more", foot());
        // Position 6 is the last data row, the second row of the second page.
        list.performItemClick(null, 6, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CrackGameDetailActivity detail = Robolectric.buildActivity(CrackGameDetailActivity.class, intent).setup().get();
        ViewGroup content = detail.findViewById(android.R.id.content);
        assertEquals("Word Quest", text(content.getChildAt(0)).split("\n")[0]);
    }

    @Test
    public void downloadsOrOpensTheGame() throws Exception {
        open(5);
        assertEquals("Download", text(button()));
        button().performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals("http://app.appserver.example/files/skyraiders.apk", shadowOf(request).getUri().toString());
        assertEquals("Sky Raiders", shadowOf(request).getTitle().toString());
        install("com.example.game1", "Sky Raiders", 0);
        // The pause and resume lets the screen notice the newly installed package before the
        // button label is read again.
        controller.pause().resume();
        assertEquals("Open", text(button()));
        button().performClick();
        assertEquals("com.example.game1", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void emptyAndFailedLoadsRetryWhenTapped() throws Exception {
        // An empty list answer shows the empty view.
        serve("CrackGames", "[]");
        controller = Robolectric.buildActivity(CrackGamesActivity.class).setup();
        list = controller.get().findViewById(R.id.crackGamesRefreshListView);
        View root = (View) list.getParent();
        waitFor(() -> shows(root, "Nothing here. Tap to reload"));
        // A data folder with no CrackGames list makes the next load fail.
        serve();
        stateView(root).performClick();
        waitFor(() -> shows(root, "Loading failed. Tap to retry"));
        serveDefaultData();
        stateView(root).performClick();
        // Five rows plus the foot, and no state view left showing.
        waitFor(() -> list.getCount() == 6 && stateView(root) == null);
    }

    @Test
    public void failedNextPageRetriesFromTheFoot() throws Exception {
        open(5);
        // The next page fails after the first one loaded, so the failure shows in the foot and not
        // in a state view.
        serve();
        scrollToEnd(list);
        waitFor(() -> foot().equals("Loading failed. Tap to retry"));
        serveDefaultData();
        list.getFootView().performClick();
        waitFor(() -> list.getCount() == 8);
    }
}
