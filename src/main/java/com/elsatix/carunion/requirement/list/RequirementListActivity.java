/*
 * Hosts the list of submitted requirements. onCreate sets the layout and puts a
 * RequirementListFragment into fl_requirement_list. obtainViewModel gives that fragment a
 * RequirementListViewModel tied to this activity, and creating that view model starts loading the
 * first page.
 */
package com.elsatix.carunion.requirement.list;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

public class RequirementListActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requirement_list);
        findOrCreateViewFragment();
    }

    public static RequirementListViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // Keyed on the activity, so the view model and its loaded pages survive rotation and are
        // not fetched again.
        return ViewModelProviders.of(activity, factory).get(RequirementListViewModel.class);
    }


    @NonNull
    private RequirementListFragment findOrCreateViewFragment() {
        RequirementListFragment requirementFragment = (RequirementListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_requirement_list);
        // On recreation the restored fragment is reused; a new one is created only on first
        // launch.
        if (requirementFragment==null){
            requirementFragment = RequirementListFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(),requirementFragment,R.id.fl_requirement_list,RequirementListFragment.TAG);

        }
        return requirementFragment;
    }
}
