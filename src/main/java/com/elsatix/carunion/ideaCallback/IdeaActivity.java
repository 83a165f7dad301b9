package com.elsatix.carunion.ideaCallback;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts IdeaFragment, the feedback form. Started with no extras; the fragment closes the screen
 * with onBackPressed once the feedback is sent.
 */
public class IdeaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so IdeaFragment and this activity share one IdeaViewModel.
     */
    public static IdeaViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(IdeaViewModel.class);
    }

    @NonNull
    private IdeaFragment findOrCreateViewFragment() {
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // when the container is empty.
        IdeaFragment ideaFragment = (IdeaFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_idea);
        if (ideaFragment == null) {
            ideaFragment = IdeaFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), ideaFragment,
                    R.id.fl_idea, IdeaFragment.TAG);
        }
        return ideaFragment;
    }
}
