/*
 * Binds the item_bind_audi layout to one MHCarAudi and a BindListViewModel: the text view shows
 * the entry's style name and a click on the root view passes that entry to the view model's
 * selectAudi. Setters store a value, set a dirty bit under the object's lock and request a rebind.
 * executeBindings then takes and clears the bits and refreshes the text when the entry or the
 * initial bit is set. The click handler reads both fields when the click happens, so replacing the
 * view model needs no rebind. The static inflate and bind methods build instances and accept only
 * a root tagged for this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.bean.mh.MHCarAudi;
import com.elsatix.carunion.bind.carlist.BindListViewModel;

public class ItemBindAudiFragBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the layout has no included layouts and no id-only views; every
        // slot in the bindings array holds a view that has a binding expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvAudi;
    // variables
    @Nullable
    private MHCarAudi mMhCarAudi;
    /**
     * Read only by the click handler, never by executeBindings.
     */
    @Nullable
    private BindListViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemBindAudiFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root RelativeLayout and index 1 the style-name text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAudi = (TextView) bindings[1];
        this.tvAudi.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind so the listener and text are applied before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x5 mask, so this refreshes the text as well as
                // attaching the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll counts as pending until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: mhCarAudi, 15: viewModel
        if (BR.mhCarAudi == variableId) {
            setMhCarAudi((MHCarAudi) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BindListViewModel) variable);
        }
        else {
            // Ids other than mhCarAudi and viewModel are reported as not handled; a value of the
            // wrong type for a matched id fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMhCarAudi(@Nullable MHCarAudi MHCarAudi) {
        this.mMhCarAudi = MHCarAudi;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so a new entry refreshes the style-name text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mhCarAudi);
        super.requestRebind();
    }
    @Nullable
    public MHCarAudi getMhCarAudi() {
        return mMhCarAudi;
    }

    public void setViewModel(@Nullable BindListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2 alone, so this only requests a pass that changes
            // no view; the click handler picks up the new value itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BindListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits while holding the lock keeps a setter that runs during this pass
            // from losing its bit.
            mDirtyFlags = 0;
        }
        com.elsatix.carunion.bean.mh.MHCarAudi mhCarAudi = mMhCarAudi;
        java.lang.String mhCarAudiStyleName = null;
        com.elsatix.carunion.bind.carlist.BindListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null entry leaves the style name null, so the text view is cleared.
            if (mhCarAudi != null) {
                // read mhCarAudi.styleName
                mhCarAudiStyleName = mhCarAudi.getStyleName();
            }
        }
        if ((0x4L & dirtyFlags) != 0) {
            // Attached only when the 0x4 bit from invalidateAll is present, so new entries do not
            // re-attach the listener.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudi, mhCarAudiStyleName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.elsatix.carunion.bind.carlist.BindListViewModel viewModel = mViewModel;
        // mhCarAudi
        com.elsatix.carunion.bean.mh.MHCarAudi mhCarAudi = mMhCarAudi;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A null view model makes the click do nothing; a null entry is still passed to
        // selectAudi.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectAudi(mhCarAudi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mhCarAudi
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ItemBindAudiFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBindAudiFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating against a parent gives the root that parent's layout parameters; attachToRoot
        // decides whether it is also added to the parent.
        return DataBindingUtil.<ItemBindAudiFragBinding>inflate(inflater, com.elsatix.carunion.R.layout.item_bind_audi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBindAudiFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBindAudiFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.item_bind_audi, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBindAudiFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBindAudiFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_bind_audi_0"; any other view throws before a
        // binding is built.
        if (!"layout/item_bind_audi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBindAudiFragBinding(bindingComponent, view);
    }
}
