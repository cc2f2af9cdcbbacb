/*
 * Activity whose only work is to inflate the privacy policy layout; all of its content comes from
 * that resource.
 */
package com.zaldalio.jallifaketextsms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }




}
