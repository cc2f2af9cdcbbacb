/*
 * Starts a loopback advice server on a free port and puts its URL in the advice.url system
 * property. It builds the splash screen from a launcher intent and steps the main looper until the
 * splash starts another screen. That screen is then built from the started intent and left to
 * settle, and its texts and pixels are captured before the server stops.
 */
package com.zaldalio.jallifaketextsms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import advice.AdviceServer;

/**
 * Starts the app as the launcher icon would, under Robolectric (the app's host here), with the
 * advice stand-in of stubs/ on loopback. Prints the screen that shows and its visible texts, and
 * renders it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        HttpServer advice = AdviceServer.start(0);
        System.setProperty("advice.url", "http://127.0.0.1:" + advice.getAddress().getPort() + "/");
        Intent icon = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashScreen.class, icon).setup().get();
        Intent next = null;
        // Each pass moves the paused looper's clock by 100 ms, so the splash's delayed posts run
        // without real waiting; the loop has no other exit.
        while (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(shown, next).setup().get();
        // The 20 rounds give background threads 1 s of real time to post their results, which the
        // 2 s of looper time then runs.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Showing: " + shown.getSimpleName() + (splash.isFinishing() ? " (splash screen finished)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Rendered to target/screen.png");
        advice.stop(0);
    }

    /**
     * Walks depth first; isShown() is false when the view or any ancestor is hidden, so hidden
     * subtrees are skipped, and Buttons print too as TextView subclasses.
     */
    static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
