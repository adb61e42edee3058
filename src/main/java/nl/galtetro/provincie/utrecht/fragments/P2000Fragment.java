/*
 * Shows the P2000 screen: inflates a grid inside a swipe-to-refresh layout, sets the action bar
 * title, logs a screen view to the app tracker, and starts a FeedTask that is handed the grid and
 * the refresh layout. Loading runs once from onCreateView and again on each pull-down through
 * P2000RefreshListener, which calls loadP2000.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import nl.galtetro.connector.FeedTask;
import nl.galtetro.provincie.utrecht.AnalyticsHelper;
import nl.galtetro.provincie.utrecht.MainActivity;
import nl.galtetro.provincie.utrecht.R;
import nl.galtetro.provincie.utrecht.TrackerName;

public class P2000Fragment extends Fragment {

	GridView gridView;
	SwipeRefreshLayout swipeRefresh;

	/**
	 * Needs gridView and swipeRefresh to be set by onCreateView first, or it fails on a null
	 * reference; each call turns the spinner on and starts its own FeedTask.
	 */
	final void loadP2000() {
		swipeRefresh.setRefreshing(true);
		swipeRefresh.setEnabled(true);
		new FeedTask(getActivity().getApplicationContext(), gridView, swipeRefresh).execute();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_p2000, container, false);
		if (MainActivity.actionBar != null) {
			MainActivity.actionBar.setTitle("P2000");
		}
		gridView = (GridView) view.findViewById(android.R.id.list);
		MainActivity.setupGridScrollListener(gridView);

		Tracker t = AnalyticsHelper.getTracker(TrackerName.APP_TRACKER);
		t.setScreenName("P2000");
		t.send(new HitBuilders.ScreenViewBuilder().build());

		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		swipeRefresh.measure(100, 100);
		swipeRefresh.setColorSchemeResources(R.color.prim, R.color.prim,
				R.color.prim);
		swipeRefresh.setOnRefreshListener(new P2000RefreshListener(this));

		// The first load starts while the view is still being built, so the spinner shows before
		// any pull gesture.
		loadP2000();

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
