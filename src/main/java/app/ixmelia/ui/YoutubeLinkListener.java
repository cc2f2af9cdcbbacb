/*
 * Click handler that bounces the given layout through More and then opens the YouTube channel page
 * through More, in that order, on each click.
 */
package app.ixmelia.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldalio.jallifaketextsms.More;

public final class YoutubeLinkListener implements View.OnClickListener {
  public final More more;
  public final ConstraintLayout rootLayout;

  public YoutubeLinkListener(More more2, ConstraintLayout constraintLayout) {
    this.more = more2;
    this.rootLayout = constraintLayout;
  }

  @Override
  public final void onClick(View view) {
    More more2 = this.more;
    ConstraintLayout constraintLayout = this.rootLayout;
    more2.playBounceAnimation(constraintLayout);
    more2.openUrl("https://www.youtube.com/channel/sampledev");
  }
}
