/*
 * Binds the fragment_brand layout: it finds the root LinearLayout, the IndexableLayout with id
 * rl_brand and an included title_bar layout, and exposes them as fields. Instances come from the
 * static inflate or bind methods, which all reach the constructor. The constructor maps the views,
 * marks every binding dirty and schedules a rebind. The dirty-flag word is shared under the
 * instance lock by the toolbar change callback, invalidateAll and executeBindings, and each rebind
 * also runs the included toolbar binding.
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

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.mycar.BrandViewModel;

import me.yokeyword.indexablerv.IndexableLayout;

public class BrandFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final IndexableLayout rlBrand;
    @Nullable
    public final TitleBarBinding toolbar;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4 (bit 1 means
     * the toolbar changed, bit 4 means a full rebind).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BrandViewModel mViewModel;

    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // rl_brand has no binding expression, so it is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.rl_brand, 2);
    }

    public BrandFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; local id 0 is the toolbar, which
        // onFieldChange routes to onChangeToolbar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBrand = (IndexableLayout) bindings[2];
        this.toolbar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view, so a later lookup of the root finds it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks this binding and the included toolbar as fully dirty, then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the toolbar still has changes to apply; the local flags are
     * checked first, under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BrandViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; executeBindings reads nothing from it, so no rebind is requested
     * here.
     */
    public void setViewModel(@Nullable BrandViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public BrandViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Reacts only to whole-object notifications (BR._all); any other field id returns false, and
     * the change is not treated as needing a rebind.
     */
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Takes and clears the flags under the lock, then runs the toolbar's pending bindings; this
     * layout has no expressions of its own.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static BrandFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_brand through DataBindingUtil, which attaches the view to root only
        // when attachToRoot is true.
        return (BrandFragBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_brand, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BrandFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then binds the new view.
        return bind(inflater.inflate(R.layout.fragment_brand, null, false), bindingComponent);
    }

    @NonNull
    public static BrandFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as the root of fragment_brand; any other view, including one
        // with no tag, gets a RuntimeException.
        if ("layout/fragment_brand_0".equals(view.getTag())) {
            return new BrandFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
