/*
 * Continues the in-app review after the request for review info finishes, using the ReviewManager
 * held on MainActivity. A failed info request ends silently, while a failed review flow is
 * reported by a toast.
 */
package app.ixmelia.ui;

import com.zaldalio.jallifaketextsms.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.Objects;

/**
 * Receives a task that carries a ReviewInfo. When the task succeeded, it starts the review flow and
 * attaches RatingFailedListener to the resulting task.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity mainActivity;

    public ReviewCompleteListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        MainActivity activity = mainActivity;
        Objects.requireNonNull(activity);
        if (task.isSuccessful()) {
            final ReviewInfo reviewInfo = task.getResult();
            ReviewManager manager = activity.reviewManager;
            // The activity's reviewManager must be set before this callback runs, or
            // requireNonNull throws here.
            Objects.requireNonNull(manager);
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);

            RatingFailedListener op = new RatingFailedListener(activity);
            Objects.requireNonNull(flow);
            // TaskExecutors.MAIN_THREAD delivers the failure on the main thread, so the toast is
            // shown from there.
            flow.addOnFailureListener(TaskExecutors.MAIN_THREAD, op);
        }
    }
}
