/*
 * Hosts the password-reset screen. onCreate inflates the layout, puts a ResetFragment into
 * fl_reset unless the fragment manager already holds one there, and then observes the view model's
 * back event, closing the activity when it fires. obtainViewModel scopes ResetViewModel to the
 * activity. The fragment calls it with its host, so both get the same instance, and an event
 * raised by the fragment's reset flow reaches this activity.
 */
package com.elsatix.carunion.account.reset;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

public class ResetActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);

        findOrCreateViewFragment();
        setupFinish();
    }

    public static ResetViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity,factory).get(ResetViewModel.class);
    }

    @NonNull
    private ResetFragment findOrCreateViewFragment() {
        // The lookup comes first so that a fragment the manager restored after recreation is
        // reused rather than a second one being added.
        ResetFragment resetFragment = (ResetFragment) getSupportFragmentManager().findFragmentById(R.id.fl_reset);
        if (resetFragment==null){
            resetFragment = ResetFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(),resetFragment, R.id.fl_reset, ResetFragment.TAG);
        }
        return resetFragment;
    }

    public void setupFinish(){
        ResetViewModel resetViewModel = obtainViewModel(this);
        resetViewModel.getBackEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                ResetActivity.this.finish();
            }
        });
    }
}
