/*
 * Moves the app from the splash screen to AdviceActivity when run.
 */
package app.ixmelia.ui;

import android.app.Activity;
import android.content.Intent;

import com.zaldalio.jallifaketextsms.AdviceActivity;
import com.zaldalio.jallifaketextsms.SplashScreen;

import java.util.Objects;

public final class OpenAdviceRunnable implements Runnable {
    public final SplashScreen splashScreen;

    public OpenAdviceRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void run() {
        Activity activity = splashScreen;
        Objects.requireNonNull(activity);
        Intent adviceIntent = new Intent(activity, AdviceActivity.class);
        activity.startActivity(adviceIntent);
        // Finishing the splash screen removes it from the back stack, so Back from the advice
        // screen does not return to it.
        activity.finish();
    }
}
