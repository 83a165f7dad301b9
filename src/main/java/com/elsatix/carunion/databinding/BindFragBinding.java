/*
 * Binds the fragment_bind layout to a BindViewModel. It shows plateNum in a TextView and vinNum,
 * engineNum and equipNum in three EditTexts, and it writes user edits in those EditTexts back into
 * the matching observable fields. Setting the view model, or a change reported by an observed
 * field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock and refreshes only the views whose bits are set. The included
 * title bar is a nested binding: this binding forwards invalidation, pending checks and execution
 * to it.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bind.BindViewModel;

public class BindFragBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 14 slots match the array that mapBindings fills. The root at slot 0 includes
        // title_bar, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0,
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {R.layout.title_bar});
        // These views have ids but no expressions. They take slots 6 to 13, after the root (0),
        // the four bound views (1 to 4) and the include (5).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bind_brand, 6);
        sViewsWithIds.put(R.id.tv_bind_audi, 7);
        sViewsWithIds.put(R.id.tv_bind_type, 8);
        sViewsWithIds.put(R.id.ll_equip, 9);
        sViewsWithIds.put(R.id.btn_bind, 10);
        sViewsWithIds.put(R.id.ll_update, 11);
        sViewsWithIds.put(R.id.btn_bind_update, 12);
        sViewsWithIds.put(R.id.btn_bind_unBind, 13);
    }

    // views
    @NonNull
    public final Button btnBind;
    @NonNull
    public final Button btnBindUnBind;
    @NonNull
    public final Button btnBindUpdate;
    @NonNull
    public final EditText etBindEngine;
    @NonNull
    public final EditText etBindEquipCode;
    @NonNull
    public final EditText etBindVin;
    @NonNull
    public final LinearLayout llEquip;
    @NonNull
    public final LinearLayout llUpdate;
    /**
     * The root view at slot 0 is kept only so the constructor can clear its tag. It has no id, so
     * it stays private.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The nested binding of the title_bar include is stored here. Its own changes report back
     * through observed slot 4.
     */
    @Nullable
    public final TitleBarBinding toolbar;
    @NonNull
    public final TextView tvBindAudi;
    @NonNull
    public final TextView tvBindBrand;
    @NonNull
    public final TextView tvBindPlate;
    @NonNull
    public final TextView tvBindType;
    // variables
    @Nullable
    private BindViewModel mViewModel;
    // listeners
    private InverseBindingListener etBindEngineandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of etBindEngine once executeBindings has attached it under
        // flag 0x40. It reads the current text and stores it in viewModel.engineNum, reading
        // mViewModel at call time so it follows a swapped view model. When the view model or the
        // field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.engineNum.get()
            //         is viewModel.engineNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBindEngine);
            // localize variables for thread safety
            // viewModel.engineNum
            android.databinding.ObservableField<java.lang.String> viewModelEngineNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.engineNum != null
            boolean viewModelEngineNumJavaLangObjectNull = false;
            // viewModel
            BindViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEngineNum = viewModel.engineNum;

                viewModelEngineNumJavaLangObjectNull = (viewModelEngineNum) != (null);
                if (viewModelEngineNumJavaLangObjectNull) {




                    // Setting the field notifies its observers, which sets bit 0x4 and schedules a
                    // rebind that pushes this same text back to etBindEngine.
                    viewModelEngineNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for etBindEquipCode and viewModel.equipNum. A successful set leads to bit 0x8
     * and a rebind.
     */
    private InverseBindingListener etBindEquipCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.equipNum.get()
            //         is viewModel.equipNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBindEquipCode);
            // localize variables for thread safety
            // viewModel.equipNum
            android.databinding.ObservableField<java.lang.String> viewModelEquipNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.equipNum != null
            boolean viewModelEquipNumJavaLangObjectNull = false;
            // viewModel
            BindViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEquipNum = viewModel.equipNum;

                viewModelEquipNumJavaLangObjectNull = (viewModelEquipNum) != (null);
                if (viewModelEquipNumJavaLangObjectNull) {




                    viewModelEquipNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for etBindVin and viewModel.vinNum. A successful set leads to bit 0x2 and a
     * rebind.
     */
    private InverseBindingListener etBindVinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vinNum.get()
            //         is viewModel.vinNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBindVin);
            // localize variables for thread safety
            // viewModel.vinNum != null
            boolean viewModelVinNumJavaLangObjectNull = false;
            // viewModel
            BindViewModel viewModel = mViewModel;
            // viewModel.vinNum
            android.databinding.ObservableField<java.lang.String> viewModelVinNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelVinNum = viewModel.vinNum;

                viewModelVinNumJavaLangObjectNull = (viewModelVinNum) != (null);
                if (viewModelVinNumJavaLangObjectNull) {




                    viewModelVinNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BindFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed slots: 0 to 3 for plateNum, vinNum, engineNum and equipNum, and 4 for the
        // toolbar. These are the same ids that onFieldChange switches on.
        super(bindingComponent, root, 5);
        // Walks the view tree under root and returns one object per slot, so each cast below
        // depends on the slot layout set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnBind = (Button) bindings[10];
        this.btnBindUnBind = (Button) bindings[13];
        this.btnBindUpdate = (Button) bindings[12];
        this.etBindEngine = (EditText) bindings[3];
        // Clears the marker tag on each view that carries an expression, after mapBindings has
        // used it to find the view.
        this.etBindEngine.setTag(null);
        this.etBindEquipCode = (EditText) bindings[4];
        this.etBindEquipCode.setTag(null);
        this.etBindVin = (EditText) bindings[2];
        this.etBindVin.setTag(null);
        this.llEquip = (LinearLayout) bindings[9];
        this.llUpdate = (LinearLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[5];
        // Registers the toolbar as a child binding so that its changes can reach onFieldChange
        // through slot 4.
        setContainedBinding(this.toolbar);
        this.tvBindAudi = (TextView) bindings[7];
        this.tvBindBrand = (TextView) bindings[6];
        this.tvBindPlate = (TextView) bindings[1];
        this.tvBindPlate.setTag(null);
        this.tvBindType = (TextView) bindings[8];
        setRootTag(root);
        // Ends construction with a full invalidation, so the first executeBindings fills every
        // view and attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x40, replacing the all-ones starting value. Every refresh mask
                // (0x61, 0x62, 0x64, 0x68) includes 0x40, so all four views update, for example
                // 0x40 & 0x61 = 0x40.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when any of its own bits remain or when the title bar still has
            // bindings pending.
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
        // Only BR.viewModel is accepted, and the object must be a BindViewModel or the cast
        // throws. Any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 15: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((BindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which clears all four views on the next pass. Bit 0x20 is part of every
     * refresh mask, so a new view model re-reads all four fields and moves their observers to the
     * new instances.
     */
    public void setViewModel(@Nullable BindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BindViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot n maps to dirty bit
        // 1 << n. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlateNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVinNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEngineNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEquipNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlateNum(android.databinding.ObservableField<java.lang.String> ViewModelPlateNum, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField reports on set, marks bit
        // 0x1. Other field ids return false, so no rebind happens.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for vinNum, under the same BR._all rule.
     */
    private boolean onChangeViewModelVinNum(android.databinding.ObservableField<java.lang.String> ViewModelVinNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for engineNum, under the same BR._all rule.
     */
    private boolean onChangeViewModelEngineNum(android.databinding.ObservableField<java.lang.String> ViewModelEngineNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for equipNum, under the same BR._all rule.
     */
    private boolean onChangeViewModelEquipNum(android.databinding.ObservableField<java.lang.String> ViewModelEquipNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 appears in none of the masks in executeBindings. It only keeps hasPendingBindings
     * true until the next pass, and that pass reaches the toolbar through executeBindingsOn.
     */
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // sets fresh bits, so it is handled in the following pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVinNumGet = null;
        java.lang.String viewModelEngineNumGet = null;
        java.lang.String viewModelEquipNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlateNum = null;
        java.lang.String viewModelPlateNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVinNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelEngineNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelEquipNum = null;
        BindViewModel viewModel = mViewModel;

        // 0x6f covers the four field bits, 0x20 and 0x40 but not 0x10. A toolbar-only change
        // therefore skips every read below.
        if ((dirtyFlags & 0x6fL) != 0) {


                // 0x61 means plateNum changed (0x1), the view model was replaced (0x20) or
                // everything was invalidated (0x40).
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.plateNum
                            viewModelPlateNum = viewModel.plateNum;
                        }
                        // Moves the slot 0 observer to the current plateNum field, or drops it
                        // when that field is null. Later changes to the field then reach
                        // onFieldChange case 0.
                        updateRegistration(0, viewModelPlateNum);


                        if (viewModelPlateNum != null) {
                            // read viewModel.plateNum.get()
                            viewModelPlateNumGet = viewModelPlateNum.get();
                        }
                }
                // 0x62 combines the vinNum bit with 0x20 and 0x40. The same read-and-register
                // pattern follows for slot 1.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.vinNum
                            viewModelVinNum = viewModel.vinNum;
                        }
                        updateRegistration(1, viewModelVinNum);


                        if (viewModelVinNum != null) {
                            // read viewModel.vinNum.get()
                            viewModelVinNumGet = viewModelVinNum.get();
                        }
                }
                // 0x64 combines the engineNum bit with 0x20 and 0x40, for slot 2.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.engineNum
                            viewModelEngineNum = viewModel.engineNum;
                        }
                        updateRegistration(2, viewModelEngineNum);


                        if (viewModelEngineNum != null) {
                            // read viewModel.engineNum.get()
                            viewModelEngineNumGet = viewModelEngineNum.get();
                        }
                }
                // 0x68 combines the equipNum bit with 0x20 and 0x40, for slot 3.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.equipNum
                            viewModelEquipNum = viewModel.equipNum;
                        }
                        updateRegistration(3, viewModelEquipNum);


                        if (viewModelEquipNum != null) {
                            // read viewModel.equipNum.get()
                            viewModelEquipNumGet = viewModelEquipNum.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // A null view model or field leaves viewModelEngineNumGet null, and that null is what
            // gets written to the view.
            TextViewBindingAdapter.setText(this.etBindEngine, viewModelEngineNumGet);
        }
        // Watchers are attached only on a full invalidation, which the constructor triggers.
        // Replacing the view model sets 0x20 but not 0x40, so the same listeners stay in place.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etBindEngine, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etBindEngineandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBindEquipCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etBindEquipCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBindVin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etBindVinandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.etBindEquipCode, viewModelEquipNumGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.etBindVin, viewModelVinNumGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvBindPlate, viewModelPlateNumGet);
        }
        // Runs the title bar's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(toolbar);
    }

    //flag mapping
    //flag 0 (0x1L): viewModel.plateNum
    //flag 1 (0x2L): viewModel.vinNum
    //flag 2 (0x4L): viewModel.engineNum
    //flag 3 (0x8L): viewModel.equipNum
    //flag 4 (0x10L): toolbar
    //flag 5 (0x20L): viewModel
    //flag 6 (0x40L): null
    //flag mapping end

    @NonNull
    public static BindFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_bind under the optional parent and returns this
        // binding for it.
        return (BindFragBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BindFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_bind, null, false), bindingComponent);
    }
    @NonNull
    public static BindFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_bind_0", which identifies this layout. Any
        // other tag, including null, throws a RuntimeException.
        if (!"layout/fragment_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindFragBinding(bindingComponent, view);
    }
}
