package nl.galtetro.provincie.utrecht;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Keeps one Tracker per TrackerName. The context is static, so the constructor (MainActivity's
 * onCreate) must have run before the first getTracker call.
 */
public class AnalyticsHelper {

	private static final String PROPERTY_ID = "UA-0000000-0";

	private static Context context;
	private static HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	public AnalyticsHelper(Context context) {
		AnalyticsHelper.context = context;
	}

	public static synchronized Tracker getTracker(TrackerName trackerId) {
		if (!trackers.containsKey(trackerId)) {
			trackers.put(trackerId, GoogleAnalytics.getInstance(context).newTracker(PROPERTY_ID));
		}
		return trackers.get(trackerId);
	}
}
