/*
 * Caches typed references to the views of one goods card, so a caller can set the photo, name and
 * price and react to taps on the card itself. Every inflate and bind route ends in the
 * constructor, which maps the tree once into four slots and casts each one to its field. The
 * lock-guarded mDirtyFlags is the only state; invalidateAll raises it, executeBindings lowers it
 * and hasPendingBindings reads it, and no view text or image is set here.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsatix.carunion.R;

/**
 * Typed view references for item_hot_good, one goods card of the mall: the clickable card root,
 * the photo, the name and the price. No variables are declared.
 */
public class ItemHotGoodsFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root card and the three ids fill slots 1 to 3; a new view needs an id here,
     * a larger count in mapBindings and a matching cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 is the root, the rest the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hot_goods, 1);
        sViewsWithIds.put(R.id.tv_hot_goods_name, 2);
        sViewsWithIds.put(R.id.tv_hot_goods_price, 3);
    }
    /**
     * The public root from slot 0; it has no id entry in the map.
     */
    @NonNull
    public final CardView cvGoods;
    @NonNull
    public final ImageView ivHotGoods;
    @NonNull
    public final TextView tvHotGoodsName;
    @NonNull
    public final TextView tvHotGoodsPrice;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemHotGoodsFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, so onFieldChange never has a field of its own to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cvGoods = (CardView) bindings[0];
        // Clears the tag that bind checked; setRootTag then records this binding on the same view.
        this.cvGoods.setTag(null);
        this.ivHotGoods = (ImageView) bindings[1];
        this.tvHotGoodsName = (TextView) bindings[2];
        this.tvHotGoodsPrice = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag changes inside the lock and the rebind is requested outside it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, 1 after construction gives true; 0 after executeBindings gives false
            // until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so any id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this binding is never marked dirty by a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // No view is bound here; clearing the flags only makes hasPendingBindings false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemHotGoodsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null default component is passed on as is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotGoodsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the parent, so its layout params apply to the card, and
        // it attaches the card when attachToRoot is true.
        return DataBindingUtil.<ItemHotGoodsFragBinding>inflate(inflater, R.layout.item_hot_good, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHotGoodsFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotGoodsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: the card's layout_ attributes get no parent layout params, and bind
        // checks the tag afterwards.
        return bind(inflater.inflate(R.layout.item_hot_good, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHotGoodsFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotGoodsFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout carry a different tag and are rejected.
        if (!"layout/item_hot_good_0".equals(view.getTag())) {
            // A view with no tag is rejected as well, and its tag prints as null in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotGoodsFragBinding(bindingComponent, view);
    }
}
