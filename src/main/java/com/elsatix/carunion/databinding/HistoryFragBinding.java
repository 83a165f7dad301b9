/*
 * Gives typed access to the fragment_history layout: an included title_bar, a TabLayout, a
 * SmartRefreshLayout and a RecyclerView under a RelativeLayout root. The included TitleBarBinding
 * is registered as a contained binding and observed as local field 0. Invalidation, pending checks
 * and rebinds therefore travel from this binding into it. Own state is two bits in mDirtyFlags:
 * invalidateAll sets 0x2, and a whole-object change reported by the toolbar sets 0x1.
 * executeBindings clears both before rebinding the toolbar.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

public class HistoryFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHistory;
    @NonNull
    public final android.support.design.widget.TabLayout tlHistory;
    @Nullable
    public final TitleBarBinding toolbar;

    static {
        // Five slots: root 0, the title_bar binding 1, then tl_history 2, refreshLayout 3 and
        // rv_history 4 as listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_history, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_history, 4);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public HistoryFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The casts below rely on each view sitting in the slot given by the tables above, for
        // example the RecyclerView in slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it and before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.rvHistory = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tlHistory = (android.support.design.widget.TabLayout) bindings[2];
        this.toolbar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding, matching the one observed field
        // reserved by the 1 passed to super.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits rather than or-ing them, since 0x2 already calls for a
            // complete pass. The toolbar is then invalidated on its own.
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
        // Reached only when the own flags are 0, so the toolbar's state decides the answer when
        // nothing is pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the only observed field, and any other id falls
                // through to false.
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        // For example, a toolbar reporting BR._all turns flags of 0 into 0x1 and returns true,
        // which tells the base class a rebind is needed. Other field ids leave the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static HistoryFragBinding inflate(@NonNull final android.view.LayoutInflater inflater, final @Nullable android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryFragBinding inflate(@NonNull final android.view.LayoutInflater inflater, final @Nullable android.view.ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (HistoryFragBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HistoryFragBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryFragBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_history, null, false), bindingComponent);
    }

    @NonNull
    public static HistoryFragBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public @NonNull
    static HistoryFragBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Views inflated from other layouts, or untagged ones, are rejected here before any cast
        // in the constructor could fail.
        if (!"layout/fragment_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryFragBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock leaves any bit set by a later invalidateAll or toolbar
            // change for the next pass.
            mDirtyFlags = 0;
        }
        // Runs after the flags are read and reset, so the nested title bar is rebound in the same
        // pass.
        executeBindingsOn(toolbar);
    }
}
