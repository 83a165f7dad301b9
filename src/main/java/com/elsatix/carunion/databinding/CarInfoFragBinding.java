/*
 * Binds the fragment_add_car layout to an AddCarViewModel in both directions. executeBindings
 * copies the view model's isDefault, plateString and fullnameString observable fields into the
 * checkbox, the plate EditText and the car-type TextView. It registers each field, so a later
 * change comes back through onFieldChange as a dirty bit. Two inverse listeners send user edits of
 * the checkbox and of the EditText back into isDefault and plateString. setViewModel, the change
 * callbacks and invalidateAll OR bits into the shared mDirtyFlags under the instance lock, and
 * executeBindings takes and clears that word before it picks which views to update.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.mycar.add.AddCarViewModel;

public class CarInfoFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAddcar;
    @NonNull
    public final CheckBox cbDefaultCar;
    @NonNull
    public final EditText etPlate;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding toolbar;
    @NonNull
    public final TextView tvSelectCarType;
    /**
     * Runs when the checkbox is toggled and copies isChecked into viewModel.isDefault. If the view
     * model or its isDefault field is null, the new state is stored nowhere.
     */
    private InverseBindingListener cbDefaultCarandroidCheckedAttrChanged = new InverseBindingListener() {
        public void onChange() {
            boolean callbackArg_0 = CarInfoFragBinding.this.cbDefaultCar.isChecked();
            AddCarViewModel addCarViewModel = CarInfoFragBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (addCarViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                ObservableField<Boolean> viewModelIsDefault = addCarViewModel.isDefault;
                boolean viewModelIsDefaultJavaLangObjectNull = false;
                if (viewModelIsDefault != null) {
                    viewModelIsDefaultJavaLangObjectNull = true;
                }
                if (viewModelIsDefaultJavaLangObjectNull) {
                    viewModelIsDefault.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Runs when etPlate's text changes and copies the current text into viewModel.plateString. A
     * null view model or a null plateString field drops the edit. Setting plateString notifies
     * local id 2, which sets bit 4.
     */
    private InverseBindingListener etPlateandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CarInfoFragBinding.this.etPlate);
            AddCarViewModel addCarViewModel = CarInfoFragBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (addCarViewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelPlateString = addCarViewModel.plateString;
                boolean viewModelPlateStringJavaLangObjectNull = false;
                if (viewModelPlateString != null) {
                    viewModelPlateStringJavaLangObjectNull = true;
                }
                if (viewModelPlateStringJavaLangObjectNull) {
                    viewModelPlateString.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 1 isDefault changed, 2 toolbar changed, 4 plateString changed, 8 fullnameString
     * changed, 16 new view model, 32 full rebind. All bits start set until the constructor's
     * invalidateAll sets the word to 32.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private AddCarViewModel mViewModel;

    static {
        // The title_bar include inside root slot 0 takes slot 4, after the three bound views in
        // slots 1 to 3.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{4}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // btn_addcar has no binding expression, so it is found by id and stored in slot 5.
        sViewsWithIds.put(R.id.btn_addcar, 5);
    }

    public CarInfoFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observed local fields: 0 isDefault, 1 toolbar, 2 plateString, 3 fullnameString.
        // These ids must match the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAddcar = (Button) bindings[5];
        this.cbDefaultCar = (CheckBox) bindings[3];
        this.cbDefaultCar.setTag(null);
        this.etPlate = (EditText) bindings[2];
        this.etPlate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.tvSelectCarType = (TextView) bindings[1];
        this.tvSelectCarType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit; it alone causes executeBindings to attach the two inverse
            // listeners.
            this.mDirtyFlags = 32;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 makes executeBindings read all three view-model fields again, because 49, 52
            // and 56 each contain 16.
            this.mDirtyFlags |= 16;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AddCarViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Routes a change from a registered observable to the handler for its local id; these are the
     * ids given to updateRegistration.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsDefault((ObservableField) object, fieldId);
            case 1:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
            case 2:
                return onChangeViewModelPlateString((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelFullnameString((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only whole-field notifications set bit 1; returning true makes the base class schedule a
     * rebind.
     */
    private boolean onChangeViewModelIsDefault(ObservableField<Boolean> ViewModelIsDefault, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPlateString(ObservableField<String> ViewModelPlateString, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelFullnameString(ObservableField<String> ViewModelFullnameString, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads start as null or false, so with no view model both text views get null text and
        // the box ends up unchecked.
        Boolean viewModelIsDefaultGet = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelIsDefaultGet = false;
        String viewModelPlateStringGet = null;
        ObservableField<Boolean> viewModelIsDefault = null;
        String viewModelFullnameStringGet = null;
        ObservableField<String> viewModelPlateString = null;
        ObservableField<String> viewModelFullnameString = null;
        AddCarViewModel addCarViewModel = this.mViewModel;
        // 61 is 32|16|8|4|1, every bit that can change a view-model read. Example: after
        // setViewModel alone the flags are 16, 16 & 61 = 16, and all three inner branches run.
        if ((61 & dirtyFlags) != 0) {
            // 49 is 32|16|1: a full rebind, a new view model or an isDefault change.
            if ((49 & dirtyFlags) != 0) {
                if (addCarViewModel != null) {
                    viewModelIsDefault = addCarViewModel.isDefault;
                }
                // Registers local id 0 on the current isDefault field. Passing null drops the
                // previous registration, so the field of a replaced view model no longer reaches
                // this binding.
                updateRegistration(0, viewModelIsDefault);
                if (viewModelIsDefault != null) {
                    viewModelIsDefaultGet = viewModelIsDefault.get();
                }
                // A null Boolean, or a missing field, unboxes to false here.
                androidDatabindingDynamicUtilSafeUnboxViewModelIsDefaultGet = DynamicUtil.safeUnbox(viewModelIsDefaultGet);
            }
            // 52 is 32|16|4: a full rebind, a new view model or a plateString change.
            if ((52 & dirtyFlags) != 0) {
                if (addCarViewModel != null) {
                    viewModelPlateString = addCarViewModel.plateString;
                }
                updateRegistration(2, viewModelPlateString);
                if (viewModelPlateString != null) {
                    viewModelPlateStringGet = viewModelPlateString.get();
                }
            }
            // 56 is 32|16|8: a full rebind, a new view model or a fullnameString change.
            if ((56 & dirtyFlags) != 0) {
                if (addCarViewModel != null) {
                    viewModelFullnameString = addCarViewModel.fullnameString;
                }
                updateRegistration(3, viewModelFullnameString);
                if (viewModelFullnameString != null) {
                    viewModelFullnameStringGet = viewModelFullnameString.get();
                }
            }
        }
        if ((49 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbDefaultCar, androidDatabindingDynamicUtilSafeUnboxViewModelIsDefaultGet);
        }
        // The listeners are attached only on a full rebind, which the constructor's invalidateAll
        // sets up. Later field changes do not add them again.
        if ((32 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.cbDefaultCar, (CompoundButton.OnCheckedChangeListener) null, this.cbDefaultCarandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPlate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etPlateandroidTextAttrChanged);
        }
        if ((52 & dirtyFlags) != 0) {
            // Text typed into etPlate goes to plateString through the inverse listener, sets bit 4
            // and comes back here as the value to show.
            TextViewBindingAdapter.setText(this.etPlate, viewModelPlateStringGet);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectCarType, viewModelFullnameStringGet);
        }
        // The toolbar's pending bindings run after this layout's own views are updated.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static CarInfoFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarInfoFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_add_car through DataBindingUtil, which attaches the view to root only
        // when attachToRoot is true.
        return (CarInfoFragBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarInfoFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarInfoFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then binds the new view.
        return bind(inflater.inflate(R.layout.fragment_add_car, null, false), bindingComponent);
    }

    @NonNull
    public static CarInfoFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarInfoFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as the root of fragment_add_car; any other view, including
        // one with no tag, gets a RuntimeException.
        if ("layout/fragment_add_car_0".equals(view.getTag())) {
            return new CarInfoFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
