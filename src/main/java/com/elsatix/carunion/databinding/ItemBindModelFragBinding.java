/*
 * Binds the item_bind_model layout to one MHCarModel and a BindListViewModel: the single text view
 * shows the model name, year and displacement joined by spaces, and a click on the root view
 * passes the model to the view model's selectModel. Setters store a value, set a dirty bit under
 * the object's lock and request a rebind. executeBindings takes and clears the bits and rebuilds
 * the text only when the model or the initial bit is set. The click handler reads both fields when
 * the click happens, so replacing the view model needs no rebind. The static inflate and bind
 * methods build instances and accept only a root tagged for this layout.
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
import com.elsatix.carunion.bean.mh.MHCarModel;
import com.elsatix.carunion.bind.carlist.BindListViewModel;

public class ItemBindModelFragBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: no included layouts and no views that have ids without binding
        // expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Despite its name, this view shows the model's combined name, year and displacement text.
     */
    @NonNull
    public final TextView tvAudi;
    // variables
    @Nullable
    private MHCarModel mMhCarModel;
    /**
     * Read only by the click handler, never by executeBindings.
     */
    @Nullable
    private BindListViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemBindModelFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root RelativeLayout and index 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAudi = (TextView) bindings[1];
        this.tvAudi.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind so the text and listener are applied before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x5 mask, so this rebuilds the text as well as attaching
                // the listener.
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
        // 7: mhCarModel, 15: viewModel
        if (BR.mhCarModel == variableId) {
            setMhCarModel((MHCarModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BindListViewModel) variable);
        }
        else {
            // Ids other than mhCarModel and viewModel are reported as not handled; a value of the
            // wrong type for a matched id fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMhCarModel(@Nullable MHCarModel MHCarModel) {
        this.mMhCarModel = MHCarModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so a new model rebuilds the displayed text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mhCarModel);
        super.requestRebind();
    }
    @Nullable
    public MHCarModel getMhCarModel() {
        return mMhCarModel;
    }

    public void setViewModel(@Nullable BindListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // No branch tests bit 0x2 alone, so this pass changes no view; the click handler reads
            // the new view model itself.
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
        java.lang.String mhCarModelYear = null;
        com.elsatix.carunion.bean.mh.MHCarModel mhCarModel = mMhCarModel;
        java.lang.String mhCarModelModelNameCharMhCarModelYearCharMhCarModelDisplacement = null;
        java.lang.String mhCarModelModelName = null;
        java.lang.String mhCarModelDisplacement = null;
        com.elsatix.carunion.bind.carlist.BindListViewModel viewModel = mViewModel;

        // The text is built as modelName, space, year, space, displacement; for example "A4",
        // "2016" and "2.0T" give "A4 2016 2.0T".
        if ((dirtyFlags & 0x5L) != 0) {
            // When the model is null all three parts stay null, and string concatenation turns
            // each null part into the text null.
            if (mhCarModel != null) {
                // read mhCarModel.year
                mhCarModelYear = mhCarModel.getYear();
                // read mhCarModel.modelName
                mhCarModelModelName = mhCarModel.getModelName();
                // read mhCarModel.displacement
                mhCarModelDisplacement = mhCarModel.getDisplacement();
            }
            // read (mhCarModel.modelName) + (' ')
            java.lang.String mhCarModelModelNameChar = mhCarModelModelName + ' ';
            // read ((mhCarModel.modelName) + (' ')) + (mhCarModel.year)
            java.lang.String mhCarModelModelNameCharMhCarModelYear = mhCarModelModelNameChar + mhCarModelYear;
            // read ((((mhCarModel.modelName) + (' ')) + (mhCarModel.year)) + (' '))
            java.lang.String mhCarModelModelNameCharMhCarModelYearChar = mhCarModelModelNameCharMhCarModelYear + ' ';
            // read (((((mhCarModel.modelName) + (' ')) + (mhCarModel.year)) + (' '))) + (mhCarModel.displacement)
            mhCarModelModelNameCharMhCarModelYearCharMhCarModelDisplacement = mhCarModelModelNameCharMhCarModelYearChar + mhCarModelDisplacement;
        }
        // The listener is attached only when the 0x4 bit from invalidateAll is present, not on
        // every model change.
        if ((0x4L & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on the same 0x5 mask as the text build above, so it never sets a text that was
            // not just computed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudi, mhCarModelModelNameCharMhCarModelYearCharMhCarModelDisplacement);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mhCarModel
        com.elsatix.carunion.bean.mh.MHCarModel mhCarModel = mMhCarModel;
        // viewModel
        com.elsatix.carunion.bind.carlist.BindListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A null view model makes the click do nothing; a null model is still passed to
            // selectModel.
            viewModel.selectModel(mhCarModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mhCarModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ItemBindModelFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBindModelFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating against a parent gives the root that parent's layout parameters; attachToRoot
        // decides whether it is also added to the parent.
        return DataBindingUtil.<ItemBindModelFragBinding>inflate(inflater, com.elsatix.carunion.R.layout.item_bind_model, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBindModelFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBindModelFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.item_bind_model, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBindModelFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBindModelFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_bind_model_0"; any other view throws before a
        // binding is built.
        if (!"layout/item_bind_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBindModelFragBinding(bindingComponent, view);
    }
}
