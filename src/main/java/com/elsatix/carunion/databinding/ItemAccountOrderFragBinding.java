/*
 * Gives typed access to the four order shortcut texts of the account list and binds no data.
 * Construction maps the root and the four texts out of a five-slot array after bind has checked
 * the root's layout tag. The class keeps only one dirty bit, raised by invalidateAll and cleared
 * by executeBindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsatix.carunion.R;

/**
 * Binds item_account_order, the order shortcuts of the account list. AccountAdapter sets their
 * clicks. The layout has no variables.
 */
public class ItemAccountOrderFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_to_pay is 1, tv_to_receive 2, tv_to_write 3 and tv_return 4; the constructor's casts
        // rely on these indexes.
        sViewsWithIds.put(R.id.tv_to_pay, 1);
        sViewsWithIds.put(R.id.tv_to_receive, 2);
        sViewsWithIds.put(R.id.tv_to_write, 3);
        sViewsWithIds.put(R.id.tv_return, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvReturn;
    @NonNull
    public final TextView tvToPay;
    @NonNull
    public final TextView tvToReceive;
    @NonNull
    public final TextView tvToWrite;

    /**
     * All bits are set at first; invalidateAll then leaves 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemAccountOrderFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root at 0 and the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag means bind refuses this view afterwards; setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.tvReturn = (TextView) bindings[4];
        this.tvToPay = (TextView) bindings[1];
        this.tvToReceive = (TextView) bindings[2];
        this.tvToWrite = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there is nothing to update selectively.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        // Always true without storing anything, so no variable set here reaches the views.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots were reserved in the constructor, so no observable reports changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped to zero under the lock, which is the whole rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemAccountOrderFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountOrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated with no parent before bind validates it.
        return bind(inflater.inflate(R.layout.item_account_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAccountOrderFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountOrderFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root this class already bound, throws.
        if (!"layout/item_account_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccountOrderFragBinding(bindingComponent, view);
    }
    @NonNull
    public static ItemAccountOrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountOrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and optional attachment to root are done by DataBindingUtil.
        return DataBindingUtil.<ItemAccountOrderFragBinding>inflate(inflater, R.layout.item_account_order, root, attachToRoot, bindingComponent);
    }

}
