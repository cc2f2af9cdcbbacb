package com.zaldalio.jallifaketextsms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * MMS receiver; incoming MMS are ignored.
 */
public class MmsReceiver extends BroadcastReceiver {
    /**
     * Does nothing, so every MMS broadcast is dropped with no result set.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
