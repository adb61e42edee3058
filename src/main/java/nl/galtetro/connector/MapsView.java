/*
 * Shows one place on a map with a marker at zoom level 15. The place comes from one of two extras.
 * An address extra is turned into coordinates by geocodeAddress. Otherwise an id extra indexes the
 * P2000Adapter item list, which supplies stored coordinates and a title. A toolbar is installed as
 * the action bar, and its home button closes the screen.
 */
package nl.galtetro.connector;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import nl.galtetro.connector.adapter.P2000Adapter;
import nl.galtetro.connector.model.FeedItem;

public class MapsView extends ActionBarActivity {

    FeedItem selectedItem;

    private GoogleMap map;

    /**
     * Asks the platform Geocoder for up to five matches and uses the first. Any failure, such as
     * an empty result list whose get(0) throws or a lookup error, is printed and yields null.
     */
    public LatLng geocodeAddress(Context context, String addrStr) {
        LatLng point = null;
        Geocoder geoCoder = new Geocoder(context);
        try {
            List<Address> addressList = geoCoder.getFromLocationName(addrStr, 5);
            if (addressList != null) {
                Address location = addressList.get(0);
                point = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            point = null;
        }

        return point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.maps);

        map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map)).getMap();

        Bundle bundle = getIntent().getExtras();

        try {
            if (bundle != null && bundle.containsKey("address")) {
                // Location given as address text
                String addressString = bundle.getString("address");

                LatLng pos = geocodeAddress(this, addressString);

                MarkerOptions options = new MarkerOptions();
                options.position(pos);
                options.title(addressString);

                map.addMarker(options);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 15f));
            } else {
                // Location of a stored feed item
                selectedItem = (FeedItem) P2000Adapter.items.get(bundle.getInt("id"));

                // A zero latitude or a zero longitude counts as no location: the user gets a long
                // toast and the screen closes before any marker is added.
                if (selectedItem.getLatitude() == 0 || selectedItem.getLongitude() == 0) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Kon geen geschikte locatie vinden. (304)", Toast.LENGTH_LONG);
                    toast.show();

                    finish();
                    return;
                }

                LatLng pos = new LatLng(selectedItem.getLatitude(), selectedItem.getLongitude());

                MarkerOptions options = new MarkerOptions();
                options.position(pos);
                options.title(selectedItem.getTitle());

                map.addMarker(options);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 15f));
            }
        } catch (IllegalArgumentException e) {
            // Execution continues after this, so the toolbar setup below still runs.
            finish();
        }

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.my_awesome_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; returning true for every item marks all menu selections as
        // handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

}
