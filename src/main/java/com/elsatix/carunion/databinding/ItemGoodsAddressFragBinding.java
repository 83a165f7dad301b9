/*
 * Gives typed access to the views of the address row, so a caller can fill the name, phone and
 * address or switch to the no-address placeholder without searching by id. The inflate overloads
 * either go through DataBindingUtil or inflate detached and pass the view to bind, which checks
 * the layout tag; both routes end in the constructor. The constructor casts the slots of the
 * mapped array to fields and then schedules one executeBindings, whose only work is to clear the
 * lock-guarded mDirtyFlags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.R;

/**
 * Typed view references for item_goods_address. The clickable root holds the address block
 * (name, phone, address) and the placeholder shown when there is no address. No variables are
 * declared.
 */
public class ItemGoodsAddressFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the ids: rl_addr gets 1, not 0, because slot 0 is always the root, and the
     * highest slot plus one gives the 6 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: 0 is the root, the rest the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_addr, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.rl_none_address, 5);
    }
    @NonNull
    public final RelativeLayout rlAddr;
    /**
     * The root, taken from slot 0, which has no id entry; it is a different view from rlAddr, the
     * inner address block in slot 1.
     */
    @NonNull
    public final RelativeLayout rlAddress;
    @NonNull
    public final RelativeLayout rlNoneAddress;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    /**
     * Every bit is set until invalidateAll in the constructor sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemGoodsAddressFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are declared, so there is nothing for onFieldChange to track.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rlAddr = (RelativeLayout) bindings[1];
        this.rlAddress = (RelativeLayout) bindings[0];
        // Removes the layout tag once it has been checked; setRootTag then records this binding on
        // the root view.
        this.rlAddress.setTag(null);
        this.rlNoneAddress = (RelativeLayout) bindings[5];
        this.tvAddress = (TextView) bindings[4];
        this.tvName = (TextView) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        setRootTag(root);
        // Requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock and requestRebind is called after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the value is 1, so this is true; after executeBindings
            // it is 0 and stays so until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so any id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // No view is bound here; clearing the flags only makes hasPendingBindings false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemGoodsAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent lends its layout params to the root, and the row is attached to it when
        // attachToRoot is true.
        return DataBindingUtil.<ItemGoodsAddressFragBinding>inflate(inflater, R.layout.item_goods_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGoodsAddressFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes get no parent layout params
        // before bind checks and wraps the view.
        return bind(inflater.inflate(R.layout.item_goods_address, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGoodsAddressFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsAddressFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout carry a different tag and are rejected.
        if (!"layout/item_goods_address_0".equals(view.getTag())) {
            // A tagless view also throws, with the message ending in "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsAddressFragBinding(bindingComponent, view);
    }
}
