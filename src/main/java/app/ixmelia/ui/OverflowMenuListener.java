/*
 * Click handler that builds and shows a popup menu anchored to the given image view, inflated from
 * main_menu, with MenuItemSelectListener handling the picks.
 */
package app.ixmelia.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.zaldalio.jallifaketextsms.AdviceActivity;
import com.zaldalio.jallifaketextsms.R;

import java.util.Objects;

public final class OverflowMenuListener implements View.OnClickListener {
  public final AdviceActivity activity;
  public final ImageView anchorView;

  public OverflowMenuListener(AdviceActivity adviceActivity, ImageView imageView) {
    this.activity = adviceActivity;
    this.anchorView = imageView;
  }

  @Override
  public final void onClick(View view) {
    AdviceActivity adviceActivity = this.activity;
    ImageView imageView = this.anchorView;
    Objects.requireNonNull(adviceActivity);
    // A new popup is built on each click, so no menu state carries over between openings.
    PopupMenu popupMenu = new PopupMenu(adviceActivity, imageView);
    popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
    popupMenu.setOnMenuItemClickListener(new MenuItemSelectListener(adviceActivity));
    popupMenu.show();
  }
}
