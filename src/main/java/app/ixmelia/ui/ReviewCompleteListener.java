package app.ixmelia.ui;

import android.content.Intent;

import com.zaldalio.jallifaketextsms.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

/**
 * Receives a task that carries a ReviewInfo. When task.c() is true, it starts the review flow and
 * attaches RatingFailedListener to the resulting task.
 */
public final class ReviewCompleteListener implements m5.a_2 {
    public final MainActivity mainActivity;

    public ReviewCompleteListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(m5.o_2 task) {
        MainActivity activity = mainActivity;
        u2.a_2 ad = MainActivity.interstitialAd;
        Objects.requireNonNull(activity);
        if (task.c()) {
            final ReviewInfo reviewInfo = (ReviewInfo) task.b();
            j5.e_2 manager = activity.reviewManager;
            Objects.requireNonNull(manager);
            m5.o_2 flow;
            if (reviewInfo.c()) {
                flow = new m5.o_2<>();
                flow.e(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.b());
                // The current system UI visibility is sent with the intent, so the launched
                // activity gets the window's flags.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                m5.k_2 taskCompletionSource = new m5.k_2();
                intent.putExtra("result_receiver", new j5.d_2(manager.b, taskCompletionSource));
                activity.startActivity(intent);
                // In this branch, flow is the task tied to the result receiver passed in the
                // intent above.
                flow = taskCompletionSource.a;
            }

            RatingFailedListener op = new RatingFailedListener(activity);
            Objects.requireNonNull(flow);
            flow.a(m5.e_2.a, op);
        }
    }
}
