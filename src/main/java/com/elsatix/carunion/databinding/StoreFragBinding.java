/*
 * Exposes the views of the fragment_store layout as typed fields. A static table maps each view id
 * to a slot in the array that mapBindings fills, and the constructor casts each slot into its
 * field. The included title_bar layout becomes a nested TitleBarBinding. The layout has no
 * variables, so the binding work is limited to dirty-flag bookkeeping and passing execution on to
 * the toolbar binding. invalidateAll sets a flag and requests a rebind, and executeBindings later
 * clears the flags under the instance lock.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

public class StoreFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots: the root in 0, the included toolbar in 1, and the five views with
        // ids in 2 to 6. The count must match the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title_bar include sits under the root view at index 0, fills slot 1 and is inflated
        // from R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to the slot its view is stored in. For example, R.id.rv_store
        // lands in slot 6, which the constructor casts into rvStore.
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.tv_all_region, 3);
        sViewsWithIds.put(R.id.sv_store, 4);
        sViewsWithIds.put(R.id.line_search, 5);
        sViewsWithIds.put(R.id.rv_store, 6);
    }

    // views
    @NonNull
    public final View lineSearch;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvStore;
    @NonNull
    public final SearchView svStore;
    @Nullable
    public final TitleBarBinding toolbar;
    @NonNull
    public final TextView tvAllRegion;

    /**
     * Starts with all bits set, so the binding counts as pending before invalidateAll runs. Bit
     * 0x1 marks a toolbar-wide change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public StoreFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field, which onFieldChange sees as localFieldId 0 for the
        // toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lineSearch = (View) bindings[5];
        this.llSearch = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStore = (RecyclerView) bindings[6];
        this.svStore = (SearchView) bindings[4];
        this.toolbar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.tvAllRegion = (TextView) bindings[3];
        setRootTag(root);
        // Starting invalidated schedules a first bind pass for both this binding and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 toolbar bit is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        // field id 0 means every field changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single toolbar field does not dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a flag set during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static StoreFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_store, null, false), bindingComponent);
    }
    @NonNull
    public static StoreFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_store_0. Any other view is rejected with a
        // RuntimeException.
        if (!"layout/fragment_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreFragBinding(bindingComponent, view);
    }
    @NonNull
    public static StoreFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StoreFragBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_store, root, attachToRoot, bindingComponent);
    }

}
