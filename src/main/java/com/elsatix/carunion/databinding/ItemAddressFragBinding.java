/*
 * Binds the item_address layout to an Address and an AddressViewModel: two text views show the
 * address name and address text, a label view is visible only for a default address, and two
 * clickable areas forward clicks to the view model. Each setter stores its value, sets a dirty bit
 * under the object's lock and requests a rebind. executeBindings later takes and clears those bits
 * and updates only the views they cover. Click handlers read the current fields when the click
 * happens, so a new view model needs no rebinding. Instances come from the static inflate or bind
 * methods, which accept only a root view carrying this layout's tag.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.address.AddressViewModel;
import com.elsatix.carunion.bean.Address;

public class ItemAddressFragBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions; mapBindings stores them at indices 6 and
        // 7, after the root at 0 and the expression-bound views at 1 to 5, which is why the array
        // at the constructor has 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_wrapper, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
    }
    // views
    @NonNull
    public final LinearLayout bottomWrapper;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    public final SwipeLayout slAddress;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvCarPlate;
    /**
     * Shown with VISIBLE or GONE depending on address.isIsDefault(); executeBindings never changes
     * its text.
     */
    @NonNull
    public final TextView tvDffault;
    // variables
    @Nullable
    private Address mAddress;
    @Nullable
    private AddressViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 carries source id 1 and mCallback2 source id 2; both call
     * _internalCallbackOnClick, which chooses the view-model action by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemAddressFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns every bound view, indexed by its slot, so the casts
        // below rely on the layout's view types matching these slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomWrapper = (LinearLayout) bindings[6];
        this.ivArrow = (ImageView) bindings[7];
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag that mapBindings used to find this view, so the tag no longer holds
        // binding data.
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.slAddress = (SwipeLayout) bindings[0];
        this.slAddress.setTag(null);
        this.tvCarName = (TextView) bindings[3];
        this.tvCarName.setTag(null);
        this.tvCarPlate = (TextView) bindings[4];
        this.tvCarPlate.setTag(null);
        this.tvDffault = (TextView) bindings[5];
        this.tvDffault.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so text and listeners are applied without any setter being
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but it lies inside the 0x5 mask, so a full refresh still
                // rebinds the text and label as well as the listeners; bit 0x2 is not needed
                // because executeBindings never tests it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: address, 15: viewModel
        if (BR.address == variableId) {
            setAddress((Address) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddressViewModel) variable);
        }
        else {
            // Any id other than address or viewModel is reported as not handled; a matched id with
            // a value of the wrong type fails at the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new address refreshes both text views and
            // the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Nullable
    public Address getAddress() {
        return mAddress;
    }

    public void setViewModel(@Nullable AddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2 alone, so a new view model changes no
            // view; clicks pick it up because the handlers read mViewModel when they run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public AddressViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter that runs during binding
            // leaves a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        int addressIsDefaultViewVISIBLEViewGONE = 0;
        boolean addressIsDefault = false;
        com.elsatix.carunion.bean.Address address = mAddress;
        java.lang.String addressName = null;
        java.lang.String addressAddress = null;
        com.elsatix.carunion.account.address.AddressViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null address the name and address stay null and isDefault stays false, so
            // both text views are cleared and the label is hidden.
            if (address != null) {
                // read address.name
                addressName = address.getName();
                // read address.isDefault
                addressIsDefault = address.isIsDefault();
                // read address.address
                addressAddress = address.getAddress();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(addressIsDefault) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read address.isDefault ? View.VISIBLE : View.GONE
                addressIsDefaultViewVISIBLEViewGONE = addressIsDefault ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only the 0x4 bit, set by invalidateAll, attaches the listeners, so changing the address
        // or view model does not re-attach them.
        if ((0x4L & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // Example: an address whose isIsDefault() is true makes the label VISIBLE; false or a null
        // address gives GONE, which also removes it from the layout.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, addressName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPlate, addressAddress);
            this.tvDffault.setVisibility(addressIsDefaultViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mboundView1 and id 2 from mboundView2; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // address
                com.elsatix.carunion.bean.Address address = mAddress;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.carunion.account.address.AddressViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The address may be null here if none was set; a null view model makes the
                    // click do nothing.
                    viewModel.onDeleteAddress(address);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // address
                com.elsatix.carunion.bean.Address address = mAddress;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.carunion.account.address.AddressViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Same null rules as the other branch: a null view model ignores the click,
                    // and a null address is passed on as it is.
                    viewModel.onClickAddress(address);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ItemAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating against a parent gives the root that parent's layout parameters; attachToRoot
        // decides whether it is also added to the parent.
        return DataBindingUtil.<ItemAddressFragBinding>inflate(inflater, com.elsatix.carunion.R.layout.item_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddressFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.item_address, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAddressFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_address_0"; a view from any other layout throws
        // before a binding is built.
        if (!"layout/item_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressFragBinding(bindingComponent, view);
    }
}
