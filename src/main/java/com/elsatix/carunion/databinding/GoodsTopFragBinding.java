/*
 * Exposes the views of the item_goods_top layout, a Banner and four text views under a private
 * RelativeLayout root, as typed fields. Every inflate overload leads either to bind or to
 * DataBindingUtil. The constructor then takes the views from the array that mapBindings builds
 * from the id table below. With no variables to bind, a rebind only clears mDirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsatix.carunion.R;

public class GoodsTopFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final com.youth.banner.Banner banImg;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvGoodsFavorite;
    @NonNull
    public final android.widget.TextView tvGoodsName;
    @NonNull
    public final android.widget.TextView tvGoodsPrice;
    @NonNull
    public final android.widget.TextView tvGoodsSaleNum;

    static {
        sIncludes = null;

        // Slot numbers run from 1 to 5 in the order listed, with slot 0 reserved for the root, so
        // ban_img is bindings[1] and tv_goods_favorite is bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ban_img, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_goods_price, 3);
        sViewsWithIds.put(R.id.tv_goods_sale_num, 4);
        sViewsWithIds.put(R.id.tv_goods_favorite, 5);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public GoodsTopFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers the root plus five mapped ids, so another id in the table would need this
        // number raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.banImg = (com.youth.banner.Banner) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag now that bind has checked it, before setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.tvGoodsFavorite = (android.widget.TextView) bindings[5];
        this.tvGoodsName = (android.widget.TextView) bindings[2];
        this.tvGoodsPrice = (android.widget.TextView) bindings[3];
        this.tvGoodsSaleNum = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks a pending pass and is the only bit invalidateAll sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because the field
            // starts at -1 and the constructor then sets 0x1.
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
    public static GoodsTopFragBinding inflate(@NonNull final android.view.LayoutInflater inflater, final @Nullable android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsTopFragBinding inflate(@NonNull final android.view.LayoutInflater inflater, final @Nullable android.view.ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (GoodsTopFragBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.elsatix.carunion.R.layout.item_goods_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsTopFragBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsTopFragBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // With a null parent the root gets no layout params from a container, and the result still
        // passes the tag check in bind.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.item_goods_top, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsTopFragBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public @NonNull
    static GoodsTopFragBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails the same way as a wrong one, since the literal is the receiver of
        // equals, and the message then ends in view:null.
        if (!"layout/item_goods_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsTopFragBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting the flags inside the lock keeps a concurrent invalidateAll
            // from being wiped out by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
