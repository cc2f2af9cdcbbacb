/*
 * Click handler for the share row of the More screen. The text/plain send intent carries only the
 * store link as EXTRA_TEXT. Wrapping it in a chooser makes the system list every app that accepts
 * such text, rather than picking one app.
 */
package app.ixmelia.ui;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldalio.jallifaketextsms.More;

/**
 * Click handler for the share row: plays the bounce animation on the given layout first, then
 * shares the app's store link through a chooser.
 */
public final class ShareLinkListener implements View.OnClickListener {
  public final More more;
  public final ConstraintLayout rootLayout;

  public ShareLinkListener(More more2, ConstraintLayout constraintLayout) {
    this.more = more2;
    this.rootLayout = constraintLayout;
  }

  @Override
  public final void onClick(View view) {
    More more2 = this.more;
    more2.playBounceAnimation(this.rootLayout);
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.sampledev.ixmelia");
    // The chooser is started from the More activity, not from the tapped view's context.
    more2.startActivity(Intent.createChooser(share, "Share via"));
  }
}
