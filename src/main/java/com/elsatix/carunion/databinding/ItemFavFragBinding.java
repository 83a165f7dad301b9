/*
 * Wraps an inflated favourite row in typed view fields. Each inflate overload and the one-argument
 * bind go either through DataBindingUtil or through bind with a component, and they end in the
 * constructor, which casts each slot of the mapped array to its field. mDirtyFlags is the only
 * mutable state and is read and written under the instance lock; it records whether
 * executeBindings still has to run, although that method writes nothing to the views.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.elsatix.carunion.R;

/**
 * Binds one favourite or footprint row. The root SwipeLayout sl_fav holds the delete button
 * tv_delete under the surface rl_goods; the adapters fill and wire them. The layout has no
 * variables.
 */
public class ItemFavFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags are mapped, so mapBindings gets null for included layouts.
        sIncludes = null;
        // Slot 0 is the root sl_fav and the ids take slots 1 to 4, which gives the 5 slots used in
        // the constructor; changing a slot here means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_delete, 1);
        sViewsWithIds.put(R.id.rl_goods, 2);
        sViewsWithIds.put(R.id.iv_fav, 3);
        sViewsWithIds.put(R.id.tv_goods_name, 4);
    }

    // views
    @NonNull
    public final ImageView ivFav;
    @NonNull
    public final RelativeLayout rlGoods;
    /**
     * Public root; unlike the other fields it has no id entry and comes from slot 0.
     */
    @NonNull
    public final SwipeLayout slFav;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvGoodsName;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    public ItemFavFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: nothing is watched, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivFav = (ImageView) bindings[3];
        this.rlGoods = (RelativeLayout) bindings[2];
        this.slFav = (SwipeLayout) bindings[0];
        // Drops the tag that bind matched on; setRootTag then records this binding on the root
        // view.
        this.slFav.setTag(null);
        this.tvDelete = (TextView) bindings[1];
        this.tvGoodsName = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written inside the lock and requestRebind is called outside it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag; for example, flags of
            // 1 give true and 0 gives false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags to 0 is the only effect; no view is updated.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemFavFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFavFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to check the layout
        // tag.
        return bind(inflater.inflate(R.layout.item_fav, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFavFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFavFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from item_fav, including one with a null tag, throws instead of
        // being wrapped.
        if (!"layout/item_fav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFavFragBinding(bindingComponent, view);
    }
    @NonNull
    public static ItemFavFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFavFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the parent supplies layout params and the row is
        // attached when attachToRoot is true.
        return DataBindingUtil.<ItemFavFragBinding>inflate(inflater, R.layout.item_fav, root, attachToRoot, bindingComponent);
    }

}
