/*
 * Opens this app's own store listing when clicked, building the details URL from the running
 * package name.
 */
package app.ixmelia.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldalio.jallifaketextsms.MainActivity;

import java.util.Objects;

public final class OpenStoreClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenStoreClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = mainActivity;
        Objects.requireNonNull(activity);
        //open the store
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // ACTION_VIEW with an https URL lets the system pick whichever installed app handles that
        // link.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
