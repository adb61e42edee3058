// Stand-in for Google Maps (a map renderer): keeps its markers and camera and shows them as
// text in the view of its SupportMapFragment.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map with markers and a camera. Its text is one line per marker ("title @ lat,lng") and,
 * once the camera has moved, one line "lat,lng zoom z".
 */
public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;
    private TextView view;

    /**
     * Like the real one, refuses options without a position.
     */
    public void addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position");
        }
        markers.add(options);
        show();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target == null) {
            throw new IllegalArgumentException("no target");
        }
        camera = update;
        show();
    }

    /**
     * Shows the map in view from now on.
     */
    void setView(TextView view) {
        this.view = view;
        show();
    }

    private void show() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            text.append(marker.getTitle()).append(" @ ").append(point(marker.getPosition())).append('\n');
        }
        if (camera != null) {
            text.append(point(camera.target)).append(" zoom ").append(camera.zoom);
        }
        view.setText(text.toString().trim());
    }

    private static String point(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }
}
