/*
 * Shows the credit history screen: onCreate sets activity_history and places one HistoryFragment
 * in fl_history, while obtainViewModel returns the HistoryViewModel created by the app's
 * ViewModelFactory.
 */
package com.elsatix.carunion.present.history;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts HistoryFragment with the three credit history tabs. Started with no extras.
 */
public class HistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so HistoryFragment and this activity share one HistoryViewModel.
     */
    public static HistoryViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // ViewModelProviders caches the HistoryViewModel, so the same activity gets the same
        // instance back, also after rotation.
        return ViewModelProviders.of(activity, factory).get(HistoryViewModel.class);
    }

    @NonNull
    private HistoryFragment findOrCreateViewFragment() {
        HistoryFragment historyFragment = (HistoryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_history);
        // Only a fresh start gets here; a recreated activity finds the fragment already restored
        // in fl_history.
        if (historyFragment == null) {
            historyFragment = HistoryFragment.newInstance();
            // The tag is the class's simple name; the lookup above goes by container id, not by
            // this tag.
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), historyFragment,
                    R.id.fl_history, HistoryFragment.class.getSimpleName());
        }
        return historyFragment;
    }
}
