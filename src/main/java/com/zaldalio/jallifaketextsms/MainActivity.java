/*
 * Lets the user fill in a number, a body, a date, a time and an SMS box type, and writes that
 * record into the system SMS content provider with the chosen time as its date. After a successful
 * write it appends a copy to the shared MessageStore list and serialises the whole list to a
 * private file. onCreate reads a counter from shared preferences that decides whether to ask for
 * an in-app review or show a subscribe dialog, loads a banner ad and an interstitial ad, and wires
 * the form's listeners. sendMessage checks the fields, then checks that the app holds the SMS role
 * or is the default SMS app before it calls insertSms. onPause saves the history and the
 * preferences.
 */
package com.zaldalio.jallifaketextsms;

import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import pub.devrel.easypermissions.EasyPermissions;

import app.ixmelia.ui.AdLoadCallback;
import app.ixmelia.ui.ClearFieldsClickListener;
import app.ixmelia.ui.ContactPickResultCallback;
import app.ixmelia.ui.SaveClickListener;
import app.ixmelia.ui.DatePickerClickListener;
import app.ixmelia.ui.HistoryFragment;
import app.ixmelia.ui.InAppRequestFailedListener;
import app.ixmelia.ui.MessageStore;
import app.ixmelia.ui.OpenStoreClickListener;
import app.ixmelia.ui.PickContactClickListener;
import app.ixmelia.ui.ReviewCompleteListener;
import app.ixmelia.ui.SmsMessage;
import app.ixmelia.ui.SpinnerImageAdapter;
import app.ixmelia.ui.SubscribeDialogFragment;
import app.ixmelia.ui.SuccessDialogFragment;
import app.ixmelia.ui.TimePickerClickListener;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    public EditText phoneNumberField, messageBodyField;
    public TextView timeView, dateView;
    public String messageType;
    public Spinner typeSpinner;
    public HistoryFragment historyFragment;
    public TimePicker timePicker;
    public DatePicker datePicker;
    /**
     * year, month, day, hour and minute use Calendar conventions: month is zero-based and hour
     * runs 0 to 23. setCurrentDateTime sets them, and insertSms reads them to build the stored
     * DATE.
     */
    public int year;
    public int month;
    public int day;
    public int hour;

    public static boolean subscribed =false ;
    /**
     * Static, so the value lasts across activity instances in the same process. It is stored under
     * "dontshowAgain" in onPause and read back in onCreate.
     */
    public static boolean dontShowAgain = false;
    public int minute;
    /**
     * Read from the preference "Counter" in onCreate and written back in onPause. A value of 9 or
     * more requests a review, and a value from 8 to 10 shows the subscribe dialog.
     */
    public int counter = 0;
    /**
     * Entry i pairs with messageTypeIcons[i] in the spinner adapter. Index 0 is a prompt, not a
     * type.
     */
    public final String[] messageTypes = {
            "Chose message type",
            "INBOX",
            "SENT",
            "DRAFT",
            "OUTBOX",
            "FAILED"
    };
    public final int[] messageTypeIcons = {
            R.drawable.ic_drop_down,
            R.drawable.ic_inbox,
            R.drawable.ic_sent,
            R.drawable.ic_drafts,
            R.drawable.ic_outbox,
            R.drawable.ic_failed
    };

    public ReviewManager reviewManager;
    public AdRequest adRequest;

    public SharedPreferences prefs;

    public static InterstitialAd interstitialAd;


    public ActivityResultLauncher<Intent> activityResultLauncher;
    {
        // Registered in an instance initializer, so registration happens while the activity is
        // constructed. The result APIs require this before the activity reaches STARTED.
        // sendMessage also uses this launcher for the SMS role request and the default-app
        // request, so their results reach the same callback.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ContactPickResultCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Message History Fragment
        historyFragment = new HistoryFragment();



//      ----------------------------- REVIEW MANAGER CODE START------------------------

        prefs = getSharedPreferences("revoCounter", MODE_PRIVATE);
        // Falls back to the field's initial value, 0, when the key has never been saved.
        counter = prefs.getInt("Counter", counter);
        if(counter >= 9){
            reviewManager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> requestReviewFlow = reviewManager.requestReviewFlow();
            // The review outcome is handled only through these two listeners. onCreate does not
            // wait for it.
            requestReviewFlow.addOnCompleteListener(new ReviewCompleteListener(this)) .addOnFailureListener(new InAppRequestFailedListener(this));
        }

//      ----------------------------- REVIEW MANAGER CODE END ------------------------





//        ----------------------------- ADD LOADING CODE START ---------------------

        String ad_unit_id = "ca-app-pub-0000000000000000/0000000000";
        // A single request object serves both the interstitial load and the banner below.
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, ad_unit_id, adRequest, new AdLoadCallback(this));
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

//        ----------------------------- ADD LOADING CODE END ----------------------------

        dontShowAgain = prefs.getBoolean("dontshowAgain", dontShowAgain);
        // For example, a counter of 9 with no opt-out triggers both the review request above and
        // this dialog, while a counter of 11 triggers only the review request.
        if (counter >= 8 && counter <= 10 && !dontShowAgain) {
            // Create an instance of the dialog fragment and show it
            DialogFragment subscribeDialog = new SubscribeDialogFragment();
            subscribeDialog.show(this.getSupportFragmentManager(), "subscribe dialgo");
        }



        //   ///////////////////////---- Bring the message body layout to the front ------/////////////////////////////////

        ConstraintLayout messageBodyLayout = findViewById(R.id.msgBody_mainLayout);
        // Moves this layout to the end of its parent's drawing order, so it draws over overlapping
        // siblings.
        messageBodyLayout.bringToFront();


        // Find view by ids
        phoneNumberField = findViewById(R.id.EdtTextV_PhonNoShow);

        ImageView button = findViewById(R.id.Button_Contect);
        button.setOnClickListener(new PickContactClickListener(this, button));

        messageBodyField = findViewById(R.id.text_body);

        timeView = findViewById(R.id.timeTv);

        LinearLayout btnTime = findViewById(R.id.btn_TextTime);
        btnTime.setOnClickListener(new TimePickerClickListener(this));


        dateView = findViewById(R.id.dateTv);
        // The date is picked by tapping its text view, while the time uses the surrounding btnTime
        // layout.
        dateView.setOnClickListener(new DatePickerClickListener(this));


        TextView btnSave = findViewById(R.id.Button_Save);
        btnSave.setOnClickListener(new SaveClickListener(this, btnSave));


        TextView btnRest = findViewById(R.id.Button_rest);
        btnRest.setOnClickListener(new ClearFieldsClickListener(this, btnRest));


        ConstraintLayout updateLayout = findViewById(R.id.updateLayout);



        Button updateButton = findViewById(R.id.updatebutton);
        playBounceAnimation(updateButton);
        updateButton.setOnClickListener(new OpenStoreClickListener(this));



//        ///////////-------------DRAFT------SENT------INBOXOUTBOX FIALED INBOXFAILED--------//////////////////////
        // Card view and spinner
        CardView typeCard = findViewById(R.id.msgType_card);
        CardView cardView = findViewById(R.id.time_date_card);
        // Spinner
        typeSpinner = findViewById(R.id.type_spinner);

        SpinnerImageAdapter adapter = new SpinnerImageAdapter(this, messageTypeIcons, messageTypes);

        typeSpinner.setAdapter(adapter);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0, the prompt, has no case and leaves messageType at its previous
                // value. sendMessage still rejects position 0, so that stale value is not used.
                switch (i) {
                    case 1:
                        messageType = "inbox";
                        break;

                    case 2:
                        messageType = "sent";
                        break;

                    case 3:
                        messageType = "draft";
                        break;

                    case 4:
                        messageType = "outbox";
                        break;

                    case 5:
                        messageType = "failed";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Called last because it writes into dateView and timeView, which are null until the
        // findViewById calls above.
        setCurrentDateTime();
    }

    @Override
    public void onPause() {
        // History is saved here as well as after each insert, so the file keeps up with the list
        // when the activity leaves the foreground.
        super.onPause();
        // Save the message history in the onPause() callback
        saveHistory(this, (ArrayList) MessageStore.getInstance().data);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Counter", counter).apply();
        editor.putBoolean("dontshowAgain", dontShowAgain).apply();
    }

    /**
     * Builds the provider values from the arguments and from the stored date fields, and inserts
     * them into the box named by messageType. On success it shows a dialog and records an
     * SmsMessage in the history. Any Throwable is caught and only its stack trace is printed, so
     * the caller gets no sign that the insert failed.
     */
    public final void insertSms(String body, String address) {
        try {
            ContentValues values = new ContentValues();
            values.put(Telephony.TextBasedSmsColumns.ADDRESS, address);
            values.put(Telephony.TextBasedSmsColumns.BODY, body);

            Calendar selectedTime = Calendar.getInstance();
            selectedTime.set(year, month, day);
            selectedTime.set(Calendar.HOUR_OF_DAY, hour);
            // With hour 14 and minute 5, the record is dated 14:05:00 on the chosen day, in the
            // default time zone, as epoch milliseconds.
            selectedTime.set(Calendar.MINUTE, this.minute);
            // Seconds are zeroed to match the HH:mm shown to the user. Milliseconds keep the
            // current value.
            selectedTime.set(Calendar.SECOND, 0);

            // READ = 0 stores the message as unread.
            values.put(Telephony.TextBasedSmsColumns.READ, 0);
            values.put(Telephony.TextBasedSmsColumns.DATE, selectedTime.getTimeInMillis());

            Uri uri = getContentResolver().insert(Uri.parse("content://sms/" + messageType), values);
            if (uri != null) {
                // The SMS was successfully inserted into the database, notify the adapter and show the SuccessDialogFragment
                Bundle args = new Bundle();
                args.putString("title", "Some Title");
                SuccessDialogFragment fragment = new SuccessDialogFragment();
                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "fragment_edit_name");

                SmsMessage msg = new SmsMessage();
                // The history copy takes its date and time from the displayed text, not from the
                // numeric fields, so it keeps the dd-MM-yyyy and HH:mm forms.
                msg.textMsg = messageBodyField.getText().toString();
                msg.phoneNumber = phoneNumberField.getText().toString();
                msg.msgType = messageType;
                msg.msgDate = dateView.getText().toString();
                msg.msgTime = timeView.getText().toString();


                ((ArrayList) MessageStore.getInstance().data).add(msg);
                saveHistory(this, (ArrayList) MessageStore.getInstance().data);

                // Refreshes the history list and its total after the append, using the fragment
                // instance created in onCreate.
                historyFragment.adapter.notifyDataSetChanged();
                Log.d("MsgRecyclerViewAdaptor", "notifyRecyliii: DATA changed called");
                historyFragment.updateTotalCount();
            } else {
                Toast.makeText(getBaseContext(), "Unsuccessful!", Toast.LENGTH_SHORT).show();
            }
            // Runs after the insert attempt, whatever its result. On SDK 23 and below, when this
            // package is not the default SMS app, it opens the system prompt to change the
            // default.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && !getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
                // Ask to change the default SMS package when the app is not the default
                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                startActivity(intent);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }


    /**
     * Checks the fields in a fixed order, and only the first failure is reported. With both the
     * body and the number empty, the toast reads "Please Enter Text message". matches("") is true
     * only for an empty string, so a body made only of spaces passes.
     */
    public final void sendMessage() {
        // Get input from the user
        String sms = messageBodyField.getText().toString();
        String phoneNumber = phoneNumberField.getText().toString();
        String dateText = dateView.getText().toString();
        String timeText = timeView.getText().toString();
        // Validate user input

        String msg = "Please ";
        boolean isValid = true;

        if (sms.matches("")) {
            msg += "Enter Text message";
            isValid = false;

        } else if (phoneNumber.matches("")) {
            msg += "Enter phone number";
            isValid = false;

        } else if (dateText.matches("")) {
            msg += "pick message date";
            isValid = false;

        } else if (timeText.matches("")) {
            msg += "pick message time";
            isValid = false;

        } else if (typeSpinner.getSelectedItemPosition() == 0) {
            // This case replaces the whole message instead of appending to "Please ".
            msg = "Please chose message type";
            isValid = false;
        }
        // Show error message if input is invalid
        if (!isValid) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent intent;
            // Check if the app holds the SMS role / is the default SMS app
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and above, RoleManager decides whether the app may write SMS.
                RoleManager roleManager = getSystemService(RoleManager.class);

                if (!roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                    // When the SMS role does not exist on the device, the method returns without a
                    // toast or an insert.
                    return;
                }

                if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                    sms = messageBodyField.getText().toString();
                    phoneNumber = phoneNumberField.getText().toString();
                    dateText = dateView.getText().toString();
                    timeText = timeView.getText().toString();

                    insertSms(sms, phoneNumber);


                } else {
                    intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
                    // Asks the system for the role. This call does not insert anything; the result
                    // goes to the launcher's callback.
                    activityResultLauncher.launch(intent, null);
                }


            } else {
                String myPackageName = getPackageName();
                String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);

                // Before API 29, the check compares this package with the default SMS package.
                if (!myPackageName.equals(defaultSmsPackage)) {
                    // App is not the default SMS app, so prompt the user to set it as such
                    intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);

                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                    activityResultLauncher.launch(intent, null);

                } else {


                    sms = messageBodyField.getText().toString();
                    phoneNumber = phoneNumberField.getText().toString();
                    dateText = dateView.getText().toString();
                    timeText = timeView.getText().toString();

                    insertSms(sms, phoneNumber);


                }
            }


        } catch (Throwable e) {
            e.printStackTrace();
        }




    }



    /**
     * Writes the whole list with Java serialization to a private file, replacing any earlier
     * contents. Every element must be Serializable, or writeObject throws. That error, like any
     * other, is only logged. SplashScreen reads the same file name back, so the two names must
     * match.
     */
    public static void saveHistory(Context context, List<SmsMessage> messageList) {
        try {
            FileOutputStream fos = context.openFileOutput("Fake Text history.txt", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(messageList);
            os.close();
            fos.close();
            Log.d("MMM", "saveArrayList: Saved Successfully");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MMM", "saveArrayList: Error in Writting File " + e.getMessage());
        }

    }

    /**
     * Takes one snapshot of the current moment and uses it for both the shown text and the stored
     * fields, so they agree.
     */
    public final void setCurrentDateTime() {

        final Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // HH is the 24-hour clock, the same as hour stores and the time dialog shows.
        SimpleDateFormat tf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        String dateTime = df.format(date);
        String timeTimer = tf.format(date);

        dateView.setText(dateTime);
        timeView.setText(timeTimer);

        // Keep the stored date and time in line with the shown defaults
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, while the shown text uses MM: a shown 03 is stored as 2,
        // and insertSms passes it back to Calendar.set unchanged.
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions route each result by its request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Each call loads the bounce animation again and restarts it on the given view.
     */
    public final void playBounceAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        view.startAnimation(animation);
    }


}
