package com.zaldalio.jallifaketextsms;

import android.app.Activity;

/**
 * A SMS compose activity (not implemented yet)
 */
public class ComposeSmsActivity extends Activity {
}
