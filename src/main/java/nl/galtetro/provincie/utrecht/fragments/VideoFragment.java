/*
 * Shows the video screen: inflates the fragment_advert layout, takes a parallax grid and a
 * swipe-to-refresh layout from it, titles the action bar, logs a screen view, and starts a
 * VideoTask that is handed both views and the activity. Loading runs once from onCreateView and
 * again on each pull-down through VideoRefreshListener, which calls loadVideos.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nirhart.parallaxscroll.views.ParallaxGridView;

import nl.galtetro.connector.VideoTask;
import nl.galtetro.provincie.utrecht.AnalyticsHelper;
import nl.galtetro.provincie.utrecht.MainActivity;
import nl.galtetro.provincie.utrecht.R;
import nl.galtetro.provincie.utrecht.TrackerName;

public class VideoFragment extends Fragment {

    ParallaxGridView videoGrid;
    SwipeRefreshLayout videoRefresh;

    /**
     * Needs videoGrid and videoRefresh to be set by onCreateView first; unlike loadP2000, it only
     * turns the spinner on and does not call setEnabled.
     */
    public void loadVideos() {
        videoRefresh.setRefreshing(true);
        VideoTask task = new VideoTask(getActivity().getApplicationContext(), videoGrid, getActivity(), videoRefresh);
        task.execute();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_advert, container, false);
        if (MainActivity.actionBar != null) {
            MainActivity.actionBar.setTitle("Video's");
        }
        videoGrid = (ParallaxGridView) view.findViewById(android.R.id.list);
        videoRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        videoRefresh.setColorSchemeResources(R.color.prim, R.color.prim, R.color.prim);
        videoRefresh.measure(100, 100);
        // The refresh listener and the parallax scroll listener are attached before loadVideos
        // runs, so the first load starts with them in place.
        videoRefresh.setOnRefreshListener(new VideoRefreshListener(this));
        MainActivity.setupParallaxScrollListener(videoGrid);

        Tracker t = AnalyticsHelper.getTracker(TrackerName.APP_TRACKER);
        t.setScreenName("Video's");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // The first load starts while the view is still being built, before onCreateView returns
        // it.
        loadVideos();
        return view;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
