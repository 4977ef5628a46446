/*
 * Base for the Robolectric tests that run the app against AppServer. One server starts for the
 * whole JVM and is shared by every subclass. The stubs.data system property picks its data folder:
 * serve points it at a new temp folder, and the @After hook clears it so each test starts on the
 * default data. The helpers drive the main looper while Volley answers arrive, find state views,
 * build list rows, scroll lists, sign in and install launchable apps.
 */
package com.zalrezo.gundam;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubs.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs a test with the app on the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The field is static in the base class, so the second and later test classes reuse the
        // running server.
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
        // Arguments come in name and JSON pairs, so their count must be even; serve() with no
        // arguments gives an empty folder.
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
        // Checks once more after the loop, so a condition still false after 250 × 20 ms = 5 s
        // fails the test.
        assertTrue(done.getAsBoolean());
    }

    /**
     * A single fixed pause for cases where the test expects nothing to change, so there is no
     * condition to wait for.
     */
    protected static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The loading, empty or failed view that root shows, or null. */
    protected static TextView stateView(View root) {
        ViewGroup group = (ViewGroup) root;
        // Child 0 is skipped because it is root's content; the first visible TextView after it is
        // the state view.
        for (int i = 1; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof TextView) {
                return (TextView) child;
            }
        }
        return null;
    }

    protected static boolean shows(View root, String state) {
        return state.equals(text(stateView(root)));
    }

    protected static String text(Object view) {
        // null stays null, so shows is false when no state view is visible.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    protected static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row view rather than read the one on
        // screen.
        return list.getAdapter().getView(position, null, list);
    }

    protected static void layout(View list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, height);
    }

    /** Scrolls the list to its end as a user would, and lets it go. */
    protected static void scrollToEnd(ListView list) {
        layout(list, 470);
        // One 400-pixel scroll per item is always more than the 470-pixel list needs to reach its
        // last row.
        for (int i = 0; i < list.getCount(); i++) {
            list.scrollListBy(400);
        }
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Signs in through the sign-in stand-in. */
    protected static void signIn(String uid) {
        Activity login = Robolectric.buildActivity(LoginChangeActivity.class).setup().get();
        // Text field is the form's first child and the submit button its second; a finishing
        // activity means sign-in went through.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText(uid);
        form.getChildAt(1).performClick();
        assertTrue(login.isFinishing());
    }

    /** Installs an app that can be launched. */
    protected static void install(String packageName, String label, int flags) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        app.applicationInfo.flags = flags;
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.applicationInfo = app.applicationInfo;
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = "Main";
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(app);
        // Registering a launcher activity for the package lets a launch intent for it resolve, not
        // only package lookups.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }
}
