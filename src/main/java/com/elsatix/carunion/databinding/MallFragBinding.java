/*
 * Exposes the mall screen's toolbar, search view, refresh layout and goods list as public fields
 * and keeps the LinearLayout root private. Every factory method ends in the constructor, either
 * through DataBindingUtil.inflate for fragment_mall or through bind after its tag check. The
 * constructor maps five slots, saves the binding on the root and calls invalidateAll. The pass
 * that this schedules reaches executeBindings, which only resets mDirtyFlags, because no values
 * are bound and no observable fields are tracked.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elsatix.carunion.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_mall: its own Toolbar (the mall tab sets it as the action bar), the search view
 * over it, and the goods grid rv_mall inside the refresh layout. The layout has no variables.
 */
public class MallFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor casts. For example, bindings[1] is cast to
        // Toolbar, so a mismatched slot here gives a ClassCastException at construction.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_mall, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMall;
    @NonNull
    public final MaterialSearchView searchView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * All bits are set at creation, then reduced to 0x1 by invalidateAll and to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public MallFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids above at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag held layout/fragment_mall_0, and clearing it means a second bind on
        // this root fails the check below.
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        // mapBindings walks the whole view tree, so rv_mall gets its own slot even though it sits
        // inside the refresh layout.
        this.rvMall = (RecyclerView) bindings[4];
        this.searchView = (MaterialSearchView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind scheduled, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the constructor), so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MallFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so its layout_ attributes are ignored until a
        // container adds it.
        return bind(inflater.inflate(R.layout.fragment_mall, null, false), bindingComponent);
    }
    @NonNull
    public static MallFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_mall, including one whose tag is null.
        if (!"layout/fragment_mall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallFragBinding(bindingComponent, view);
    }
    @NonNull
    public static MallFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the root's layout_ attributes apply even when attachToRoot is false.
        return DataBindingUtil.<MallFragBinding>inflate(inflater, R.layout.fragment_mall, root, attachToRoot, bindingComponent);
    }

}
