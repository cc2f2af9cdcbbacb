package app.ixmelia.ui;

import com.zaldalio.jallifaketextsms.AdviceActivity;

import status.Status;
import status.StatusListener;

/**
 * Shared stateless instance that receives status updates and ignores them.
 */
public final class NoOpListener implements StatusListener {
  public static final NoOpListener instance = new NoOpListener();

  @Override
  public final void onStatus(Status status) {
    int i = AdviceActivity.DEFAULT_INDEX;
  }
}
