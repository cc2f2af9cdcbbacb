// Stand-in for the Audience Network SDK, which is not served here: only the members the app calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here; the SDK's call starts initializing Audience Network.
     */
    public static void initialize(Context context) {
    }
}
