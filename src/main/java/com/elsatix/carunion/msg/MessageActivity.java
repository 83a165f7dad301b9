/*
 * Shows the message screen: onCreate sets activity_message, then adds a MessageFragment to
 * fl_message unless one is already there; obtainViewModel hands the fragment the MessageViewModel
 * that the app's ViewModelFactory creates.
 */
package com.elsatix.carunion.msg;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts MessageFragment, the user's notification list. Started with no extras.
 */
public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so MessageFragment and this activity share one MessageViewModel.
     */
    public static MessageViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // Calls with the same activity get the same cached MessageViewModel, which outlives
        // rotation of the activity.
        return ViewModelProviders.of(activity, factory).get(MessageViewModel.class);
    }

    @NonNull
    private MessageFragment findOrCreateViewFragment() {
        MessageFragment messageFragment = (MessageFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_message);
        // Null only on a fresh start; after recreation the fragment manager has restored the
        // fragment, so adding one here would stack a second copy.
        if (messageFragment == null) {
            messageFragment = MessageFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), messageFragment,
                    R.id.fl_message, MessageFragment.TAG);
        }
        return messageFragment;
    }
}
