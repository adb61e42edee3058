/*
 * Shows the Twitter screen with a button and an underlined text link, and logs a screen view to
 * the app tracker. If the package com.twitter.android is installed, the button is relabelled, its
 * click calls openTwitter through TwitterOpenClickListener, and openTwitter also runs at once
 * while the view is built; otherwise the button gets a TwitterButtonClickListener. The text link
 * gets a TwitterLinkClickListener in both cases.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import nl.galtetro.connector.AppConfig;
import nl.galtetro.provincie.utrecht.AnalyticsHelper;
import nl.galtetro.provincie.utrecht.MainActivity;
import nl.galtetro.provincie.utrecht.R;
import nl.galtetro.provincie.utrecht.TrackerName;

public class TwitterFragment extends Fragment {

    Button twitterButton;

    TextView twitterText;

    final void openTwitter() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("twitter://user?screen_name=" + AppConfig.instance.getTwitterName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void bindOpenClick() {
        twitterButton.setOnClickListener(new TwitterButtonClickListener(this));
    }

    /**
     * Returns true only when getPackageInfo returns normally for the package; a
     * NameNotFoundException means the package is absent and yields false.
     */
    private boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_twitter, container, false);
        if (MainActivity.actionBar != null) {
            MainActivity.actionBar.setTitle("Twitter");
        }

        twitterButton = (Button) view.findViewById(R.id.button1);
        twitterText = (TextView) view.findViewById(R.id.textView1);
        // ORing in UNDERLINE_TEXT_FLAG keeps the paint flags already set on the text.
        twitterText.setPaintFlags(twitterText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        Tracker t = AnalyticsHelper.getTracker(TrackerName.APP_TRACKER);
        t.setScreenName("Twitter");
        t.send(new HitBuilders.ScreenViewBuilder().build());


        if (isAppInstalled("com.twitter.android", getActivity().getApplicationContext())) {
            twitterButton.setText("Open in de twitter app");
            twitterButton.setOnClickListener(new TwitterOpenClickListener(this));
            // Opens the app as soon as the fragment's view is created, before the user taps
            // anything.
            openTwitter();
        } else {
            bindOpenClick();
        }
        twitterText.setOnClickListener(new TwitterLinkClickListener(this));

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
