/*
 * Gives typed access to the six service texts of the account grid without binding any value into
 * them. Views are located by id into a seven-slot array during construction, after bind has
 * confirmed that the root carries this layout's tag. The only state is one dirty bit that
 * invalidateAll sets and executeBindings clears, which drives hasPendingBindings.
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
 * Binds item_account_grid, the six service cells of the account list. AccountAdapter sets their
 * clicks. The layout has no variables.
 */
public class ItemAccountGridFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot order follows the puts, from tv_mine_carport at 1 to tv_mine_idea_callback at 6,
        // and the constructor casts by these same indexes, so changing one number means changing
        // its cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mine_carport, 1);
        sViewsWithIds.put(R.id.tv_mine_vip, 2);
        sViewsWithIds.put(R.id.tv_mine_vip_integration, 3);
        sViewsWithIds.put(R.id.tv_fire_activity, 4);
        sViewsWithIds.put(R.id.tv_service_center, 5);
        sViewsWithIds.put(R.id.tv_mine_idea_callback, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFireActivity;
    @NonNull
    public final TextView tvMineCarport;
    @NonNull
    public final TextView tvMineIdeaCallback;
    @NonNull
    public final TextView tvMineVip;
    @NonNull
    public final TextView tvMineVipIntegration;
    @NonNull
    public final TextView tvServiceCenter;

    /**
     * Starts at all bits set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemAccountGridFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 and the six texts; the size must exceed the largest index
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's tag cleared, passing this view to bind again throws; setRootTag links
        // the binding to the root instead.
        this.mboundView0.setTag(null);
        this.tvFireActivity = (TextView) bindings[4];
        this.tvMineCarport = (TextView) bindings[1];
        this.tvMineIdeaCallback = (TextView) bindings[6];
        this.tvMineVip = (TextView) bindings[2];
        this.tvMineVipIntegration = (TextView) bindings[3];
        this.tvServiceCenter = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the one bit the binding uses, so calling invalidateAll again before a rebind
            // leaves the same value.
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
        // Every variable id is accepted and ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is expected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags under the lock ends the pending rebind; no views are touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemAccountGridFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountGridFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // bind follows, so a layout root without the expected tag throws rather than returning a
        // binding.
        return bind(inflater.inflate(R.layout.item_account_grid, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAccountGridFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountGridFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views of other layouts and roots already bound once.
        if (!"layout/item_account_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccountGridFragBinding(bindingComponent, view);
    }
    @NonNull
    public static ItemAccountGridFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountGridFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and, if attachToRoot is true, adds the grid to root.
        return DataBindingUtil.<ItemAccountGridFragBinding>inflate(inflater, R.layout.item_account_grid, root, attachToRoot, bindingComponent);
    }

}
