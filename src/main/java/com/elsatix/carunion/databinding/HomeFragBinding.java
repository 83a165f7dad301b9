/*
 * Binds the home fragment layout to a HomeViewModel. It keeps references to the layout's views,
 * listens to four observable fields on the model, and pushes their values into two visibility
 * settings and two text views. Field changes arrive through onFieldChange, which sets one bit in
 * mDirtyFlags per field. setViewModel and invalidateAll set bits of their own, and each path asks
 * for a rebind. executeBindings then takes and clears the bits under the object's lock and
 * refreshes only the views whose mask matches. The static inflate and bind methods build an
 * instance from the fragment_home layout.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DynamicUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

/**
 * The unchecked casts in onFieldChange turn the raw observable object back into an ObservableField
 * of Integer or String.
 */
@SuppressWarnings("unchecked")
public class HomeFragBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array. The views listed here (slots 4 to 7)
     * carry an id but no binding expression, while slots 0 to 3 are the views the bindings write
     * to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.iv_msg, 5);
        sViewsWithIds.put(R.id.rl_add, 6);
        sViewsWithIds.put(R.id.rl_home, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivMsg;
    @NonNull
    public final android.widget.RelativeLayout llTop;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout rlAdd;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlHome;
    @NonNull
    public final android.widget.TextView tvAddCar;
    @NonNull
    public final android.widget.TextView tvCarContent;
    @NonNull
    public final android.widget.TextView tvGps;
    // variables
    @Nullable
    private com.elsatix.carunion.main.home.HomeViewModel mViewModel;

    /**
     * Bit set of pending work: 0x1 addTvVisible, 0x2 carTvVisible, 0x4 carInfoString, 0x8
     * regionString, 0x10 a new view model, 0x20 a full invalidation. It starts with every bit set,
     * and the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public HomeFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable fields this binding can register, matching local ids 0
        // to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Collects 8 views into one array, with the id-only views at the slots given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivMsg = (android.widget.ImageView) bindings[5];
        this.llTop = (android.widget.RelativeLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view a binding writes to has its tag cleared once it is captured.
        this.mboundView0.setTag(null);
        this.rlAdd = (android.widget.FrameLayout) bindings[6];
        this.rlHome = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvAddCar = (android.widget.TextView) bindings[2];
        this.tvAddCar.setTag(null);
        this.tvCarContent = (android.widget.TextView) bindings[3];
        this.tvCarContent.setTag(null);
        this.tvGps = (android.widget.TextView) bindings[1];
        this.tvGps.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every bound view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x20 alone is enough: every
                // mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.elsatix.carunion.main.home.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.elsatix.carunion.main.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every group in executeBindings re-read its field from the new model,
            // since each mask includes it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // This only asks for a rebind; the views change when executeBindings runs, not here.
        super.requestRebind();
    }
    @Nullable
    public com.elsatix.carunion.main.home.HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; ids outside 0 to 3 fall through
        // and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddTvVisible((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCarTvVisible((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCarInfoString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRegionString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeViewModelAddTvVisible(android.databinding.ObservableField<java.lang.Integer> ViewModelAddTvVisible, int fieldId) {
        // Other field ids return false without touching the flags, so nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarTvVisible(android.databinding.ObservableField<java.lang.Integer> ViewModelCarTvVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarInfoString(android.databinding.ObservableField<java.lang.String> ViewModelCarInfoString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegionString(android.databinding.ObservableField<java.lang.String> ViewModelRegionString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset in one locked step. A field change that arrives while
            // views are being updated therefore sets fresh bits for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarInfoStringGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelAddTvVisible = null;
        java.lang.Integer viewModelCarTvVisibleGet = null;
        int viewModelCarTvVisibleGetInt = 0;
        android.databinding.ObservableField<java.lang.String> viewModelCarInfoString = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelCarTvVisible = null;
        java.lang.String viewModelRegionStringGet = null;
        java.lang.Integer viewModelAddTvVisibleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRegionString = null;
        com.elsatix.carunion.main.home.HomeViewModel viewModel = mViewModel;
        int viewModelAddTvVisibleGetInt = 0;

        // 0x31 is 0x1 | 0x10 | 0x20, so addTvVisible is re-read when that field changed, when the
        // model was replaced, or when everything was invalidated.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.addTvVisible
                    viewModelAddTvVisible = viewModel.addTvVisible;
                }
                // Registering again on each pass ties the listener to whatever field the current
                // model holds, so later changes to it reach onFieldChange with id 0.
                updateRegistration(0, viewModelAddTvVisible);


                // With a null model or field the Integer stays null and safeUnbox turns it into 0,
                // which setVisibility reads as View.VISIBLE.
                if (viewModelAddTvVisible != null) {
                    // read viewModel.addTvVisible.get()
                    viewModelAddTvVisibleGet = viewModelAddTvVisible.get();
                }
                // read DynamicUtil.safeUnbox(viewModel.addTvVisible.get())
                viewModelAddTvVisibleGetInt = DynamicUtil.safeUnbox(viewModelAddTvVisibleGet);
        }
        // 0x32 swaps in bit 0x2; carTvVisible follows the same path under local id 1.
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.carTvVisible
                    viewModelCarTvVisible = viewModel.carTvVisible;
                }
                updateRegistration(1, viewModelCarTvVisible);


                if (viewModelCarTvVisible != null) {
                    // read viewModel.carTvVisible.get()
                    viewModelCarTvVisibleGet = viewModelCarTvVisible.get();
                }
                // read DynamicUtil.safeUnbox(viewModel.carTvVisible.get())
                viewModelCarTvVisibleGetInt = DynamicUtil.safeUnbox(viewModelCarTvVisibleGet);
        }
        // 0x34 covers carInfoString under local id 2; a null model or field leaves the text null.
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.carInfoString
                    viewModelCarInfoString = viewModel.carInfoString;
                }
                updateRegistration(2, viewModelCarInfoString);


                if (viewModelCarInfoString != null) {
                    // read viewModel.carInfoString.get()
                    viewModelCarInfoStringGet = viewModelCarInfoString.get();
                }
        }
        // 0x38 covers regionString under local id 3.
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.regionString
                    viewModelRegionString = viewModel.regionString;
                }
                updateRegistration(3, viewModelRegionString);


                if (viewModelRegionString != null) {
                    // read viewModel.regionString.get()
                    viewModelRegionStringGet = viewModelRegionString.get();
                }
        }
        // Views are written only after all reads and under the same masks, so each view is touched
        // only when its input could have changed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvAddCar.setVisibility(viewModelAddTvVisibleGetInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.tvCarContent.setVisibility(viewModelCarTvVisibleGetInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // tvCarContent takes both its visibility and its text from the model, each under its
            // own flag.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarContent, viewModelCarInfoStringGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGps, viewModelRegionStringGet);
        }
    }

    @NonNull
    public static HomeFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static HomeFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_home and returns the binding created for it.
        return android.databinding.DataBindingUtil.<HomeFragBinding>inflate(inflater, com.elsatix.carunion.R.layout.fragment_home, root, attachToRoot, bindingComponent);

    }
    @NonNull
    public static HomeFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static HomeFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then lets bind check the root tag.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.fragment_home, null, false), bindingComponent);

    }
    @NonNull
    public static HomeFragBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must be layout/fragment_home_0; any other view, including one with no tag,
        // throws a RuntimeException.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragBinding(bindingComponent, view);
    }
}
