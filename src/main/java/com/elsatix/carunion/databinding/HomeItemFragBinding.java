/*
 * Binds the home item layout with its top and bottom rows. It captures the root LinearLayout and
 * four text views and accepts a HomeViewModel, but registers no observables and writes nothing to
 * the views. The dirty flags only record whether a pass is still pending, and executeBindings
 * clears them without doing other work.
 */
package com.elsatix.carunion.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

@SuppressWarnings("unchecked")
public class HomeItemFragBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All four text views are located by id in slots 1 to 4; none carries a binding
        // expression.
        sViewsWithIds.put(R.id.tv_start, 1);
        sViewsWithIds.put(R.id.tv_gps, 2);
        sViewsWithIds.put(R.id.tv_check, 3);
        sViewsWithIds.put(R.id.tv_member, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCheck;
    @NonNull
    public final android.widget.TextView tvGps;
    @NonNull
    public final android.widget.TextView tvMember;
    @NonNull
    public final android.widget.TextView tvStart;
    // variables
    @Nullable
    private com.elsatix.carunion.main.home.HomeViewModel mViewModel;

    /**
     * Starts with every bit set; the constructor narrows it to 0x2, the only bit any method sets
     * afterwards.
     */
    private long mDirtyFlags = -1L;

    public HomeItemFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are registered, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and the four text views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCheck = (android.widget.TextView) bindings[3];
        this.tvGps = (android.widget.TextView) bindings[2];
        this.tvMember = (android.widget.TextView) bindings[4];
        this.tvStart = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and makes hasPendingBindings true until the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.elsatix.carunion.main.home.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.elsatix.carunion.main.home.HomeViewModel ViewModel) {
        // Stores the model without setting a flag or requesting a rebind, since executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.elsatix.carunion.main.home.HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, as no field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HomeItemFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static HomeItemFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_home_top_bottom and returns the binding created for it.
        return android.databinding.DataBindingUtil.<HomeItemFragBinding>inflate(inflater, com.elsatix.carunion.R.layout.item_home_top_bottom, root, attachToRoot, bindingComponent);

    }
    @NonNull
    public static HomeItemFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static HomeItemFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then lets bind check the root tag.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.item_home_top_bottom, null, false), bindingComponent);

    }
    @NonNull
    public static HomeItemFragBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeItemFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not layout/item_home_top_bottom_0 throws a RuntimeException.
        if (!"layout/item_home_top_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeItemFragBinding(bindingComponent, view);
    }
}
