package nl.galtetro.provincie.utrecht;

/**
 * The kinds of tracker AnalyticsHelper hands out; the app uses only one.
 */
public enum TrackerName {
	APP_TRACKER
}
