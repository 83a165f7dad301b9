/*
 * Shows the check screen. onCreate sets activity_check and places a single CheckFragment in
 * fl_check, reusing one the system restored. obtainViewModel builds the CheckViewModel through the
 * app's factory.
 */
package com.elsatix.carunion.check;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts CheckFragment, the default car's check. Started with no extras: everything is fetched
 * for the logged-in user.
 */
public class CheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling super first lets a recreated activity restore its fragments before
        // findFragmentById looks for one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so CheckFragment and this activity share one CheckViewModel.
     */
    public static CheckViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // Scoped to this activity, so the same CheckViewModel survives a rotation; the factory
        // builds it only the first time.
        return ViewModelProviders.of(activity, factory).get(CheckViewModel.class);
    }

    @NonNull
    private CheckFragment findOrCreateViewFragment() {
        CheckFragment checkFragment = (CheckFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_check);
        // Only when no fragment sits in fl_check, as on a first start, is a new one created and
        // placed there under its TAG.
        if (checkFragment == null) {
            checkFragment = CheckFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), checkFragment,
                    R.id.fl_check, CheckFragment.TAG);
        }
        return checkFragment;
    }
}
