/*
 * Settings-style screen that shows a fixed version label and wires five layouts. Each layout's
 * click goes to a listener that receives this activity and the tapped view. openUrl and
 * playBounceAnimation are public so that helpers holding the activity can open a link or animate
 * the tapped layout.
 */
package com.zaldalio.jallifaketextsms;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ixmelia.ui.AppLinkListener;
import app.ixmelia.ui.DeveloperLinkListener;
import app.ixmelia.ui.InstagramLinkListener;
import app.ixmelia.ui.ShareLinkListener;
import app.ixmelia.ui.YoutubeLinkListener;

public class More extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more);


    TextView txtVersion = findViewById(R.id.txtVersion);
    // The version text is a literal here; it is not read from the package information.
    txtVersion.setText("v_20.2.0");

//          .................................dot menu  options........................

    //Youtube ONmore Layout
    ConstraintLayout youtubeLayout = findViewById(R.id.Yt_ONmore);
    youtubeLayout.setOnClickListener(new YoutubeLinkListener(this, youtubeLayout));

    //insta ONmore Layout
    ConstraintLayout instaLayout = findViewById(R.id.insta_ONmore);
    instaLayout.setOnClickListener(new InstagramLinkListener(this, instaLayout));


    //Developer Layout
    ConstraintLayout bycodeLayout = findViewById(R.id.bycode);
    bycodeLayout.setOnClickListener(new DeveloperLinkListener(this, bycodeLayout));


    //RatinUs app Layout
    ConstraintLayout rateus = findViewById(R.id.rateus);
    rateus.setOnClickListener(new AppLinkListener(this, rateus));


    //Share app Layout
    ConstraintLayout shareapp = findViewById(R.id.share);
    shareapp.setOnClickListener(new ShareLinkListener(this, shareapp));


  }

  // Other More topic links buttons click listener
  public final void openUrl(String url) {
    // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW for
    // this URI.
    Uri uri = Uri.parse(url);
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }


  /**
   * Loads the bounce animation each time and starts it on the given layout, replacing any
   * animation that is running on it.
   */
  public final void playBounceAnimation(ConstraintLayout update) {
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
    update.startAnimation(animation);
  }

}
