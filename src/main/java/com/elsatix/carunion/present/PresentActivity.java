/*
 * Hosts PresentFragment in the fl_present container and starts HistoryActivity whenever the shared
 * PresentViewModel fires its history event. obtainViewModel scopes the view model to the activity,
 * so this activity, the fragment and ExchangeDialog all work with the same instance.
 */
package com.elsatix.carunion.present;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.present.history.HistoryActivity;
import com.elsatix.carunion.utils.ActivityUtils;

public class PresentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present);
        findOrCreateViewFragment();
        setupHistoryAction();
    }

    /**
     * Each call with the same activity returns the same PresentViewModel, built the first time by
     * the factory with the application.
     */
    public static PresentViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(
                activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(PresentViewModel.class);
    }

    @NonNull
    private PresentFragment findOrCreateViewFragment() {
        PresentFragment presentFragment =
                (PresentFragment) getSupportFragmentManager().findFragmentById(R.id.fl_present);
        // After a configuration change the fragment manager restores the fragment, so a new one is
        // created only on first launch and fl_present never gets a duplicate.
        if (presentFragment == null) {
            // Create the fragment
            presentFragment = PresentFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(
                    getSupportFragmentManager(), presentFragment, R.id.fl_present,PresentFragment.TAG);
        }
        return presentFragment;
    }

    private void setupHistoryAction() {
        PresentViewModel presentViewModel = obtainViewModel(this);
        // Observed with the activity as lifecycle owner, so the history screen is only started
        // while the activity is active.
        presentViewModel.getHistoryListEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                onOpenHistoryView();
            }
        });
    }

    private void onOpenHistoryView() {
        Intent intent = new Intent(this,HistoryActivity.class);
        startActivity(intent);
    }
}
