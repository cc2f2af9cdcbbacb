/*
 * Checks, through Robolectric's package manager, that the manifest declares what Android asks of
 * an app that wants the default SMS role. It needs a receiver for delivered SMS, a receiver for
 * delivered MMS WAP pushes and a respond-via-message service, each guarded by its system
 * permission, plus an activity for SENDTO smsto intents.
 */
package com.zaldalio.jallifaketextsms;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Telephony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsRoleManifestTest {
    @Test
    public void smsRolePartsAreDeclaredAsAndroidAsks() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> sms = pm.queryBroadcastReceivers(new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION), 0);
        // Only the first match is checked; if none is declared, get(0) throws
        // IndexOutOfBoundsException and the test fails there rather than at an assert.
        assertEquals(SmsReceive.class.getName(), sms.get(0).activityInfo.name);
        assertEquals(Manifest.permission.BROADCAST_SMS, sms.get(0).activityInfo.permission);
        // Without this MIME type the intent would not match a filter that declares it, and the MMS
        // query would come back empty.
        Intent wap = new Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).setType("application/vnd.wap.mms-message");
        List<ResolveInfo> mms = pm.queryBroadcastReceivers(wap, 0);
        assertEquals(MmsReceiver.class.getName(), mms.get(0).activityInfo.name);
        assertEquals(Manifest.permission.BROADCAST_WAP_PUSH, mms.get(0).activityInfo.permission);
        Intent respond = new Intent(android.telephony.TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:555"));
        List<ResolveInfo> service = pm.queryIntentServices(respond, 0);
        assertEquals(HeadlessSmsSendService.class.getName(), service.get(0).serviceInfo.name);
        assertEquals(Manifest.permission.SEND_RESPOND_VIA_MESSAGE, service.get(0).serviceInfo.permission);
        Intent compose = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:555"));
        assertEquals(ComposeSmsActivity.class.getName(), pm.queryIntentActivities(compose, 0).get(0).activityInfo.name);
    }
}
