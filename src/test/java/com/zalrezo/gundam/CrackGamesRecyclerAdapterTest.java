/*
 * Checks the crack-games RecyclerView adapter on a bare Activity with two topics parsed from JSON.
 * The test registers itself on the default EventBus to record the position of each OpenAppEvent. A
 * signed-out tap on open goes to the sign-in screen with no event. A signed-in tap on an installed
 * game posts the event and starts the game for a result. A tap on a game that is not installed
 * posts the event and shows a toast. A row tap opens the topic by its TopicID.
 */
package com.zalrezo.gundam;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zalrezo.gundam.activity.LoginChangeActivity;
import com.zalrezo.gundam.fengwo.adapter.CrackGamesRecyclerAdapter;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.model.TopicInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CrackGamesRecyclerAdapterTest extends ServerTest {
    private Activity activity;
    private RecyclerView list;
    /**
     * -1 means no OpenAppEvent has arrived.
     */
    private int opened = -1;

    /**
     * The greenrobot EventBus of this package finds public methods named onEvent by reflection, so
     * this name and signature must stay.
     */
    public void onEvent(IndexListViewEvent.OpenAppEvent event) {
        opened = event.position;
    }

    @Before
    public void showTopics() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CrackGamesRecyclerAdapter(activity, Arrays.asList(new Gson().fromJson(
                "[{TopicID:1,TopicName:'Sky Raiders',PackageName:'com.example.game1'},{TopicID:2,TopicName:'Road King',PackageName:'com.example.game3'}]",
                TopicInfo[].class))));
        activity.setContentView(list);
        // Measuring and laying out makes the RecyclerView create its row children; without this
        // getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering keeps the shared default bus from delivering to this test instance after
        // it ends.
        EventBus.getDefault().unregister(this);
    }

    private View open(int position) {
        View button = list.getChildAt(position).findViewById(R.id.icl_open_app);
        button.performClick();
        return button;
    }

    @Test
    public void openSignsInFirstThenOpensTheGame() throws Exception {
        assertEquals("Sky Raiders", text(list.getChildAt(0).findViewById(R.id.icl_label_tag_tv)));
        assertEquals("Open", text(open(0)));
        assertEquals(LoginChangeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signed out, the tap starts sign-in and posts no event.
        assertEquals(-1, opened);
        signIn("7");
        install("com.example.game1", "Sky Raiders", 0);
        open(0);
        assertEquals(0, opened);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The game is started for a result with request code 1001.
        assertEquals(1001, started.requestCode);
        assertEquals("com.example.game1", started.intent.getPackage());
        list.getChildAt(1).performClick();
        // The second row holds TopicID 2.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("TopicID", 0));
    }

    @Test
    public void gameNotInstalledIsToldInAToast() throws Exception {
        signIn("7");
        open(1);
        assertEquals(1, opened);
        // The toast names the game from its TopicName.
        assertEquals("Road King is not installed", ShadowToast.getTextOfLatestToast());
    }
}
