/*
 * Hides one layout and shows another when run; ShowSuccessRunnable posts it to replace the
 * ads-loading layout with the success message.
 */
package app.ixmelia.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwapLayoutsRunnable implements Runnable {
    public final ConstraintLayout hiddenLayout;
    public final ConstraintLayout shownLayout;

    public SwapLayoutsRunnable(ConstraintLayout hiddenLayout, ConstraintLayout shownLayout) {
        this.hiddenLayout = hiddenLayout;
        this.shownLayout = shownLayout;
    }

    @Override
    public final void run() {
        ConstraintLayout hide = hiddenLayout;
        ConstraintLayout show = shownLayout;

        // INVISIBLE keeps the hidden layout's space, so the surrounding layout does not shift.
        hide.setVisibility(View.INVISIBLE);
        show.setVisibility(View.VISIBLE);
    }
}
