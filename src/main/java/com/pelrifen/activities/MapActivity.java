/*
 * Reads a LatLng from a nested bundle, shows it in a text view built in code, and builds a map
 * intent that runs only when tapped.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

/**
 * Shows the location passed as "latLng" in the "bundle" extra as coordinates; a tap opens it in a
 * map app when one is installed.
 */
public class MapActivity extends BaseMyAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle and a missing point both end in the "not found" text, with no tap
        // action.
        LatLng latLng = bundle != null ? bundle.getParcelable("latLng") : null;
        CustomTextView tvLocation = new CustomTextView(this);
        // These padding values are raw pixels, not dp.
        tvLocation.setPadding(32, 32, 32, 32);
        if (latLng == null) {
            tvLocation.setText(R.string.location_not_found);
        } else {
            String position = latLng.latitude + "," + latLng.longitude;
            tvLocation.setText(position);
            // A geo URI that carries the point twice, as the position and as a query. Latitude
            // 51.5 and longitude -0.12 give "geo:51.5,-0.12?q=51.5,-0.12".
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position));
            tvLocation.setOnClickListener(v -> {
                // resolveActivity returns null when no installed app handles the intent, so the
                // tap then does nothing instead of failing to start.
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
            });
        }
        setContentView(tvLocation);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
