// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package requests;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteRequest implements Parcelable {
    private final String packageName;
    private final Bundle extras;

    public RemoteRequest(String packageName, Bundle extras) {
        this.packageName = packageName;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeBundle(extras);
    }
}
