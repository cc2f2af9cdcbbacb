/*
 * Shows a two-page pager with two tabs that stay in step with it: swiping changes the selected
 * tab, and tapping a tab changes the page. onCreate starts the two ad SDKs, adds the tabs in the
 * same order as the adapter's pages, and then links pager and tabs with a page-change callback and
 * a tab-selected listener. It also wires the overflow-menu icon and the floating button. onStart
 * runs an update check each time the activity comes to the foreground.
 */
package com.zaldalio.jallifaketextsms;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.ixmelia.ui.AdviceFragment;
import app.ixmelia.ui.HistoryFragment;
import app.ixmelia.ui.NoOpListener;
import app.ixmelia.ui.OverflowMenuListener;
import app.ixmelia.ui.SwitchClickListener;

import updater.LatestVersionTask;
import updater.UpdateCheckCallback;
import updater.UpdateChecker;

public class AdviceActivity extends AppCompatActivity {
    /**
     * Creates the pager's pages by position: 0 gives a HistoryFragment and 1 gives an
     * AdviceFragment. Any other position also gives a HistoryFragment, but getItemCount keeps
     * positions to 0 and 1.
     */
    public static class AdviceFragmentAdapter extends FragmentStateAdapter {

        public AdviceFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position==0)
                return new HistoryFragment();
            else if (position==1)
                return new AdviceFragment();
            else
                return new HistoryFragment();
        }

        @Override
        public int getItemCount() {
            // Must equal the number of tabs added in onCreate, because onPageSelected looks up the
            // tab with the same index, and getTabAt returns null for an index that has no tab.
            return 2 ;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);

        // Initializing Google Ads
        MobileAds.initialize(this, NoOpListener.instance);

        AudienceNetworkAds.initialize(this);

        //Initializing Tab Layout and model all Tab Buttons
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        FloatingActionButton fab = findViewById(R.id.fab);

        AdviceFragmentAdapter adapter = new AdviceFragmentAdapter(this);

        // Tab layout code..........................

        TabLayout.Tab tab1 = tabLayout.newTab();
        // Tab order (history, then advice) matches adapter positions 0 and 1, so tab index and
        // page index mean the same screen.
        tab1.setText(getString(R.string.history));
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(getString(R.string.advic));
        tabLayout.addTab(tab2);
        // GRAVITY_FILL spreads the two tabs across the full width of the layout.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // The adapter is set before the callbacks are registered, so the pager already has pages
        // when the first onPageSelected arrives.
        viewPager.setAdapter(adapter);
        ViewPager2.OnPageChangeCallback cb = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires onTabSelected, which calls setCurrentItem with the same
                // position. The pager is already on that page at that point.
                tabLayout.selectTab(tabLayout.getTabAt(position),true);

            }
        };
        viewPager.registerOnPageChangeCallback(cb);

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Handles a tap on a tab; the position of tab 1 moves the pager to the advice
                // page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        //////////////////////.........overflow menu code ...................................................////////////
        ImageView imgMore = findViewById(R.id.three_dot);
        imgMore.setOnClickListener(new OverflowMenuListener(this, imgMore));

        fab.setOnClickListener(new SwitchClickListener(this, 0));
    }

    //In App Update
    @Override
    public void onStart() {
        super.onStart();
        UpdateChecker appcheck = new UpdateChecker(this);
        appcheck.listener = new UpdateChecker.Listener() {
        };
        // Runs on every onStart, not only on first creation, so the update check repeats each time
        // the activity returns to the foreground. The listener assigned just above has an empty
        // body.
        new LatestVersionTask(appcheck.context, Boolean.TRUE, 1, null, new UpdateCheckCallback(appcheck)).execute();
    }
}
