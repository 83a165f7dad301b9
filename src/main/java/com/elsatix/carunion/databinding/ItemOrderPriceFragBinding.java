/*
 * Gives typed access to the four price TextViews of one order-detail row, and keeps the dirty-flag
 * state that ViewDataBinding expects even though no value is ever bound. Every inflate overload
 * ends either in DataBindingUtil.inflate with item_order_price or in bind. bind checks the root's
 * layout tag and then calls the constructor. The constructor maps the views into numbered slots,
 * stores the binding on the root and calls invalidateAll. That schedules one pass through
 * executeBindings, which only resets mDirtyFlags.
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
 * Typed view references for item_order_price: the total, freight, discount and amount paid of the
 * order detail. No variables are declared.
 */
public class ItemOrderPriceFragBinding extends ViewDataBinding {
    /**
     * Null because this layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 is the root, the rest the views found by id.
        sViewsWithIds = new SparseIntArray();
        // The number given with each id is its index in the array that mapBindings returns, and
        // the constructor reads the same indexes back, so the two must change together.
        sViewsWithIds.put(R.id.tv_total_price, 1);
        sViewsWithIds.put(R.id.tv_order_freight, 2);
        sViewsWithIds.put(R.id.tv_order_favourable, 3);
        sViewsWithIds.put(R.id.tv_order_real_price, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvOrderFavourable;
    @NonNull
    public final TextView tvOrderFreight;
    @NonNull
    public final TextView tvOrderRealPrice;
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and it stays
     * non-zero until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Passing 0 here registers no observable fields, which is why onFieldChange can return false
     * unconditionally.
     */
    public ItemOrderPriceFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root slot plus the highest id slot, 4. A smaller count would leave no
        // room for tv_order_real_price when mapBindings stores it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mboundView0 is the root itself, so this clears the layout tag that bind checks. Calling
        // bind again on the same view therefore throws.
        this.mboundView0.setTag(null);
        this.tvOrderFavourable = (TextView) bindings[3];
        this.tvOrderFreight = (TextView) bindings[2];
        this.tvOrderRealPrice = (TextView) bindings[4];
        this.tvTotalPrice = (TextView) bindings[1];
        // Stores this binding on the root under the data-binding tag key, so
        // DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this layout uses, and it stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pending-bindings pass, which ends in executeBindings and clears the flag
        // again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public static ItemOrderPriceFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a default component was set, and the value is
        // passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderPriceFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderPriceFragBinding>inflate(inflater, R.layout.item_order_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderPriceFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderPriceFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Because the parent is null, LayoutInflater ignores the root's layout_ attributes until
        // the view is added to a container.
        return bind(inflater.inflate(R.layout.item_order_price, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderPriceFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderPriceFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout carry a different tag and are rejected.
        if (!"layout/item_order_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderPriceFragBinding(bindingComponent, view);
    }
}
