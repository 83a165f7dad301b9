/*
 * Hosts the account screen. It gets the AccountViewModel through MainActivity and hands it both to
 * the layout binding and to an AccountAdapter that fills the vertical list. It also wires the
 * check-in button to the view model's sign event, and it reloads the shown nickname on every
 * resume.
 */
package com.elsatix.carunion.main.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.AccountFragBinding;
import com.elsatix.carunion.main.MainActivity;

public class AccountFragment extends BaseDataBindingFragment<AccountFragBinding, AccountViewModel> {
    public static final String TAG = AccountFragment.class.getSimpleName();
    /**
     * The arguments are an empty Bundle; nothing in the shown code reads them back.
     */
    public static AccountFragment newInstance(){
     AccountFragment fragment=new AccountFragment();
     Bundle bundle=new Bundle();
     fragment.setArguments(bundle);
     return fragment;
    }

    @Override
    protected AccountViewModel getViewModel() {
        return MainActivity.obtainAccountViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setupAccountAdapter();
        setupTitleAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so a nickname changed elsewhere appears when
        // the user returns.
        mViewModel.refeshNickname();
    }

    private void  setupAccountAdapter(){
        // The view model is set on the binding before the adapter is attached.
        mViewDataBinding.setViewModel(mViewModel);
        AccountAdapter adapter=new AccountAdapter(this,mViewModel);
        mViewDataBinding.rvAccount.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mViewDataBinding.rvAccount.setAdapter(adapter);
    }

    private void setupTitleAction(){
        mViewDataBinding.tvAccountCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            mViewModel.onClickSign();
            }
        });
    }

}
