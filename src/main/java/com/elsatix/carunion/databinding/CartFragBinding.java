/*
 * Binds the fragment_cart layout to Java fields, so the pay button, the cart list and the included
 * title bar binding can be used from code. A view reaches the constructor through bind or one of
 * the inflate overloads. The constructor maps the view tree into slots, registers the title bar as
 * a child binding and calls invalidateAll, so the first rebind pass starts with dirty bits set.
 * Dirty state lives in mDirtyFlags and is guarded by the instance lock. executeBindings clears
 * that state and only runs the title bar's pending work, since no variables are stored here.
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

public class CartFragBinding extends ViewDataBinding { 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all; slot 0 is the root view, which includes title_bar, and that include's
        // binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.elsatix.carunion.R.layout.title_bar});
        // mapBindings finds these two views by id and puts btn_pay in slot 2 and rv_cart in slot
        // 3, which the constructor casts back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elsatix.carunion.R.id.btn_pay, 2);
        sViewsWithIds.put(com.elsatix.carunion.R.id.rv_cart, 3);
    }
    @NonNull
    public final android.widget.Button btnPay;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCart;
    @Nullable
    public final TitleBarBinding toolbar;

    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it: 0x1
     * marks a title bar change and 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1L;
    public CartFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, id 0, which onFieldChange sends to the title bar handler.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnPay = (android.widget.Button) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvCart = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll reaches into toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included title bar is invalidated as well, so a full refresh reaches its views too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        // Only a whole-object change sets bit 0x1; returning true lets the base class schedule a
        // rebind, and any other field id causes none.
        if (fieldId == com.elsatix.carunion.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    @NonNull
    public static CartFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil
            .<CartFragBinding>inflate(inflater, com.elsatix.carunion.R.layout.fragment_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CartFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the same tag
        // check applies.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.fragment_cart, null, false), bindingComponent);
    }
    @NonNull
    public static CartFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag; an untagged view fails with the
        // message ending in "view:null".
        if (!"layout/fragment_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartFragBinding(bindingComponent, view);
    }
}
