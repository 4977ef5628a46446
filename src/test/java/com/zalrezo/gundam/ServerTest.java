package com.zalrezo.gundam;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import com.zalrezo.gundam.activity.LoginChangeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubs.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test with the app on the stubs/ server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static AppServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = AppServer.startAsProxy();
        }
    }

    @After
    public void serveDefaultData() {
        System.clearProperty("stubs.data");
    }

    /** Serves from a new folder that holds only the given lists: name, JSON, name, JSON... */
    protected static void serve(String... lists) throws Exception {
        Path dir = Files.createTempDirectory("data");
        for (int i = 0; i < lists.length; i += 2) {
            Files.writeString(dir.resolve(lists[i] + ".json"), lists[i + 1]);
        }
        System.setProperty("stubs.data", dir.toString());
    }

    /** Runs the main looper until done holds (answers come from Volley's threads), 5 s at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets an answer that is on its way come in. */
    protected static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The state view (loading, empty, failed) that root shows, or null while it shows its content. */
    protected static TextView stateView(View root) {
        ViewGroup group = (ViewGroup) root;
        for (int i = 1; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof TextView) {
                return (TextView) child;
            }
        }
        return null;
    }

    protected static boolean shows(View root, String state) {
        return stateView(root) != null && state.equals(stateView(root).getText().toString());
    }

    /** A row as the list's adapter makes it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Scrolls the list to its end as a user would, and lets it go. */
    protected static void scrollToEnd(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        for (int i = 0; i < list.getCount(); i++) {
            list.scrollListBy(400);
        }
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Signs in through the sign-in stand-in's screen. */
    protected static void signIn(String uid) {
        Activity login = Robolectric.buildActivity(LoginChangeActivity.class).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText(uid);
        form.getChildAt(1).performClick();
        assertTrue(login.isFinishing());
    }

    /** Installs a game that can be launched. */
    protected static void install(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), info);
    }
}
