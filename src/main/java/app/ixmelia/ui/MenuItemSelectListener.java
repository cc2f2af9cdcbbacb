/*
 * Handles picks from the advice activity's popup menu: about and privacy open their activities,
 * the advice item shows the help dialog, and any other item returns false so the menu treats it as
 * unhandled.
 */
package app.ixmelia.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zaldalio.jallifaketextsms.AdviceActivity;
import com.zaldalio.jallifaketextsms.More;
import com.zaldalio.jallifaketextsms.PrivacyPolicy;
import com.zaldalio.jallifaketextsms.R;

import java.util.Objects;

public final class MenuItemSelectListener implements PopupMenu.OnMenuItemClickListener {
  public final AdviceActivity activity;

  public MenuItemSelectListener(AdviceActivity adviceActivity) {
    this.activity = adviceActivity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    AdviceActivity adviceActivity = this.activity;
    Objects.requireNonNull(adviceActivity);
    Intent intent = null;
    int itemId = menuItem.getItemId();
    if (itemId == R.id.menu_aboutus) {
      intent = new Intent(adviceActivity, More.class);
    } else if (itemId == R.id.menu_privacy) {
      intent = new Intent(adviceActivity, PrivacyPolicy.class);
    } else if (itemId == R.id.menu_advice) {
      // The dialog is shown here and the method returns early, since no intent is started for this
      // item.
      new HelpDialogFragment().show(adviceActivity.getSupportFragmentManager(), "helpFragment");
      return true;
    } else {
      return false;
    }
    adviceActivity.startActivity(intent);
    return true;
  }
}
