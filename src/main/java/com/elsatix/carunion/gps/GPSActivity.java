/*
 * Shows the map screen: onCreate sets activity_gps and puts one GPSFragment into the fl_gps
 * container, while obtainViewModel gives callers a GPSViewModel built by the app's
 * ViewModelFactory.
 */
package com.elsatix.carunion.gps;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts GPSFragment, the default car's position on the map. Started with no extras.
 */
public class GPSActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so GPSFragment and this activity share one GPSViewModel.
     */
    public static GPSViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // ViewModelProviders keeps one instance per class for this activity, so repeated calls,
        // and the activity recreated after rotation, get the same object.
        return ViewModelProviders.of(activity, factory).get(GPSViewModel.class);
    }

    @NonNull
    private GPSFragment findOrCreateViewFragment() {
        GPSFragment gpsFragment = (GPSFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_gps);
        // On recreation the fragment manager restores the fragment into fl_gps, so this check
        // stops a second copy from being added.
        if (gpsFragment == null) {
            gpsFragment = GPSFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), gpsFragment,
                    R.id.fl_gps, GPSFragment.TAG);
        }
        return gpsFragment;
    }
}
