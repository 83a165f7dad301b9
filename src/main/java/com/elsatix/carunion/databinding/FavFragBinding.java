/*
 * Wraps fragment_favorite, whose root holds an included title_bar layout and the list rv_fav. The
 * constructor maps three slots and keeps the title bar as its own nested binding, registered as
 * contained. Invalidation, pending checks and execution are all forwarded to that nested binding.
 * This binding tracks two bits: 0x1 when the title bar reports a full change and 0x2 for a full
 * invalidate. executeBindings clears both and then runs the title bar's bindings.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

/**
 * Binds fragment_favorite, shared by the favourites and footprint screens: the title bar and the
 * list rv_fav. The layout has no variables.
 */
public class FavFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under slot 0, the root, is tagged title_bar, takes slot 1 and comes
        // from R.layout.title_bar, so mapBindings puts a TitleBarBinding in that slot, not a plain
        // view.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // rv_fav takes slot 2, after the include's slot; IncludedLayouts(3) and the count passed
        // to mapBindings are both sized for three slots.
        sViewsWithIds.put(R.id.rv_fav, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvFav;
    @Nullable
    public final TitleBarBinding toolbar;

    private long mDirtyFlags = -1;

    public FavFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: local id 0 is the title bar, which is why onFieldChange switches on
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFav = (RecyclerView) bindings[2];
        this.toolbar = (TitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so its rebinds run through this binding's
        // executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so a pending 0x1 is dropped; the full-rebind bit covers
            // it.
            mDirtyFlags = 0x2L;
        }
        // Also marks the included title bar, so its views are rebound in the same pass.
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
        // Pending work inside the title bar counts too, even when this binding's own flags are
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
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
        // Any local id other than 0 falls through and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        // field id 0 means every field changed
        if (fieldId == BR._all) {
            synchronized (this) {
                // OR keeps a 0x2 that is already set; returning true tells the base class that a
                // rebind is needed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the title bar binds its own views in the same pass
        // as this binding.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static FavFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_favorite, null, false), bindingComponent);
    }
    @NonNull
    public static FavFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_favorite_0".equals(view.getTag())) {
            // A view with no tag also fails equals and throws, with null in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavFragBinding(bindingComponent, view);
    }
    @NonNull
    public static FavFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FavFragBinding>inflate(inflater, R.layout.fragment_favorite, root, attachToRoot, bindingComponent);
    }

}
