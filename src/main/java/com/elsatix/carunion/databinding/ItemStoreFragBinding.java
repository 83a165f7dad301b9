/*
 * Exposes one store row's card root, logo ImageView and three TextViews as public fields; the
 * binding itself sets no values. bind and the inflate overloads all reach the constructor, either
 * directly after the tag check or through DataBindingUtil.inflate for item_store. The constructor
 * maps five slots, keeps the CardView root as a public field and leaves one rebind pending.
 * executeBindings then just resets mDirtyFlags.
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
 * Binds one store row. The root CardView cv_store is the click target; StoreAdapter fills the logo
 * and the three texts itself. The layout has no variables.
 */
public class ItemStoreFragBinding extends ViewDataBinding {

    /**
     * Null because item_store contains no include tags, so no nested binding is created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the indexes the constructor casts from the bindings array; slot 0 is
        // the root card.
        sViewsWithIds.put(R.id.iv_store, 1);
        sViewsWithIds.put(R.id.tv_store_name, 2);
        sViewsWithIds.put(R.id.tv_store_adress, 3);
        sViewsWithIds.put(R.id.tv_store_phone, 4);
    }

    // views
    @NonNull
    public final CardView cvStore;
    @NonNull
    public final ImageView ivStore;
    @NonNull
    public final TextView tvStoreAdress;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvStorePhone;

    /**
     * Initial -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemStoreFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers 0 observable fields, so onFieldChange never has a local id to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The root is the card itself and is exposed as the public cvStore, whereas the other row
        // bindings keep their roots private.
        this.cvStore = (CardView) bindings[0];
        // Drops the layout/item_store_0 tag that bind matched, so calling bind on this card again
        // would throw.
        this.cvStore.setTag(null);
        this.ivStore = (ImageView) bindings[1];
        this.tvStoreAdress = (TextView) bindings[3];
        this.tvStoreName = (TextView) bindings[2];
        this.tvStorePhone = (TextView) bindings[4];
        // Registers the binding under the root's data-binding tag key, so
        // DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that reaches executeBindings, which clears the 0x1 set above.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing inside one lock keeps an invalidateAll from another thread from
            // landing between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemStoreFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoreFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the card's layout_ attributes from item_store get no LayoutParams
        // until the card is added to a container.
        return bind(inflater.inflate(R.layout.item_store, null, false), bindingComponent);
    }
    @NonNull
    public static ItemStoreFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoreFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose plain tag is exactly layout/item_store_0 passes. A null tag, or a card
        // whose tag the constructor has already cleared, fails.
        if (!"layout/item_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreFragBinding(bindingComponent, view);
    }
    @NonNull
    public static ItemStoreFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoreFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the list or another parent here lets the card's layout_ attributes produce
        // LayoutParams.
        return DataBindingUtil.<ItemStoreFragBinding>inflate(inflater, R.layout.item_store, root, attachToRoot, bindingComponent);
    }

}
