/*
 * Gives typed access to the views of the item_spec layout: a RelativeLayout root, an image and
 * four text views. Every static inflate and bind path ends in the constructor, and bind has
 * already checked the view's layout tag by then. The constructor takes each view from the array
 * that mapBindings fills. No variables or observed fields exist, so mDirtyFlags only records
 * whether a pass is pending: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsatix.carunion.R;

public class GoodsSpecFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.ImageView ivArraw;
    @NonNull
    public final android.widget.RelativeLayout rlSpec;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvSpec;
    @NonNull
    public final android.widget.TextView tvSpecName;
    @NonNull
    public final android.widget.TextView tvTitleNum;

    static {
        sIncludes = null;

        // Gives each id its slot in the bindings array, where slot 0 is the root, so tv_spec lands
        // in bindings[1] and tv_title_num in bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_spec, 1);
        sViewsWithIds.put(R.id.tv_spec_name, 2);
        sViewsWithIds.put(R.id.iv_arraw, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_title_num, 5);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public GoodsSpecFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0);
        // Size 6 covers the root plus the five ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivArraw = (android.widget.ImageView) bindings[3];
        this.rlSpec = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag attaches this binding to the
        // root view.
        this.rlSpec.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[4];
        this.tvSpec = (android.widget.TextView) bindings[1];
        this.tvSpecName = (android.widget.TextView) bindings[2];
        this.tvTitleNum = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Replaces the initial -1, which has every bit set, with the single pending bit and
        // schedules the first executeBindings pass.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static GoodsSpecFragBinding inflate(@NonNull final android.view.LayoutInflater inflater, final @Nullable android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsSpecFragBinding inflate(@NonNull final android.view.LayoutInflater inflater, final @Nullable android.view.ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (GoodsSpecFragBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.elsatix.carunion.R.layout.item_spec, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsSpecFragBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsSpecFragBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // still runs.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.item_spec, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsSpecFragBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public @NonNull
    static GoodsSpecFragBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here, such as item_goods_top with its tag
        // layout/item_goods_top_0. So does a view with a null tag, and the exception message shows
        // the tag it found.
        if (!"layout/item_spec_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsSpecFragBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock means an invalidateAll that runs after this point
            // keeps its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
