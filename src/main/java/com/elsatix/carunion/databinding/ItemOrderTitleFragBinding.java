/*
 * Holds typed references to the views of an order title row: status, delivery, user name, phone
 * and address texts, a divider view and an inner layout. Callers fill these fields themselves,
 * because the class defines no binding variables and executeBindings updates no view. The
 * constructor casts the slots filled by mapBindings, using the id-to-slot table from the static
 * block, into the public fields. Instances come from the inflate overloads or from bind over the
 * item_order_title layout.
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

public class ItemOrderTitleFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so the first pass counts as pending; later only 0x1 is set, by
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Typed as a plain View because only its position and visibility matter to callers.
     */
    @NonNull
    public final View lineTitle;
    @NonNull
    public final RelativeLayout rlOrderTitle;
    @NonNull
    public final TextView tvAdress;
    @NonNull
    public final TextView tvDeliver;
    @NonNull
    public final TextView tvOrderPhone;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvUserName;

    public ItemOrderTitleFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: slot 0 is the root and slots 1 to 7 come from sViewsWithIds, assigned out
        // of order here but each matching its table entry.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.lineTitle = (View) bindings[4];
        rootLayout = (RelativeLayout) bindings[0];
        // The root is the only view located by binding tag, so it is the only one whose tag is
        // cleared.
        rootLayout.setTag(null);
        this.rlOrderTitle = (RelativeLayout) bindings[1];
        this.tvAdress = (TextView) bindings[7];
        this.tvDeliver = (TextView) bindings[3];
        this.tvOrderPhone = (TextView) bindings[6];
        this.tvOrderStatus = (TextView) bindings[2];
        this.tvUserName = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Marks a pass as pending; executeBindings has nothing to recompute, so this only
                // affects hasPendingBindings until the pass runs.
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
     * Returns true for any id and keeps nothing, since no variables exist to receive the value.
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
        // Resetting the flags is the whole pass, which lets hasPendingBindings return false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemOrderTitleFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderTitleFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the binding is created for this layout and can be
        // attached to the given parent.
        return DataBindingUtil.<ItemOrderTitleFragBinding>inflate(inflater, R.layout.item_order_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderTitleFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderTitleFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_order_title, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderTitleFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderTitleFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only roots from item_order_title carry this tag; any other view throws before the casts
        // can fail.
        if (!"layout/item_order_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderTitleFragBinding(bindingComponent, view);
    }
    static {
        // Slot numbers must agree with the casts in the constructor; for example line_title at 4
        // is read as a plain View and tv_adress at 7 as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_order_title, 1);
        sViewsWithIds.put(R.id.tv_order_status, 2);
        sViewsWithIds.put(R.id.tv_deliver, 3);
        sViewsWithIds.put(R.id.line_title, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_order_phone, 6);
        sViewsWithIds.put(R.id.tv_adress, 7);
    }
}
