/*
 * Hosts the registration fragment in R.id.fl_register and closes itself when the view model's back
 * event fires. The activity and its fragment both get the view model through obtainViewModel with
 * the activity as scope, so they share one RegisterViewModel instance.
 */
package com.elsatix.carunion.account.register;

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

//注册界面
public class RegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        findOrCreateViewFragment();
        setupFinish();

    }

    /**
     * Obtains the ViewModel from the given Activity.
     */
    public static RegisterViewModel obtainViewModel(FragmentActivity activity) {

        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // Scoping to the activity makes every caller passing this activity receive the same
        // instance, which also survives configuration changes.
        return ViewModelProviders.of(activity, factory).get(RegisterViewModel.class);
    }


    @NonNull
    private RegisterFragment findOrCreateViewFragment() {
        RegisterFragment registerFragment =
                (RegisterFragment) getSupportFragmentManager().findFragmentById(R.id.fl_register);


        // After recreation, the fragment manager restores the existing fragment, so a new one is
        // added only when none is found; otherwise two copies would stack in the container.
        if (registerFragment == null) {
            registerFragment = RegisterFragment.newInstance();

            ActivityUtils.replaceFragmentToActivity(
                    getSupportFragmentManager(), registerFragment, R.id.fl_register, RegisterFragment.TAG);
        }

        return registerFragment;
    }


    /**
     * 监听从viewmodel里发送来的事件
     */
    public void setupFinish() {

        RegisterViewModel registerViewModel = RegisterActivity.obtainViewModel(RegisterActivity.this);
        // Observed with the activity as lifecycle owner, so finish runs only while the activity is
        // active and the observer is removed when it is destroyed.
        registerViewModel.getBackEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                RegisterActivity.this.finish();

            }
        });
    }

}
