/*
 * Tests the letter-indexed lists of the assistant library and of the local games. rows renders
 * each row with its letter heading when that heading shows. touch presses the side bar at the
 * middle of a letter's slot and reads where the list jumped. The tests check sort order and
 * grouping, the jump to a letter and to a letter with no rows, row taps, the failed and empty
 * views of the library, and which installed apps count as local games.
 */
package com.zalrezo.gundam;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.gundam.fengwo.ui.activity.AssistantLibActivity;
import com.zalrezo.gundam.fengwo.ui.activity.ChooseLocalGamesActivity;
import com.zalrezo.gundam.view.SideBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LetterListsTest extends ServerTest {
    private Activity activity;
    private ListView list;

    private void open(Class<? extends Activity> type, Intent intent) {
        activity = Robolectric.buildActivity(type, intent).setup().get();
        list = activity.findViewById(R.id.country_lvcountry);
    }

    /** The rows as they show: "heading:name" for the first of a letter, else the name. */
    private String rows() {
        String[] rows = new String[list.getCount()];
        for (int i = 0; i < rows.length; i++) {
            View row = row(list, i);
            TextView catalog = row.findViewById(R.id.item_catalog);
            // The heading shows only on the first row of a letter, so "A:Alpha Tanks, apex Rush"
            // means two rows under A.
            rows[i] = (catalog.getVisibility() == View.VISIBLE ? catalog.getText() + ":" : "")
                    + ((TextView) row.findViewById(R.id.item_title)).getText();
        }
        return Arrays.toString(rows);
    }

    /** Touches the letter on the side bar of a short list. */
    private void touch(String letter) {
        // The list needs a size before the touch; laying it out again afterwards applies the
        // selection the touch made, so getFirstVisiblePosition can report it.
        layout(list, 150);
        SideBar bar = activity.findViewById(R.id.sidrbar);
        // Each letter owns an equal slot of the bar's height, and adding 0.5 to the index aims at
        // the slot's middle; with h high and n letters, letter k is touched at h·(k+0.5)/n.
        float y = bar.getHeight() * (Arrays.asList(SideBar.LETTERS).indexOf(letter) + 0.5f) / SideBar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        layout(list, 150);
    }

    @Test
    public void assistantLibraryByLetter() throws Exception {
        open(AssistantLibActivity.class, null);
        waitFor(() -> list.getCount() == 9);
        // Case is ignored when sorting, a name that begins with a digit goes under #, and "_Pixel
        // Run" follows without a heading of its own.
        assertEquals("[A:Alpha Tanks, apex Rush, B:Battle Cry, C:candy Farm, D:Dragon Gate, M:mystic Woods, Z:Zero Hour, #:3D Racing, _Pixel Run]", rows());
        touch("D");
        // Dragon Gate is row 4, and the floating title shows its letter.
        assertEquals(4, list.getFirstVisiblePosition());
        assertEquals("D", text(activity.findViewById(R.id.title_layout_catalog)));
        touch("Q");
        // Q has no rows, so the list stays where it was.
        assertEquals(4, list.getFirstVisiblePosition());
        list.performItemClick(null, 0, 0);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("TopicID", 0));
        activity.findViewById(R.id.assistantLibFeedback).performClick();
        // The feedback button opens the local-games screen with its title set to Feedback.
        open(ChooseLocalGamesActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("Feedback", text(activity.findViewById(R.id.texttitle)));
    }

    @Test
    public void assistantLibraryFailedAndEmptyViewsRetry() throws Exception {
        serve();
        open(AssistantLibActivity.class, null);
        View root = activity.findViewById(R.id.acg_root_layout);
        waitFor(() -> shows(root, "Loading failed. Tap to retry"));
        serve("GetTopicList", "[]");
        stateView(root).performClick();
        waitFor(() -> shows(root, "Nothing here. Tap to reload"));
        serveDefaultData();
        stateView(root).performClick();
        waitFor(() -> list.getCount() == 9 && stateView(root) == null);
    }

    @Test
    public void localGamesByLetter() throws Exception {
        open(ChooseLocalGamesActivity.class, null);
        // Before any install, the only local game is the app itself.
        assertEquals("[G:Gundam]", rows());
        install("com.example.zombierun", "Zombie Run", 0);
        install("com.example.archer", "archer", 0);
        install("com.example.9lives", "9 Lives", 0);
        install("com.example.systemui", "System UI", ApplicationInfo.FLAG_SYSTEM);
        open(ChooseLocalGamesActivity.class, null);
        // The app marked FLAG_SYSTEM is left out, and 9 Lives goes under # after the letters.
        assertEquals("[A:archer, G:Gundam, Z:Zombie Run, #:9 Lives]", rows());
        assertEquals("Choose a game", text(activity.findViewById(R.id.texttitle)));
        list.performItemClick(null, 0, 0);
        assertEquals("archer", shadowOf(activity).getNextStartedActivity().getStringExtra("gameName"));
    }

    @Test
    public void noLocalGamesAsksToInstallOne() throws Exception {
        String self = RuntimeEnvironment.getApplication().getPackageName();
        // Marking this app as a system app leaves no local games, so the screen shows its install
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(self).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        open(ChooseLocalGamesActivity.class, null);
        View root = activity.findViewById(R.id.acg_root_layout);
        assertEquals("Install a game, then tap here", text(stateView(root)));
        install("com.example.archer", "archer", 0);
        // Tapping the prompt lists the installed apps again.
        stateView(root).performClick();
        assertEquals("[A:archer]", rows());
    }
}
