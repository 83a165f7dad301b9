/*
 * Presents the login form through data binding and forwards the login, register and reset clicks
 * to the LoginViewModel shared with LoginActivity. getViewModel both returns the view model to the
 * base class and caches it in mLoginViewModel. afterCreate and every click listener read that
 * cached field, so getViewModel must run before afterCreate or they would dereference null.
 */
package com.elsatix.carunion.account.login;

import android.os.Bundle;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.LoginFragBinding;

public class LoginFragment extends BaseDataBindingFragment<LoginFragBinding, LoginViewModel> {
    public static final String TAG = LoginFragment.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private LoginViewModel mLoginViewModel;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        // The arguments bundle is empty; the fragment takes no parameters.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LoginViewModel getViewModel() {
        // The assignment inside the return caches the activity-scoped instance for later use by
        // the listeners.
        return (mLoginViewModel = LoginActivity.obtainViewModel(getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Binding the view model lets the layout's expressions read and write its observable
        // fields.
        mViewDataBinding.setViewModel(mLoginViewModel);
        setupLogin();
        setupRegister();
        registerToast();
        setupReset();
    }

    private void setupLogin() {
        mViewDataBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No validation happens here; onLogin checks the fields and reports errors itself.
                mLoginViewModel.onLogin();
            }
        });
    }

    private void setupRegister() {
        mViewDataBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only relays the click; LoginActivity performs the navigation when the event
                // fires.
                mLoginViewModel.onRegister();
            }
        });
    }

    private void setupReset() {
        mViewDataBinding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoginViewModel.onReset();
            }
        });
    }
}
