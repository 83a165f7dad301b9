/*
 * Keeps the registration screen's views in step with a RegisterViewModel in both directions. The
 * static inflate and bind methods create the binding for the fragment_regist layout, and the
 * constructor takes its views from a 13-slot array. Pending work is stored as bits in mDirtyFlags:
 * one bit for each observable field, 0x200 for a new view model and 0x400 for a full refresh.
 * executeBindings uses up those bits, re-registers observers on the view model's fields and writes
 * their values into the views. Six inverse listeners copy typed text and the checkbox state back
 * into those fields, and the included title bar binding is refreshed, checked and executed
 * together with this one.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.register.RegisterViewModel;

 /**
  * Each public view field is a fixed slot of the bindings array filled in the constructor, so a
  * view's slot number has to match its index in sIncludes and sViewsWithIds.
  */
 public class RegisterFragBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.Button btnSms;
    @NonNull
    public final android.widget.CheckBox cbPremssion;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etSharecode;
    @NonNull
    public final android.widget.EditText etSms;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    public final android.widget.LinearLayout llPremission;
    /**
     * Slot 0, the root view of the layout. It is private, so callers reach the root through the
     * base class.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 5. It is private, unlike the other edit fields, so the nickname is read and written
     * only through the view model's nickName field.
     */
    @NonNull
    private final android.widget.EditText etNickName;
    /**
     * Slot 8, the nested binding of the included title bar. invalidateAll, hasPendingBindings and
     * executeBindings all dereference it without a null check.
     */
    @Nullable
    public final TitleBarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvPremissionText;
    /**
     * The only variable of this layout. A null value makes executeBindings clear every field
     * registration and write null text, false checked state and false enabled state.
     */
    @Nullable
    private RegisterViewModel mViewModel;

    static {
        // The size of 13 equals the slot count passed to mapBindings. Only slot 0 (the root) holds
        // an include, and that include goes to slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {8},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_edit, 9);
        sViewsWithIds.put(R.id.btn_register, 10);
        sViewsWithIds.put(R.id.ll_premission, 11);
        sViewsWithIds.put(R.id.tv_premission_text, 12);
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener btnSmsTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsString.get()
            //         is viewModel.smsString.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(btnSms);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsString != null
            boolean viewModelSmsStringJavaLangObjectNull = false;
            // viewModel.smsString
            android.databinding.ObservableField<java.lang.String> viewModelSmsString = null;
            // viewModel
            RegisterViewModel viewModel = mViewModel;

            // Both null checks are needed because the view model and each of its field references
            // can be null independently. Setting the field triggers its observer, which marks bit
            // 0x40 and schedules a rebind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSmsString = viewModel.smsString;

                viewModelSmsStringJavaLangObjectNull = (viewModelSmsString) != (null);
                if (viewModelSmsStringJavaLangObjectNull) {

                    viewModelSmsString.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the checkbox state into viewModel.isChecked. The primitive boolean is boxed when it
     * is stored, so the field gets Boolean.TRUE or Boolean.FALSE, never null, from this path.
     */
    private android.databinding.InverseBindingListener cbPremssionCheckedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isChecked.get()
            //         is viewModel.isChecked.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbPremssion.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isChecked
            android.databinding.ObservableField<java.lang.Boolean> viewModelIsChecked = null;
            // viewModel.isChecked != null
            boolean viewModelIsCheckedJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsChecked = viewModel.isChecked;

                viewModelIsCheckedJavaLangObjectNull = (viewModelIsChecked) != (null);
                if (viewModelIsCheckedJavaLangObjectNull) {

                    // Setting isChecked notifies slot 0, which sets bit 0x1. The next pass then
                    // calls setChecked on the checkbox with the value that just came from it.
                    viewModelIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the password box's text into viewModel.password. It follows the same null rules as
     * the other text listeners, and a change sets bit 0x20 through the observer on slot 5.
     */
    private android.databinding.InverseBindingListener etPasswordTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the phone box's text into viewModel.phoneNumber. The observer registered on slot 3
     * then marks bit 0x8 so the box is written back on the next pass.
     */
    private android.databinding.InverseBindingListener etPhoneTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            //         is viewModel.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.phoneNumber
            android.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.phoneNumber;

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {

                    viewModelPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the share code box's text into viewModel.shareCode. The change comes back as bit 0x4
     * through the observer on slot 2.
     */
    private android.databinding.InverseBindingListener etSharecodeTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shareCode.get()
            //         is viewModel.shareCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSharecode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.shareCode != null
            boolean viewModelShareCodeJavaLangObjectNull = false;
            // viewModel.shareCode
            android.databinding.ObservableField<java.lang.String> viewModelShareCode = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelShareCode = viewModel.shareCode;

                viewModelShareCodeJavaLangObjectNull = (viewModelShareCode) != (null);
                if (viewModelShareCodeJavaLangObjectNull) {

                    viewModelShareCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the SMS code box's text into viewModel.smsNumber, not smsString. smsString belongs to
     * the SMS button. The change comes back as bit 0x10 through slot 4.
     */
    private android.databinding.InverseBindingListener etSmsTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsNumber.get()
            //         is viewModel.smsNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSms);
            // viewModel.smsNumber
            android.databinding.ObservableField<java.lang.String> viewModelSmsNumber = null;
            // viewModel.smsNumber != null
            boolean viewModelSmsNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSmsNumber = viewModel.smsNumber;

                viewModelSmsNumberJavaLangObjectNull = (viewModelSmsNumber) != (null);
                if (viewModelSmsNumberJavaLangObjectNull) {

                    viewModelSmsNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the nickname box's text into viewModel.nickName. The change comes back as bit 0x100
     * through slot 8. Slot 7 is taken by the toolbar, so the nickname's slot number and its bit do
     * not line up with the order of the other fields.
     */
    private android.databinding.InverseBindingListener etNickNameTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.get()
            //         is viewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNickName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.nickName != null
            boolean viewModelNickNameJavaLangObjectNull = false;
            // viewModel.nickName
            android.databinding.ObservableField<java.lang.String> viewModelNickName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNickName = viewModel.nickName;

                viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNull) {

                    viewModelNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit map: 0x1 isChecked, 0x2 smsEnable, 0x4 shareCode, 0x8 phoneNumber, 0x10 smsNumber, 0x20
     * password, 0x40 smsString, 0x80 toolbar, 0x100 nickName, 0x200 viewModel, 0x400 full refresh.
     * The starting value of -1 is replaced by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RegisterFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, 
            @NonNull View root) {
        // The last argument is the number of observable slots (0 to 8) that updateRegistration and
        // onFieldChange use. It has to grow if a new observed field is added.
        super(bindingComponent, root, 9);
        // Walks the view tree and returns an array of 13 entries, indexed by the slot numbers used
        // below. Views found only by id land in slots 9 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnRegister = (android.widget.Button) bindings[10];
        this.btnSms = (android.widget.Button) bindings[3];
        // The tag is cleared only on views that get bound values. Views taken only by id keep
        // their tags.
        this.btnSms.setTag(null);
        this.cbPremssion = (android.widget.CheckBox) bindings[7];
        this.cbPremssion.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[4];
        this.etPassword.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[1];
        this.etPhone.setTag(null);
        this.etSharecode = (android.widget.EditText) bindings[6];
        this.etSharecode.setTag(null);
        this.etSms = (android.widget.EditText) bindings[2];
        this.etSms.setTag(null);
        this.llEdit = (android.widget.LinearLayout) bindings[9];
        this.llPremission = (android.widget.LinearLayout) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etNickName = (android.widget.EditText) bindings[5];
        this.etNickName.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[8];
        // Registers the nested title bar binding so that its changes can reach this binding.
        setContainedBinding(this.toolbar);
        this.tvPremissionText = (android.widget.TextView) bindings[12];
        // Stores this binding on the root view before the first refresh is requested.
        setRootTag(root);
        // Sets bit 0x400. The first executeBindings pass therefore reads every field, registers
        // every observer and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of OR-ing into them. Bit 0x400 is in every update
            // mask, so this one bit makes every view update run.
            mDirtyFlags = 0x400L;
        }
        // The included title bar is refreshed as well, so a full refresh reaches both bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left. The lock is released before the
            // toolbar is asked, so the two checks are not atomic together.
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
        // Only BR.viewModel is accepted, and any other id returns false. A value that is not a
        // RegisterViewModel throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new view model, marks bit 0x200 and schedules a rebind. Every field block in
     * executeBindings includes 0x200, so the next pass re-reads all fields from the new model and
     * moves the observer registrations to it.
     */
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so this switch has to match those
        // calls: slot 7 is the toolbar and slot 8 is nickName. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShareCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSmsNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSmsString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeToolbar((TitleBarBinding) object, fieldId);
            case 8 :
                return onChangeViewModelNickName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Returning true tells the base class
        // that this binding needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsEnable(android.databinding.ObservableField<java.lang.Boolean> ViewModelSmsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareCode(android.databinding.ObservableField<java.lang.String> ViewModelShareCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsNumber(android.databinding.ObservableField<java.lang.String> ViewModelSmsNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsString(android.databinding.ObservableField<java.lang.String> ViewModelSmsString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is left out of the 0x77f mask in executeBindings, so a title bar change only
     * reaches that binding through executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(android.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change made while this pass runs then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.smsString.get()
        java.lang.String viewModelSmsStringGet = null;
        // viewModel.isChecked
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsChecked = null;
        // viewModel.smsEnable.get()
        java.lang.Boolean viewModelSmsEnableGet = null;
        // viewModel.smsNumber.get()
        java.lang.String viewModelSmsNumberGet = null;
        // viewModel.isChecked.get()
        java.lang.Boolean viewModelIsCheckedGet = null;
        // viewModel.smsEnable
        android.databinding.ObservableField<java.lang.Boolean> viewModelSmsEnable = null;
        // viewModel.phoneNumber.get()
        java.lang.String viewModelPhoneNumberGet = null;
        // viewModel.shareCode
        android.databinding.ObservableField<java.lang.String> viewModelShareCode = null;
        // viewModel.shareCode.get()
        java.lang.String viewModelShareCodeGet = null;
        // viewModel.nickName.get()
        java.lang.String viewModelNickNameGet = null;
        // viewModel.phoneNumber
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        // viewModel.smsNumber
        android.databinding.ObservableField<java.lang.String> viewModelSmsNumber = null;
        // DynamicUtil.safeUnbox(viewModel.isChecked.get())
        boolean viewModelIsCheckedGet1 = false;
        // viewModel.password
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // DynamicUtil.safeUnbox(viewModel.smsEnable.get())
        boolean viewModelSmsEnableGet1 = false;
        // viewModel.smsString
        android.databinding.ObservableField<java.lang.String> viewModelSmsString = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;
        // viewModel.nickName
        android.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        // viewModel
        RegisterViewModel viewModel = mViewModel;

        // 0x77f covers every bit except the toolbar's 0x80. A pass caused only by the title bar
        // therefore reads nothing from the view model.
        if ((dirtyFlags & 0x77fL) != 0) {

                // Each mask is one field bit OR 0x200 (new view model) OR 0x400 (full refresh).
                // For example, a change to isChecked sets only 0x1, so of the field blocks only
                // this one runs and only setChecked is called below.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isChecked
                            viewModelIsChecked = viewModel.isChecked;
                        }
                        // Runs even when the field is null. A null value drops the observer left
                        // in slot 0, and a new object moves the observer to it, so an old view
                        // model's field stops causing rebinds.
                        updateRegistration(0, viewModelIsChecked);

                        if (viewModelIsChecked != null) {
                            // read viewModel.isChecked.get()
                            viewModelIsCheckedGet = viewModelIsChecked.get();
                        }

                        // read DynamicUtil.safeUnbox(viewModel.isChecked.get())
                        viewModelIsCheckedGet1 = DynamicUtil.safeUnbox(viewModelIsCheckedGet);
                }
                if ((dirtyFlags & 0x602L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.smsEnable
                            viewModelSmsEnable = viewModel.smsEnable;
                        }
                        updateRegistration(1, viewModelSmsEnable);

                        if (viewModelSmsEnable != null) {
                            // read viewModel.smsEnable.get()
                            viewModelSmsEnableGet = viewModelSmsEnable.get();
                        }

                        // read DynamicUtil.safeUnbox(viewModel.smsEnable.get())
                        viewModelSmsEnableGet1 = DynamicUtil.safeUnbox(viewModelSmsEnableGet);
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shareCode
                            viewModelShareCode = viewModel.shareCode;
                        }
                        updateRegistration(2, viewModelShareCode);

                        if (viewModelShareCode != null) {
                            // read viewModel.shareCode.get()
                            viewModelShareCodeGet = viewModelShareCode.get();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneNumber
                            viewModelPhoneNumber = viewModel.phoneNumber;
                        }
                        updateRegistration(3, viewModelPhoneNumber);

                        if (viewModelPhoneNumber != null) {
                            // read viewModel.phoneNumber.get()
                            viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.smsNumber
                            viewModelSmsNumber = viewModel.smsNumber;
                        }
                        updateRegistration(4, viewModelSmsNumber);

                        if (viewModelSmsNumber != null) {
                            // read viewModel.smsNumber.get()
                            viewModelSmsNumberGet = viewModelSmsNumber.get();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        updateRegistration(5, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.smsString
                            viewModelSmsString = viewModel.smsString;
                        }
                        updateRegistration(6, viewModelSmsString);

                        if (viewModelSmsString != null) {
                            // read viewModel.smsString.get()
                            viewModelSmsStringGet = viewModelSmsString.get();
                        }
                }
                // 0x700 is bit 0x100 OR 0x200 OR 0x400. The nickname uses bit 0x100 because 0x80
                // belongs to the toolbar.
                if ((dirtyFlags & 0x700L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nickName
                            viewModelNickName = viewModel.nickName;
                        }
                        // Slot 8, not 7, which matches case 8 in onFieldChange.
                        updateRegistration(8, viewModelNickName);

                        if (viewModelNickName != null) {
                            // read viewModel.nickName.get()
                            viewModelNickNameGet = viewModelNickName.get();
                        }
                }
        }
        // The view updates reuse the masks of the read blocks above, so a value is written only in
        // a pass where it was read. Otherwise the local would still be null.
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSms, viewModelSmsStringGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Setting enabled to false stops taps on the SMS button, but the bound text still
            // updates.
            this.btnSms.setEnabled(viewModelSmsEnableGet1);
        }
        // Bit 0x400 comes from invalidateAll, which the constructor calls. Each later
        // invalidateAll runs this block again and reinstalls the same listener objects.
        if ((dirtyFlags & 0x400L) != 0) {
            // two-way binding listeners are attached only once, on the initial binding pass

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnSms, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btnSmsTextListener);
            // The plain change listener is null, so only the inverse listener reacts to the
            // checkbox being toggled.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbPremssion, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbPremssionCheckedListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSharecode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSharecodeTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNickNameTextListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // A pass set off by the inverse checkbox listener comes back here with the value the
            // box already shows.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbPremssion, viewModelIsCheckedGet1);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // A pass set off by typing in the password box writes the field's value back into the
            // same box.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSharecode, viewModelShareCodeGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSms, viewModelSmsNumberGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // A null nickName field, or no view model, writes null text into the nickname box.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, viewModelNickNameGet);
        }
        // Runs the included title bar's pending bindings after this layout's views are updated, in
        // the same pass.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, and leaves the attach rule to the caller's
        // root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id and returns it typed as
        // this class.
        return DataBindingUtil.<RegisterFragBinding>inflate(inflater, R.layout.fragment_regist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters that need a parent are not applied, and
        // then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_regist, null, false), bindingComponent);
    }
    @NonNull
    public static RegisterFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterFragBinding bind(@NonNull View view, 
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view of fragment_regist carries this tag. Any other view, or an untagged one,
        // fails here before the constructor can misread its children.
        if (!"layout/fragment_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, registers the toolbar and starts a full refresh. The
        // views are filled on the first executeBindings pass, not here.
        return new RegisterFragBinding(bindingComponent, view);
    }
}
