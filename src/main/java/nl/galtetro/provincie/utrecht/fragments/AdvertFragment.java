/*
 * Builds the news screen: onCreateView finds the ParallaxGridView and SwipeRefreshLayout, sets the
 * title, wires swipe-to-refresh and parallax scrolling, records a screen view, then calls
 * loadNews. loadNews hands both views to a NewsTask, and AdvertRefreshListener calls it again on
 * each swipe.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nirhart.parallaxscroll.views.ParallaxGridView;

import nl.galtetro.connector.NewsTask;
import nl.galtetro.provincie.utrecht.AnalyticsHelper;
import nl.galtetro.provincie.utrecht.MainActivity;
import nl.galtetro.provincie.utrecht.R;
import nl.galtetro.provincie.utrecht.TrackerName;

public class AdvertFragment extends Fragment {

    /**
     * Both are set in onCreateView, which runs before the first loadNews call; every NewsTask gets
     * them.
     */
    ParallaxGridView newsGrid;
    SwipeRefreshLayout newsRefresh;

    /**
     * Each call starts a new NewsTask, which shows the spinner itself, so refreshes can overlap.
     * getActivity() must be non-null, so this only works while attached.
     */
    public void loadNews() {
        NewsTask task = new NewsTask(getActivity().getApplicationContext(), newsGrid, getActivity(), newsRefresh);
        task.execute();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // fragment_advert must contain android.R.id.list as a ParallaxGridView and
        // swipe_refresh_layout, or the casts fail.
        final View view = inflater.inflate(R.layout.fragment_advert, container, false);
        // actionBar is a static field of MainActivity and can be null, so the title is only set
        // when it exists.
        if (MainActivity.actionBar != null) {
            MainActivity.actionBar.setTitle("Nieuws");
        }
        newsGrid = (ParallaxGridView) view.findViewById(android.R.id.list);
        newsRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        newsRefresh.setColorSchemeResources(R.color.prim, R.color.prim, R.color.prim);
        newsRefresh.measure(100, 100);
        newsRefresh.setOnRefreshListener(new AdvertRefreshListener(this));
        MainActivity.setupParallaxScrollListener(newsGrid);

        // getTracker reads AnalyticsHelper's static context, so MainActivity must have built an
        // AnalyticsHelper before this view is created.
        Tracker t = AnalyticsHelper.getTracker(TrackerName.APP_TRACKER);
        t.setScreenName("Nieuwsberichten");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // Runs on every view creation, so returning to this fragment downloads the news again.
        loadNews();
        return view;
    }
}
