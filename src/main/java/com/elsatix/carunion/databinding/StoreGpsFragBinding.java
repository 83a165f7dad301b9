/*
 * Exposes the map view and the included title bar of the fragment_mall_gps layout as typed fields,
 * and holds an optional StoreGpsViewModel. mapBindings fills a three-slot array: the root in 0,
 * the toolbar binding in 1 and the map view in 2. The constructor casts these slots into fields
 * and then invalidates everything. setVariable sends the viewModel id to setViewModel and refuses
 * any other id. executeBindings clears the dirty flags and runs only the toolbar's bindings.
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

import com.amap.api.maps2d.MapView;
import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.main.store.gps.StoreGpsViewModel;

public class StoreGpsFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three slots must match the 3 passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // R.id.mv_store_gps is stored in slot 2, which becomes mvStoreGps.
        sViewsWithIds.put(R.id.mv_store_gps, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MapView mvStoreGps;
    @Nullable
    public final TitleBarBinding toolbar;
    // variables
    @Nullable
    private StoreGpsViewModel mViewModel;

    /**
     * Bit 0x1 marks a toolbar-wide change and 0x4 a full invalidation. The initial -1 keeps the
     * binding pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public StoreGpsFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives one observed field, which arrives in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag removes the layout tag that bind checked, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mvStoreGps = (MapView) bindings[2];
        this.toolbar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Invalidating here schedules the first bind pass for this binding and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending 0x1 bit with the full-invalidation bit.
            mDirtyFlags = 0x4L;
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
        // A pending toolbar rebind also makes this binding report pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the generated id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((StoreGpsViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StoreGpsViewModel ViewModel) {
        // This only stores the reference. It does not set a dirty bit or request a rebind.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public StoreGpsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only the toolbar is observed; every other id reports no change.
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        // field id 0 means every field changed
        if (fieldId == BR._all) {
            synchronized (this) {
                // OR keeps any other pending bits, and returning true asks for a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change made during the pass is
            // bound on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static StoreGpsFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreGpsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching it, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_mall_gps, null, false), bindingComponent);
    }
    @NonNull
    public static StoreGpsFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreGpsFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_mall_gps_0, otherwise a RuntimeException is
        // thrown.
        if (!"layout/fragment_mall_gps_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreGpsFragBinding(bindingComponent, view);
    }
    @NonNull
    public static StoreGpsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreGpsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_mall_gps into root when attachToRoot is true and
        // returns the binding for it.
        return (StoreGpsFragBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_mall_gps, root, attachToRoot, bindingComponent);
    }

}
