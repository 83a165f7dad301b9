/*
 * Shows the member screen: onCreate sets activity_member and places one MemberFragment in
 * fl_member, and obtainViewModel returns the MemberViewModel made by the app's ViewModelFactory
 * for a given activity.
 */
package com.elsatix.carunion.member;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts MemberFragment, the VIP level and credit overview. Started with no extras.
 */
public class MemberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so MemberFragment and this activity share one MemberViewModel.
     */
    public static MemberViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // The provider caches one MemberViewModel per activity and keeps it across configuration
        // changes until the activity finishes.
        return ViewModelProviders.of(activity, factory).get(MemberViewModel.class);
    }

    @NonNull
    private MemberFragment findOrCreateViewFragment() {
        MemberFragment memberFragment = (MemberFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_member);
        // A fragment restored after recreation is already in fl_member and is reused, not added
        // again.
        if (memberFragment == null) {
            memberFragment = MemberFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), memberFragment,
                    R.id.fl_member, MemberFragment.TAG);
        }
        // onCreate ignores the returned fragment.
        return memberFragment;
    }
}
