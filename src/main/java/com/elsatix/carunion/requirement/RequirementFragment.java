/*
 * Shows the form where the user enters a requirement and sends it. afterCreate binds the view
 * model to the layout and wires three views: the title button calls confirmRequirement, the time
 * view opens a date picker, and the address view starts an address fetch. The view model answers
 * that fetch with one of two events. The show-address event opens a DialogPlus list over its
 * addressList, and a tapped row goes back through onSelectAddress. The add-address event starts
 * DetailAddressActivity. The back event, raised after a successful submit, closes the screen.
 */
package com.elsatix.carunion.requirement;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;

import com.elsatix.carunion.R;
import com.elsatix.carunion.account.address.detail.DetailAddressActivity;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.cart.AddressDialogAdapter;
import com.elsatix.carunion.databinding.RequirementFragBinding;
import com.elsatix.carunion.utils.DateUtil;
import com.elsatix.carunion.utils.LogUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.Calendar;

public class RequirementFragment extends BaseDataBindingFragment<RequirementFragBinding,RequirementViewModel> implements DatePickerDialog.OnDateSetListener {

    /**
     * RequireMentActivity uses this tag when it adds the fragment.
     */
    public static final String TAG = RequirementFragment.class.getSimpleName();
    private AddressDialogAdapter addressDialogAdapter;


    public static RequirementFragment newInstance() {
        RequirementFragment fragment = new RequirementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

    }

    @Override
    protected RequirementViewModel getViewModel() {
        // Returns the activity-scoped instance, so this fragment and the activity share one view
        // model.
        return RequireMentActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_requirement;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {


        setTitle(R.string.title_requirement);
        setBackButton();
        registerToast();
        // Lets the layout read the view model's observable form fields.
        mViewDataBinding.setViewModel(mViewModel);
        setupAddressAction();
        enableTitleFunctionTv(R.string.text_requirement_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.confirmRequirement();
            }
        });

        mViewDataBinding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataDialog();
            }
        });

        mViewDataBinding.tvAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.getAddressList();
            }
        });

        // Fired only after the server accepts the requirement, so a failed submit keeps the form
        // open.
        mViewModel.getBackEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                getActivity().onBackPressed();
            }
        });
    }

    private void setupAddressAction() {
        // Both observers are tied to this fragment's lifecycle, so the dialog or screen opens only
        // while the fragment is active.
        mViewModel.getShowAddressEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                openAddressDiaiaog();
            }
        });


        mViewModel.getAddAddressEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                openAddAddressView();
            }
        });
    }

    /**
     * Opens the picker at today's date. Calendar.MONTH is zero-based, which is the form
     * DatePickerDialog expects. The minimum date is the current instant, so earlier days cannot be
     * picked.
     */
    private void showDataDialog() {
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMinDate(ca.getTimeInMillis());
        datePickerDialog.show();
    }

    private void openAddAddressView() {
        Intent intent = new Intent(getActivity(), DetailAddressActivity.class);
        // The action string "action_add" is passed as is to DetailAddressActivity.
        intent.setAction("action_add");
        startActivity(intent);
    }

    /**
     * month arrives zero-based, the same as Calendar.MONTH, so it is stored unchanged: picking 0
     * gives January. The other fields keep the current time of day. The result is written to the
     * tvTime view, not set on the view model's time field here.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        mViewDataBinding.tvTime.setText(DateUtil.formatDate(calendar.getTime()));
    }

    /**
     * A new adapter is built on each call over the view model's addressList, which getAddressList
     * has just refilled, so the rows match the latest load.
     */
    private void openAddressDiaiaog(){
        addressDialogAdapter = new AddressDialogAdapter(getActivity(),mViewModel,false);
        DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setAdapter(addressDialogAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        LogUtil.d("" + position);
                        // position indexes the same addressList the adapter shows, so the tapped
                        // row becomes addressStr.
                        mViewModel.onSelectAddress(position);
                        dialog.dismiss();
                    }
                })
                .create();

        dialog.show();

    }
}
