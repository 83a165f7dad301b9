/*
 * Shows one shopping record in a list row of three views: a RelativeLayout root, a TextView for
 * the order id and a TextView for the credit. setShoppingRecord or setVariable stores the record,
 * marks bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings then reads the order id and
 * credit and writes both views. The view model can be set and read back but takes no part in the
 * pass. All dirty-bit access synchronizes on this, and the static inflate and bind methods verify
 * the layout tag before constructing the binding.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

public class ItemShoppingRecordFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id-only views, every bound view is located by its binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView tvPresentName;
    // variables
    @Nullable
    private com.elsatix.carunion.bean.ShoppingRecord mShoppingRecord;
    @Nullable
    private com.elsatix.carunion.present.history.HistoryViewModel mViewModel;

    public ItemShoppingRecordFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, slot 1 the order id view and slot 2 the credit view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tag used for mapping is cleared once the view is held, freeing getTag for other
        // code.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPresentName = (android.widget.TextView) bindings[1];
        this.tvPresentName.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes both views even with no record set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is needed: it is part of the mask 0x5 tested in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong class throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.shoppingRecord == variableId) {
            setShoppingRecord((com.elsatix.carunion.bean.ShoppingRecord) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.elsatix.carunion.present.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShoppingRecord(@Nullable com.elsatix.carunion.bean.ShoppingRecord ShoppingRecord) {
        this.mShoppingRecord = ShoppingRecord;
        synchronized(this) {
            // Marks the record bit without dropping other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shoppingRecord);
        super.requestRebind();
    }
    @Nullable
    public com.elsatix.carunion.bean.ShoppingRecord getShoppingRecord() {
        return mShoppingRecord;
    }
    public void setViewModel(@Nullable com.elsatix.carunion.present.history.HistoryViewModel ViewModel) {
        // Stores the view model only; with no dirty bit and no rebind, no view changes from this
        // call.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.elsatix.carunion.present.history.HistoryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered with the superclass, so there is nothing to react
        // to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock lets a bit set by a concurrent setter stand for a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsatix.carunion.bean.ShoppingRecord shoppingRecord = mShoppingRecord;
        java.lang.String shoppingRecordOrderId = null;
        int shoppingRecordCredit = 0;
        java.lang.String shoppingRecordCreditMboundView2AndroidStringTextCreditPresent = null;
        // Bit 0x1 or 0x4 triggers the update; 0x2 alone does not.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null record leaves the order id null and the credit 0.
                if (shoppingRecord != null) {
                    // read shoppingRecord.orderId
                    shoppingRecordOrderId = shoppingRecord.getOrderId();
                    // read shoppingRecord.credit
                    shoppingRecordCredit = shoppingRecord.getCredit();
                }


                // read ("") + (shoppingRecord.credit)
                shoppingRecordCreditMboundView2AndroidStringTextCreditPresent = ("") + (shoppingRecordCredit);


                // read (("") + (shoppingRecord.credit)) + (@string/text_credit_present)
                shoppingRecordCreditMboundView2AndroidStringTextCreditPresent = (shoppingRecordCreditMboundView2AndroidStringTextCreditPresent) + (mboundView2.getResources().getString(R.string.text_credit_present));
        }
        // Example: credit 30 yields "30" immediately followed by the text_credit_present string; a
        // null record yields "0" plus that string, and the order id view receives null.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shoppingRecordCreditMboundView2AndroidStringTextCreditPresent);
            // The order id goes into the view held as tvPresentName, slot 1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPresentName, shoppingRecordOrderId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemShoppingRecordFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShoppingRecordFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_shopping_credit and attaches it to root when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<ItemShoppingRecordFragBinding>inflate(inflater, R.layout.item_shopping_credit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShoppingRecordFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShoppingRecordFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_shopping_credit, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShoppingRecordFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShoppingRecordFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException naming its tag.
        if (!"layout/item_shopping_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShoppingRecordFragBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shoppingRecord
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
