/*
 * Stateless listener for Google Mobile Ads initialization that ignores the reported status; the
 * one static instance can be shared by all callers.
 */
package app.ixmelia.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpListener implements OnInitializationCompleteListener {
  public static final NoOpListener instance = new NoOpListener();

  @Override
  public final void onInitializationComplete(InitializationStatus status) {
  }
}
