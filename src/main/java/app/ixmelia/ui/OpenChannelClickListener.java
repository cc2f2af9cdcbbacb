package app.ixmelia.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Handles the subscribe dialog's done button. It dismisses the dialog, then opens the channel
 * page with ACTION_VIEW.
 */
public final class OpenChannelClickListener implements View.OnClickListener {
    public final SubscribeDialogFragment subscribeDialog;


    public OpenChannelClickListener(SubscribeDialogFragment subscribeDialogFragment) {
        this.subscribeDialog = subscribeDialogFragment;
    }

    @Override
    public final void onClick(View it) {
        SubscribeDialogFragment dialog = subscribeDialog;
        dialog.dismiss();
        Uri uri = Uri.parse("https://www.youtube.com/channel/YOUR_CHANNEL_ID");
        Intent channelIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Start the activity through the fragment's host
        Object host = dialog.getHost();
        // A click that arrives after the dialog has lost its host throws IllegalStateException,
        // and no activity is started.
        if (host == null) {
            throw new IllegalStateException("Fragment " + dialog + " not attached to Activity");
        }
        // The intent is started from the host's context, not from the tapped view.
        Context context = dialog.getContext();
        ContextCompat.startActivity(context, channelIntent, null);
    }
}
