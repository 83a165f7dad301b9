/*
 * Hosts the screen for entering a new requirement. onCreate sets the layout and puts a
 * RequirementFragment into the fl_requirement container. obtainViewModel gives that fragment a
 * RequirementViewModel tied to this activity and built through the shared ViewModelFactory.
 */
package com.elsatix.carunion.requirement;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

public class RequireMentActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_require_ment);
        findOrCreateViewFragment();
    }

    public static RequirementViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // Because the provider is keyed on the activity, repeated calls with the same activity
        // return the same view model, which also survives configuration changes.
        return ViewModelProviders.of(activity, factory).get(RequirementViewModel.class);
    }


    @NonNull
    private RequirementFragment findOrCreateViewFragment() {
        RequirementFragment requirementFragment = (RequirementFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_requirement);
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // made only on first launch and two are never stacked.
        if (requirementFragment==null){
            requirementFragment = RequirementFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(),requirementFragment,R.id.fl_requirement,RequirementFragment.TAG);

        }
        return requirementFragment;
    }
}
