// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package remote;

import android.os.IBinder;

/** The remote service's binder and the interface descriptor it answers to. */
public class RemoteProxy {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}
