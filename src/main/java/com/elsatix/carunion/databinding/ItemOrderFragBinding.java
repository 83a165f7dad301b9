/*
 * Holds typed references to the views of an order list item so callers can fill them directly; the
 * class defines no binding variables or expressions. mapBindings locates each view through the
 * id-to-slot table built in the static block, and the constructor casts each slot into its public
 * field. The dirty-flag methods follow the base class protocol, but executeBindings only clears
 * the flags. Instances come from the inflate overloads or from bind, which checks the root's
 * layout tag.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.R;

public class ItemOrderFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the first executeBindings; after that only bit 0x1 is ever
     * set, by invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout flOrder;
    @NonNull
    private final CardView cardView;
    @NonNull
    public final RelativeLayout rlOrder;
    @NonNull
    public final RecyclerView rvOrderImg;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvTotalPrice;

    public ItemOrderFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 is the root CardView and slots 1 to 5 are filled from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flOrder = (FrameLayout) bindings[5];
        this.cardView = (CardView) bindings[0];
        // Only the root is found through a binding tag, so only its tag is cleared; the other
        // views are found by id.
        this.cardView.setTag(null);
        this.rlOrder = (RelativeLayout) bindings[1];
        this.rvOrderImg = (RecyclerView) bindings[4];
        this.tvOrderId = (TextView) bindings[2];
        this.tvTotalPrice = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses; it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id and returns true without storing the value, because this binding has no
     * variables to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is all a pass does;
        // afterwards hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemOrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a null root, attachToRoot must be false and the view gets no layout params from a
        // parent.
        return DataBindingUtil.<ItemOrderFragBinding>inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check as a direct bind call.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_order, which would otherwise fail later in the
        // constructor's casts.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderFragBinding(bindingComponent, view);
    }
    static {
        // Each slot here must match the cast in the constructor; for example slot 4 is cast to
        // RecyclerView, so rv_order_img must map to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_order, 1);
        sViewsWithIds.put(R.id.tv_order_id, 2);
        sViewsWithIds.put(R.id.tv_total_price, 3);
        sViewsWithIds.put(R.id.rv_order_img, 4);
        sViewsWithIds.put(R.id.fl_order, 5);
    }
}
