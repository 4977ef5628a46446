/*
 * Starts one screen on the stub server, prints its visible texts and saves a PNG of it. System
 * properties choose the screen (CrackGamesActivity by default) and an optional user to sign in.
 * Every property named extra.* becomes an intent extra, typed as an int, a boolean or a string.
 * The main looper is run in 100 ms steps for about three seconds so that answers arriving on other
 * threads are shown. Native graphics mode lets draw render real pixels.
 */
package com.zalrezo.gundam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.gundam.manager.LoginManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a screen on the stubs/ server, prints its texts and writes target/SCREEN.png; see README.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends ServerTest {

    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "CrackGamesActivity");
        if (System.getProperty("user") != null) {
            LoginManager.getInstance().login(System.getProperty("user"));
        }
        Intent intent = new Intent();
        for (String name : System.getProperties().stringPropertyNames()) {
            String value = System.getProperty(name);
            // substring(6) drops the six characters of "extra.", so -Dextra.key_index=1 puts the
            // int extra key_index = 1.
            if (!name.startsWith("extra.")) {
                continue;
            } else if (value.matches("-?\\d+")) {
                intent.putExtra(name.substring(6), Integer.parseInt(value));
            } else if (value.matches("true|false")) {
                intent.putExtra(name.substring(6), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(name.substring(6), value);
            }
        }
        // screen names a simple class name in the fengwo.ui.activity package; a name that is not
        // found throws ClassNotFoundException.
        Activity activity = Robolectric.buildActivity(Class.forName("com.zalrezo.gundam.fengwo.ui.activity." + screen)
                .asSubclass(Activity.class), intent).setup().get();
        // 30 passes of 100 ms idle plus 100 ms sleep give answers from background threads time to
        // reach the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + screen + ".png"));
    }

    private static void print(View view) {
        // Depth first, so texts print in view-tree order; hidden and empty TextViews are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
