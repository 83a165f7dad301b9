/*
 * Registration form screen bound to the activity's shared RegisterViewModel. afterCreate wires the
 * binding, the SMS, register and agreement click listeners, the toast observer and the title.
 * Button clicks go straight to view model methods, which do their own validation and report
 * through toasts.
 */
package com.elsatix.carunion.account.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.RegisterFragBinding;
import com.elsatix.carunion.web.H5Activity;

public class RegisterFragment extends BaseDataBindingFragment<RegisterFragBinding, RegisterViewModel> {

    public static final String TAG = RegisterFragment.class.getSimpleName();

    RegisterViewModel mRegisterViewModel;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }


    @Override
    protected RegisterViewModel getViewModel() {
        // Uses the activity scope so that this fragment and RegisterActivity observe the same view
        // model, letting the activity see the back event fired after registration.
        mRegisterViewModel = RegisterActivity.obtainViewModel(getActivity());

        return mRegisterViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        setBackButton();
        // mRegisterViewModel is assigned only inside getViewModel, so it is null until that
        // method has run.
        mViewDataBinding.setViewModel(mRegisterViewModel);
        setupSmsButton();
        setupRegisterButton();
        registerToast();
        setupPremissionButton();
        setTitle(R.string.title_register);

    }


    private void setupSmsButton() {

        mViewDataBinding.btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getSms checks the phone number first and only requests a code when it is valid.
                mRegisterViewModel.getSms();

            }
        });
    }

    private void setupRegisterButton() {

        mViewDataBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mRegisterViewModel.onRegister();
            }
        });

    }

    private void setupPremissionButton() {

        mViewDataBinding.tvPremissionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the agreement page in the in-app web screen.
                openAdView("http://web.vendor.example/aggrement/index.html");

            }
        });

    }


    /**
     * H5Activity receives the page address and title as the extras h5_url and h5_title, together
     * with the action action_ad.
     */
    private void openAdView(String url) {
        Intent intent = new Intent(getActivity(), H5Activity.class);
        intent.setAction("action_ad");
        intent.putExtra("h5_url", url);
        intent.putExtra("h5_title", getResources().getString(R.string.title_pression));
        startActivity(intent);

    }


}
