/*
 * Binds the fragment_detail_address layout to a DetailAddressViewModel in both directions. When
 * its observable fields change, executeBindings writes their values into the three text inputs and
 * the default switch. When the user edits those widgets, four inverse listeners write the new
 * values back into the same fields. setViewModel and the ObservableField notifications set bits in
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings takes and clears those
 * bits, reads only the fields whose bits (or the model or full-refresh bits) are set, re-registers
 * slots 0 to 3 on the current fields, and updates just the matching views. The included title bar
 * is a child binding whose own pending work is run at the end of every pass.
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

import com.elsatix.carunion.account.address.detail.DetailAddressViewModel;

public class DetailAddressFragBinding extends ViewDataBinding { 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root layout, 1 the name input, 2 the phone input, 3 the address
        // input, 4 the switch, and 5 the title bar binding brought in by the include on slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {com.elsatix.carunion.R.layout.title_bar});
        // With no id map, every slot is found through view tags or the include.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.support.design.widget.TextInputEditText etAddressAdress;
    @NonNull
    public final android.support.design.widget.TextInputEditText etAddressName;
    @NonNull
    public final android.support.design.widget.TextInputEditText etAddressPhone;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Switch sAddressDefault;
    @Nullable
    public final TitleBarBinding toolbar;
    /**
     * Read without the lock by the listeners and by executeBindings; each copies it to a local
     * first, so one pass works against one model even if setViewModel runs meanwhile.
     */
    @Nullable
    private DetailAddressViewModel mViewModel;
    /**
     * Attached to the address input in executeBindings when bit 0x40 is set, and runs when its
     * text changes. If the model or its addressStr is null, the edit stays only in the view. A
     * successful set makes the field notify slot 0, which sets bit 0x1 and brings a pass that
     * writes the same text back.
     */
    private android.databinding.InverseBindingListener etAddressAdressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressStr.get()
            //         is viewModel.addressStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressAdress);
            // localize variables for thread safety
            // viewModel
            DetailAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressStr
            android.databinding.ObservableField<java.lang.String> viewModelAddressStr = null;
            // viewModel.addressStr != null
            boolean viewModelAddressStrJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressStr = viewModel.addressStr;

                viewModelAddressStrJavaLangObjectNull = (viewModelAddressStr) != (null);
                if (viewModelAddressStrJavaLangObjectNull) {




                    viewModelAddressStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the name input and nameStr; the resulting notification arrives on slot 2 and
     * sets bit 0x4.
     */
    private android.databinding.InverseBindingListener etAddressNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameStr.get()
            //         is viewModel.nameStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressName);
            // localize variables for thread safety
            // viewModel
            DetailAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameStr
            android.databinding.ObservableField<java.lang.String> viewModelNameStr = null;
            // viewModel.nameStr != null
            boolean viewModelNameStrJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNameStr = viewModel.nameStr;

                viewModelNameStrJavaLangObjectNull = (viewModelNameStr) != (null);
                if (viewModelNameStrJavaLangObjectNull) {


                    viewModelNameStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the phone input and phoneStr; the resulting notification arrives on slot 3 and
     * sets bit 0x8.
     */
    private android.databinding.InverseBindingListener etAddressPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneStr.get()
            //         is viewModel.phoneStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressPhone);
            // localize variables for thread safety
            // viewModel
            DetailAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneStr
            android.databinding.ObservableField<java.lang.String> viewModelPhoneStr = null;
            // viewModel.phoneStr != null
            boolean viewModelPhoneStrJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneStr = viewModel.phoneStr;

                viewModelPhoneStrJavaLangObjectNull = (viewModelPhoneStr) != (null);
                if (viewModelPhoneStrJavaLangObjectNull) {




                    viewModelPhoneStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The switch's boolean state is boxed into the Boolean field isDefault; the resulting
     * notification arrives on slot 1 and sets bit 0x2.
     */
    private android.databinding.InverseBindingListener sAddressDefaultisCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isDefault.get()
            //         is viewModel.isDefault.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = sAddressDefault.isChecked();
            // localize variables for thread safety
            // viewModel
            DetailAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isDefault
            android.databinding.ObservableField<java.lang.Boolean> viewModelIsDefault = null;
            // viewModel.isDefault != null
            boolean viewModelIsDefaultJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsDefault = viewModel.isDefault;

                viewModelIsDefaultJavaLangObjectNull = (viewModelIsDefault) != (null);
                if (viewModelIsDefaultJavaLangObjectNull) {



                    viewModelIsDefault.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 addressStr, 0x2 isDefault, 0x4 nameStr, 0x8 phoneStr, 0x10 title bar, 0x20 a new
     * model, 0x40 full invalidate. The value -1 sets them all until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    public DetailAddressFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed slots, 0 to 4; ids 0 to 3 must match the updateRegistration ids in
        // executeBindings, and 4 is the title bar.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etAddressAdress = (android.support.design.widget.TextInputEditText) bindings[3];
        this.etAddressAdress.setTag(null);
        this.etAddressName = (android.support.design.widget.TextInputEditText) bindings[1];
        this.etAddressName.setTag(null);
        this.etAddressPhone = (android.support.design.widget.TextInputEditText) bindings[2];
        this.etAddressPhone.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sAddressDefault = (android.widget.Switch) bindings[4];
        this.sAddressDefault.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[5];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called last, after every view field and toolbar are assigned, because invalidateAll
        // touches toolbar and the first pass touches every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet each field mask (0x61, 0x62, 0x64, 0x68) contains it, so
                // the next pass re-reads all four fields and also installs the listeners.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id nothing is stored and false is
        // returned.
        if (com.elsatix.carunion.BR.viewModel == variableId) {
            setViewModel((DetailAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x20, which every field mask contains, makes the next pass re-read all four
     * fields from the new model and move slots 0 to 3 onto that model's fields. With a null model
     * every value read becomes null or false.
     */
    public void setViewModel(@Nullable DetailAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.elsatix.carunion.BR.viewModel);
        // The rebind is only requested here, so several changes made before it runs are merged
        // into one executeBindings pass.
        super.requestRebind();
    }
    @Nullable
    public DetailAddressViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot id that was passed to updateRegistration, or 4 for the
        // title bar registered in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddressStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDefault((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNameStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddressStr(android.databinding.ObservableField<java.lang.String> ViewModelAddressStr, int fieldId) {
        // Only a whole-object change counts; returning true lets the base class schedule a rebind,
        // and any other field id is ignored.
        if (fieldId == com.elsatix.carunion.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDefault(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsDefault, int fieldId) {
        if (fieldId == com.elsatix.carunion.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameStr(android.databinding.ObservableField<java.lang.String> ViewModelNameStr, int fieldId) {
        if (fieldId == com.elsatix.carunion.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneStr(android.databinding.ObservableField<java.lang.String> ViewModelPhoneStr, int fieldId) {
        if (fieldId == com.elsatix.carunion.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        // Bit 0x10 lies outside every mask in executeBindings, so a title bar change only leads to
        // executeBindingsOn(toolbar).
        if (fieldId == com.elsatix.carunion.BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddressStrGet = null;
        java.lang.String viewModelPhoneStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddressStr = null;
        android.databinding.ObservableField<java.lang.String> viewModelNameStr = null;
        // Taken once, so every block below reads from the same model.
        com.elsatix.carunion.account.address.detail.DetailAddressViewModel viewModel = mViewModel;
        java.lang.String viewModelNameStrGet = null;
        java.lang.Boolean viewModelIsDefaultGet = null;
        boolean viewModelIsDefaultGetBoolean = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsDefault = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneStr = null;

        // 0x6f is the four field bits plus 0x20 and 0x40; a pass caused only by the title bar
        // (0x10) skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {



                // Example: after the name field changes, the flags are 0x4; here 0x4 & 0x61 is 0,
                // so this block and the 0x62 block are skipped, 0x4 & 0x64 is 4 so the name block
                // runs, and 0x68 is skipped.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addressStr
                            viewModelAddressStr = viewModel.addressStr;
                        }
                        // Called even when the field is null, so slot 0 always follows whatever
                        // field the current model holds rather than a previous model's.
                        updateRegistration(0, viewModelAddressStr);


                        if (viewModelAddressStr != null) {
                            // read viewModel.addressStr.get()
                            viewModelAddressStrGet = viewModelAddressStr.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isDefault
                            viewModelIsDefault = viewModel.isDefault;
                        }
                        updateRegistration(1, viewModelIsDefault);


                        if (viewModelIsDefault != null) {
                            // read viewModel.isDefault.get()
                            viewModelIsDefaultGet = viewModelIsDefault.get();
                        }


                        // read safeUnbox(viewModel.isDefault.get())
                        viewModelIsDefaultGetBoolean = android.databinding.DynamicUtil.safeUnbox(viewModelIsDefaultGet);
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nameStr
                            viewModelNameStr = viewModel.nameStr;
                        }
                        updateRegistration(2, viewModelNameStr);


                        if (viewModelNameStr != null) {
                            // read viewModel.nameStr.get()
                            viewModelNameStrGet = viewModelNameStr.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneStr
                            viewModelPhoneStr = viewModel.phoneStr;
                        }
                        updateRegistration(3, viewModelPhoneStr);


                        if (viewModelPhoneStr != null) {
                            // read viewModel.phoneStr.get()
                            viewModelPhoneStrGet = viewModelPhoneStr.get();
                        }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressAdress, viewModelAddressStrGet);
        }
        // Only on a full invalidate, that is after the constructor or invalidateAll, are the
        // watchers and the check listener installed; value-only passes leave them as they are.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressAdress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressAdressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressPhoneandroidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sAddressDefault, (android.widget.CompoundButton.OnCheckedChangeListener)null, sAddressDefaultisCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressName, viewModelNameStrGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressPhone, viewModelPhoneStrGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Updates the switch with the unboxed value from above.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sAddressDefault, viewModelIsDefaultGetBoolean);
        }
        // Runs after this layout's own views so the title bar's pending work finishes in the same
        // pass.
        executeBindingsOn(toolbar);
    }
    @NonNull
    public static DetailAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil
            .<DetailAddressFragBinding>inflate(inflater, com.elsatix.carunion.R.layout.fragment_detail_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DetailAddressFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root-tag
        // check below still applies.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.fragment_detail_address, null, false), bindingComponent);
    }
    @NonNull
    public static DetailAddressFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailAddressFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, so a view from another layout
        // never gets cast into these slots.
        if (!"layout/fragment_detail_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailAddressFragBinding(bindingComponent, view);
    }
}
