// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package remote;

import android.os.Binder;

import tasks.TaskSource;

/** The binder the remote side answers through; it completes the task source. */
public class ResultCallback extends Binder {
    public final TaskSource taskSource;

    public ResultCallback(TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
