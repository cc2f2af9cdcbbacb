/*
 * Shows the saved message history in a vertical list with a count of its entries, and starts
 * loading a native banner ad for the same screen. Once the ad arrives, its listener,
 * BannerAdListener, reads nativeAd and fills adContainer and adLayout here. The adapter and count
 * view are kept in static fields, so they always point at the most recently created view.
 */
package app.ixmelia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.jallifaketextsms.R;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {
    /**
     * Public and static, so other classes can reach the list adapter without this fragment; each
     * onCreateView replaces it.
     */
    public static MessageAdapter adapter;
    public static TextView totalCountView;
    public NativeAdLayout adContainer;
    public LinearLayout adLayout;
    public NativeBannerAd nativeAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        // Instantiate a NativeBannerAd object.
        nativeAd = new NativeBannerAd(requireActivity(), "YOUR_PLACEMENT_ID");
        // load the ad
        NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder = nativeAd.buildLoadAdConfig();
        // The listener holds this fragment and compares each loaded ad with nativeAd, so the field
        // is set before loading starts.
        nativeAdLoadConfigBuilder.withAdListener(new BannerAdListener(this));
        nativeAd.loadAd(nativeAdLoadConfigBuilder.build());

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        totalCountView = view.findViewById(R.id.totalCount);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        adapter = new MessageAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        updateTotalCount();

        return view;
    }

    /**
     * Must run after onCreateView has bound totalCountView, or it throws NullPointerException. The
     * cast requires the store's messages list to be an ArrayList.
     */
    public void updateTotalCount() {
        int total = ((ArrayList<?>) MessageStore.getInstance().data).size();
        totalCountView.setText(String.valueOf(total));
    }
}
