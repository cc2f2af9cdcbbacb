/*
 * Splash screen that sets a font from the app's assets on its bottom text and, when the shared
 * MessageStore list is empty, loads the saved history into it. The history file is the one written
 * by MainActivity.saveHistory. Half a second later it posts OpenAdviceRunnable on the main looper
 * to open the next screen. Read errors are only logged, so the app continues with an empty
 * history.
 */
package com.zaldalio.jallifaketextsms;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ixmelia.ui.MessageStore;
import app.ixmelia.ui.OpenAdviceRunnable;
import app.ixmelia.ui.SmsMessage;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

 // Font face for splash screen text
        ArrayList<SmsMessage> list = (ArrayList) MessageStore.getInstance().data;

        // Typeface.createFromAsset throws when "zeyada.ttf" is not in the assets folder, and this
        // call is outside the try below.
        Typeface zeyada = Typeface.createFromAsset(getAssets(), "zeyada.ttf");

        TextView btm_text = findViewById(R.id.btm_teamname);
        btm_text.setTypeface(zeyada);

        // Load data from file
        if (((ArrayList) MessageStore.getInstance().data).size() == 0) {
            // The size check loads the file only into an empty store, so recreating the splash in
            // the same process does not add the messages twice. Try-with-resources closes both
            // streams. On a first run there is no file, and the resulting FileNotFoundException is
            // an IOException that is only logged.
            try (FileInputStream fis = openFileInput("Fake Text history.txt");
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                // An unchecked cast. If the file holds some other type, the ClassCastException
                // falls through to the general catch.
                ArrayList<SmsMessage> msgList = (ArrayList<SmsMessage>) ois.readObject();
                ((ArrayList) MessageStore.getInstance().data).addAll(msgList);
                // list refers to the same store list that addAll just filled, so this logs the
                // count after loading.
                Log.d("SplashScreen", "readArrayList: = " + list.size());
            } catch (IOException | ClassNotFoundException e) {
                Log.d("SplashScreen", "readArrayList: Error reading file " + e.getMessage());
            } catch (Exception e) {
                Log.d("SplashScreen", "readArrayList: Error reading file 2" + e.getMessage());
            }
        }

        // Short delay before opening the next screen
        Handler handler = new Handler(Looper.getMainLooper());
        // 500 is in milliseconds. The runnable receives this activity.
        handler.postDelayed(new OpenAdviceRunnable(this), 500);
    }



}
