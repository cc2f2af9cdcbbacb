package com.zaldalio.jallifaketextsms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * SMS receiver; incoming SMS are ignored.
 */
public class SmsReceive extends BroadcastReceiver {
    /**
     * Does nothing, so every SMS broadcast is dropped with no result set.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
