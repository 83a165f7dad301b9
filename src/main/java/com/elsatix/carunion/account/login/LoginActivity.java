/*
 * Hosts the login screen and turns the three navigation events of the activity-scoped
 * LoginViewModel into screen changes. Register and reset open their screens on top of this one. A
 * successful login opens MainActivity and finishes this activity, so back from the main screen
 * does not return to login. onCreate attaches the LoginFragment to fl_login before subscribing,
 * and the static obtainViewModel lets the fragment fetch the same view model through its host
 * activity.
 */
package com.elsatix.carunion.account.login;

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
import com.elsatix.carunion.account.register.RegisterActivity;
import com.elsatix.carunion.account.reset.ResetActivity;
import com.elsatix.carunion.main.MainActivity;
import com.elsatix.carunion.utils.ActivityUtils;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findOrCreateViewFragment();
        subscribeToActionChanges();
    }

    /**
     * LoginFragment calls this with getActivity(), so the fragment and this activity share one
     * LoginViewModel instance.
     */
    public static LoginViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(LoginViewModel.class);
    }

    @NonNull
    private LoginFragment findOrCreateViewFragment() {
        LoginFragment loginFragment =
                (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.fl_login);
        // Null only on first creation; after a configuration change the restored fragment is
        // reused rather than adding a second one.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(
                    getSupportFragmentManager(), loginFragment,R.id.fl_login,LoginFragment.TAG);
        }
        return loginFragment;
    }

    private void subscribeToActionChanges() {
        LoginViewModel loginViewModel = obtainViewModel(this);
        // All three observers use this activity as lifecycle owner, so they stop receiving events
        // once it is destroyed.
        loginViewModel.getRegisterEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                openRegisterView();
            }
        });
        loginViewModel.getResetEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                openResetView();
            }
        });
        // This event is fired only after the login callback has stored the user data, so
        // MainActivity starts with populated prefs.
        loginViewModel.getLoginEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                openMainView();
                // Finishing after starting MainActivity removes the login screen from the task's
                // back stack.
                finish();
            }
        });
    }

    private void openRegisterView() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    private void openMainView() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void openResetView() {
        Intent intent = new Intent(this, ResetActivity.class);
        startActivity(intent);
    }

    /**
     * The override only delegates, so back handling is the inherited behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
