/*
 * Shows the saved addresses in a swipeable list and turns view model events into list updates,
 * confirmation dialogs and navigation to the add screen. The adapter is built over the view
 * model's own address list, so when the view model refills that list and fires its list event, the
 * adapter only has to redraw. Deleting takes three steps: a row raises a delete request, the
 * dialog's positive button asks the view model to delete on the server, and only that call's
 * success event removes the row. The list is reloaded on every resume.
 */
package com.elsatix.carunion.account.address;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.account.address.detail.DetailAddressActivity;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.base.BaseDataBindingSwipeAdapter;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.databinding.AddressFragBinding;
import com.elsatix.carunion.databinding.ItemAddressFragBinding;

import java.util.List;

public class AddressFragment extends BaseDataBindingFragment<AddressFragBinding, AddressViewModel> {

    public static final String TAG = AddressFragment.class.getSimpleName();
    private AddressAdapter mAddressAdapter;

    /**
     * The bundle is empty; the fragment reads no arguments.
     */
    public static AddressFragment newInstance() {
        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected AddressViewModel getViewModel() {
        // Returns the activity-scoped view model, the same instance AddressActivity observes for
        // row clicks.
        return AddressActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setTitle(R.string.title_address);
        setBackButton();
        registerToast();
        setupAddressAdapter();
        enableTitleFunctionButton(R.mipmap.ic_add,new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showAddAddressView();
            }
        });
    }

    private void setupAddressAdapter() {
        // The adapter is given the view model's list object. The view model refills that object in
        // place rather than replacing it, and the list event below only triggers a redraw.
        mViewDataBinding.rlAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        mAddressAdapter = new AddressAdapter(mViewModel.addressList, mViewModel);
        mViewDataBinding.rlAddress.setAdapter(mAddressAdapter);
        mViewModel.getNotifyListEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                mAddressAdapter.notifyDataSetChanged();
            }
        });
        // Carries the address that became the default; the adapter flips the default flags and
        // redraws both affected rows.
        mViewModel.getNotifyItemEvent().observe(this, new Observer<Address>() {
            @Override
            public void onChanged(@Nullable Address address) {
                mAddressAdapter.refrshItem(address);
            }
        });
        // Fires only after the server confirms a deletion, so a failed request leaves the row in
        // place.
        mViewModel.getDeleteItemEvent().observe(this, new Observer<Address>() {
            @Override
            public void onChanged(@Nullable Address address) {
                mAddressAdapter.removeItem(address);
            }
        });
        // Fires when a row asks to be deleted; nothing is removed until the user confirms.
        mViewModel.getDeleteEvent().observe(this, new Observer<Address>() {
            @Override
            public void onChanged(@Nullable Address address) {
                showDeleteDialog(address);
            }
        });
    }

    private void showDeleteDialog(final Address address) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_dialog_msg)
                .setMessage(R.string.text_dialog_delete_address)
                .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the positive button reaches the server; the negative button just
                        // closes the dialog.
                        mViewModel.deleteAddress(address);
                    }
                })
                .setNegativeButton(R.string.dialog_negitive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the detail screen after an add or edit,
        // so the list shows those changes.
        mViewModel.getAddressList();
    }

    private void showAddAddressView() {
        Intent intent = new Intent(getActivity(), DetailAddressActivity.class);
        // action_add with no address extra tells this request apart from the action_modify intent
        // AddressActivity sends for a row click.
        intent.setAction("action_add");
        startActivity(intent);
    }

    /**
     * Binds each row to its Address and to the view model as action handler, and keeps a single
     * default flag when another address becomes the default.
     */
    static class AddressAdapter extends BaseDataBindingSwipeAdapter<ItemAddressFragBinding, Address> {

        private AddressViewModel mActionHandler;
        /**
         * The default address: the last bound row flagged as default, or the one refrshItem
         * finds in the list before it clears its flag.
         */
        private Address defaultAddress;

        public AddressAdapter(List<Address> items, AddressViewModel actionHandler) {
            super(R.layout.item_address, items);
            this.mActionHandler = actionHandler;
        }

        @Override
        protected void setVariable(ItemAddressFragBinding binding, Address item, int i) {
            binding.setAddress(item);
            binding.setViewModel(mActionHandler);
            if (item.isIsDefault()) {
                defaultAddress = item;
            }
        }

        /**
         * Example: with A marked default and B not, refrshItem(B) clears A's flag, sets B's, and
         * redraws B, then A. If B is already the default, the loop finds B itself, so its flag is
         * cleared and set back and B is redrawn twice.
         */
        @Override
        public void refrshItem(Address address) {
            // The old default is looked up in the list, as its row may not have been bound yet.
            defaultAddress = null;
            for (Address item : mItems) {
                if (item.isIsDefault()) {
                    defaultAddress = item;
                }
            }
            if (defaultAddress != null) {
                defaultAddress.setIsDefault(false);
            }
            address.setIsDefault(true);
            super.refrshItem(address);
            if (defaultAddress != null) {
                super.refrshItem(defaultAddress);
            }
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.sl_address;
        }
    }
}
