/*
 * Sets the title and back button, then fills the bound phone, e-mail, fax and QR views in
 * afterCreate; the view model comes from ServiceCenterActivity's scope, so the fragment and its
 * host share one instance.
 */
package com.elsatix.carunion.serviceCenter;

import android.os.Bundle;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.ServiceCenterFragBinding;

/**
 * The service centre's contact card: phone, e-mail, fax and a QR code. The contact details are
 * fixed resources, so the view model has nothing to load.
 */
public class ServiceCenterFragment extends BaseDataBindingFragment<ServiceCenterFragBinding, ServiceCenterViewModel> {

    /**
     * ServiceCenterActivity passes this as the tag of the fragment transaction.
     */
    public static final String TAG = ServiceCenterFragment.class.getSimpleName();

    public static ServiceCenterFragment newInstance() {
        ServiceCenterFragment fragment = new ServiceCenterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ServiceCenterViewModel getViewModel() {
        // Activity-scoped, so a fragment recreated while the activity lives gets the same view
        // model.
        return ServiceCenterActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_center;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setTitle(R.string.title_service_center);
        setBackButton();
        // Changing a contact detail means editing its string or drawable resource, not the view
        // model.
        mViewDataBinding.tvCenterPhone.setText(R.string.text_center_phone);
        mViewDataBinding.tvCenterEmail.setText(R.string.text_center_email);
        mViewDataBinding.tvCenterFax.setText(R.string.text_center_fax);
        mViewDataBinding.ivQr.setImageResource(R.drawable.ic_service_center_qr);
    }
}
