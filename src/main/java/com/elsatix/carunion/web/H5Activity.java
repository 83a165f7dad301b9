package com.elsatix.carunion.web;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts H5Fragment. Always started with an action, which the fragment reads: "action_ad" with
 * the "h5_url" extra (and optionally "h5_title"), or "action_sign" for the check-in page.
 */
public class H5Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so H5Fragment and this activity share one H5ViewModel.
     */
    public static H5ViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(H5ViewModel.class);
    }

    @NonNull
    private H5Fragment findOrCreateViewFragment() {
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // when the container is empty.
        H5Fragment h5Fragment = (H5Fragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_h5);
        if (h5Fragment == null) {
            h5Fragment = H5Fragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), h5Fragment,
                    R.id.fl_h5, H5Fragment.TAG);
        }
        return h5Fragment;
    }
}
