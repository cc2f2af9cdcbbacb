/*
 * Background IntentService named after its own class; onHandleIntent throws
 * UnsupportedOperationException for each intent it receives.
 */
package com.zaldalio.jallifaketextsms;

import android.app.IntentService;
import android.content.Intent;

public class HeadlessSmsSendService extends IntentService {
    public HeadlessSmsSendService() {
        super(HeadlessSmsSendService.class.getName());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
