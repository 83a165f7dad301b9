/*
 * Holds typed references to the views of one cart row, so callers do not look them up by id again.
 * Every inflate and bind path ends in the constructor, which has the library walk the view tree
 * once, fill one array slot per mapped id and cast each slot to its field. The only mutable state
 * is mDirtyFlags, guarded by the instance lock: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports whether it is non-zero, although this class never writes any view
 * content.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.elsatix.carunion.R;

/**
 * Typed view references for item_cart. The root is the row's SwipeLayout (id sl_cart); its bottom
 * view is the delete button, its surface the check box, photo, name, price and quantity. No
 * variables are declared.
 */
public class ItemCartFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; these numbers must
     * match the casts in the constructor, so adding a view means a new id here, a larger slot
     * count in mapBindings and a new cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 is the root, the rest the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_delete, 1);
        sViewsWithIds.put(R.id.cb_select, 2);
        sViewsWithIds.put(R.id.iv_cart, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_quality, 6);
    }
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final ImageView ivCart;
    /**
     * The root is private; callers reach it through getRoot().
     */
    @NonNull
    private final SwipeLayout slCart;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvQuality;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public ItemCartFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed fields; with 0 nothing is watched, which is
        // why onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cbSelect = (CheckBox) bindings[2];
        this.ivCart = (ImageView) bindings[3];
        this.slCart = (SwipeLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag records this binding on the
        // root view so it can be found from that view later.
        this.slCart.setTag(null);
        this.tvDelete = (TextView) bindings[1];
        this.tvName = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[5];
        this.tvQuality = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written inside the lock and the rebind is requested outside it;
        // executeBindings later sets the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 1 and this returns true; once
            // executeBindings has run it is 0 and the answer stays false until the next
            // invalidateAll.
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
        // No observable is registered, so no change can mark this binding dirty.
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
    public static ItemCartFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null; the nullable component is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCartFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so the parent's layout params apply
        // to the root, and it attaches the row when attachToRoot is true.
        return DataBindingUtil.<ItemCartFragBinding>inflate(inflater, R.layout.item_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCartFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCartFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes get no parent
        // layout params; bind then checks the tag and wraps the view.
        return bind(inflater.inflate(R.layout.item_cart, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCartFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCartFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout carry a different tag and are rejected.
        if (!"layout/item_cart_0".equals(view.getTag())) {
            // A view with no tag fails too, giving the message "view tag isn't correct on
            // view:null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCartFragBinding(bindingComponent, view);
    }
}
