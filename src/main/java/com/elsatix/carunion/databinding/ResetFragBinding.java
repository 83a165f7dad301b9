/*
 * Connects the password-reset layout to a ResetViewModel in both directions. Five ObservableFields
 * on the view model are pushed into the phone, SMS-code and password EditTexts and into the SMS
 * button's text and enabled state, while four text-watch listeners copy edits back into the
 * matching fields. One long, mDirtyFlags, guarded by synchronized(this), records what changed:
 * bits 0x1 to 0x10 for the five fields, 0x20 for the included title bar, 0x40 for a new view model
 * and 0x80 for a full invalidate. executeBindings then consumes the flags and rewrites only the
 * affected views.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.reset.ResetViewModel;

/**
 * Holds typed references to the layout's views and to the included title-bar binding; bind below
 * checks the root view's tag before calling the constructor.
 */
public class ResetFragBinding extends ViewDataBinding {
    /**
     * Describes the include inside the root layout (slot 0): the title_bar layout goes into slot 5
     * of the 8-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expressions are located by resource id instead: ll_edit lands in
     * slot 6 and btn_reset in slot 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{5},
                new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_edit, 6);
        sViewsWithIds.put(R.id.btn_reset, 7);
    }

    @NonNull
    public final Button btnReset;
    @NonNull
    public final Button btnSms;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etSms;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout llEdit;
    /**
     * Binding for the included title bar; it is invalidated, checked for pending work and executed
     * together with this binding.
     */
    @Nullable
    public final TitleBarBinding toolbar;
    /**
     * Two-way path for the SMS button's text: the current text is read and stored into
     * viewModel.smsString, and nothing happens when the view model or that field is null. Once
     * smsString is registered, that store comes back through onFieldChange with local id 4 and
     * sets bit 0x10.
     */
    private InverseBindingListener btnSmsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(btnSms);
            // localize variables for thread safety
            // viewModel
            ResetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsString
            ObservableField<String> viewModelSmsString = null;
            // viewModel.smsString != null
            boolean viewModelSmsStringJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsString = viewModel.smsString;

                viewModelSmsStringJavaLangObjectNull = (viewModelSmsString) != (null);
                if (viewModelSmsStringJavaLangObjectNull) {




                    viewModelSmsString.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etPassword, writing into viewModel.password, which is watched as local id 3
     * with bit 0x8.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            ResetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etPhone, writing into viewModel.phoneNumber, watched as local id 1 with bit
     * 0x2.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            ResetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            ObservableField<String> viewModelPhoneNumber = null;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.phoneNumber;

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etSms, writing into viewModel.smsNumber, watched as local id 2 with bit
     * 0x4.
     */
    private InverseBindingListener etSmsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSms);
            // localize variables for thread safety
            // viewModel
            ResetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsNumber
            ObservableField<String> viewModelSmsNumber = null;
            // viewModel.smsNumber != null
            boolean viewModelSmsNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsNumber = viewModel.smsNumber;

                viewModelSmsNumberJavaLangObjectNull = (viewModelSmsNumber) != (null);
                if (viewModelSmsNumberJavaLangObjectNull) {




                    viewModelSmsNumber.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // variables
    @Nullable
    private ResetViewModel mViewModel;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80. Every
     * mask tested in executeBindings includes 0x80, so that state refreshes all views and installs
     * the text watchers.
     */
    private long mDirtyFlags = -1L;

    public ResetFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observed local fields: ids 0 to 4 for view-model ObservableFields
        // and 5 for the toolbar, the same ids the switch in onFieldChange handles.
        super(bindingComponent, root, 6);
        // Fills an 8-slot array from the view tree: slot 0 is the root, 1 to 4 the bound views, 5
        // the included title bar, and 6 and 7 the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnReset = (Button) bindings[7];
        this.btnSms = (Button) bindings[3];
        // Each bound view's tag is cleared once the view has been found.
        this.btnSms.setTag(null);
        this.etPassword = (EditText) bindings[4];
        this.etPassword.setTag(null);
        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);
        this.etSms = (EditText) bindings[2];
        this.etSms.setTag(null);
        this.llEdit = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[5];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full pass, so the views receive the view model's values, or null
        // text and a disabled SMS button when none is set, and get their watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x80 on its own satisfies every mask
            // in executeBindings.
            mDirtyFlags = 0x80L;
        }
        // The title bar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one still waiting for the next pass, counts as pending;
            // otherwise the title bar decides.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is recognised; any other id returns false and changes
        // nothing, and a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ResetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ResetViewModel ViewModel) {
        // Bit 0x40 is in every view-model mask, so the next pass rereads all five fields and moves
        // the listeners onto whatever field objects the new model holds. Passing null leaves every
        // text null and the SMS button disabled.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ResetViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings (0 smsEnable, 1
        // phoneNumber, 2 smsNumber, 3 password, 4 smsString) plus 5 for the toolbar; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSmsEnable((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelSmsNumber((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelSmsString((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 and returns true only when the whole object reports a change (BR._all); any
     * other field id is ignored and returns false. The handlers below apply the same rule with
     * bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelSmsEnable(ObservableField<Boolean> ViewModelSmsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumber(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSmsNumber(ObservableField<String> ViewModelSmsNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSmsString(ObservableField<String> ViewModelSmsString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 appears in none of the masks in executeBindings, because the title bar is rebound
     * through executeBindingsOn on every pass.
     */
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives while the views are
        // being written sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        ObservableField<Boolean> viewModelSmsEnable = null;
        String viewModelSmsStringGet = null;
        String viewModelPasswordGet = null;
        boolean smsEnableUnboxed = false;
        String viewModelSmsNumberGet = null;
        String viewModelPhoneNumberGet = null;
        // local variables
        Boolean smsEnableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSmsString = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelSmsNumber = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        // viewModel
        ResetViewModel viewModel = mViewModel;
        // 0xdf covers every bit except the toolbar's 0x20, so a change to the title bar alone
        // reads no view-model values.
        if ((dirtyFlags & 0xdfL) != 0) {







            // Each block runs for its own field bit, a new view model (0x40) or a full invalidate
            // (0x80). Example: after only the phone field changes, dirtyFlags is 0x2, so only the
            // 0xc2 block runs and only etPhone is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.smsEnable
                    if (viewModel != null) {
                        // read viewModel.smsEnable
                        viewModelSmsEnable = viewModel.smsEnable;
                    }
                    // Points listener slot 0 at the current smsEnable object, so later changes on
                    // that object reach onFieldChange with id 0.
                    updateRegistration(0, viewModelSmsEnable);


                    // A missing field or value leaves smsEnableGet null, and safeUnbox turns that
                    // into false, which disables the SMS button.
                    if (viewModelSmsEnable != null) {
                        // read viewModel.smsEnable.get()
                        smsEnableGet = viewModelSmsEnable.get();
                    }


                    // read safeUnbox(viewModel.smsEnable.get())
                    smsEnableUnboxed = DynamicUtil.safeUnbox(smsEnableGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.phoneNumber
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.phoneNumber;
                    }
                    // Slots 1 to 4 are registered the same way for phoneNumber, smsNumber,
                    // password and smsString.
                    updateRegistration(1, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.smsNumber
                    if (viewModel != null) {
                        // read viewModel.smsNumber
                        viewModelSmsNumber = viewModel.smsNumber;
                    }
                    updateRegistration(2, viewModelSmsNumber);


                    if (viewModelSmsNumber != null) {
                        // read viewModel.smsNumber.get()
                        viewModelSmsNumberGet = viewModelSmsNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.password
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.smsString
                    if (viewModel != null) {
                        // read viewModel.smsString
                        viewModelSmsString = viewModel.smsString;
                    }
                    updateRegistration(4, viewModelSmsString);


                    if (viewModelSmsString != null) {
                        // read viewModel.smsString.get()
                        viewModelSmsStringGet = viewModelSmsString.get();
                    }
            }
        }
        // Reading and writing are split so that each view is touched only when its own bit, 0x40
        // or 0x80 is set. TextViewBindingAdapter.setText leaves a view alone when its text already
        // matches, so a value that a watcher has just written back is not set again.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.btnSms, viewModelSmsStringGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.btnSms.setEnabled(smsEnableUnboxed);
        }
        // Text watchers are attached only on a full invalidate (0x80), such as the one the
        // constructor triggers, and not on every pass.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.btnSms, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, btnSmsandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSms, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSmsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.etSms, viewModelSmsNumberGet);
        }
        // Runs the title bar's pending bindings on every pass, whatever flags were read here.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ResetFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component; the four-argument form inflates R.layout.fragment_reset
      // through DataBindingUtil and attaches it to root only when attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ResetFragBinding>inflate(inflater, R.layout.fragment_reset, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ResetFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the result to bind, so the tag check there applies.
        return bind(inflater.inflate(R.layout.fragment_reset, null, false), bindingComponent);
    }
    @NonNull
    public static ResetFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, or one with no tag, throws a
        // RuntimeException and is never mapped.
        if (!"layout/fragment_reset_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetFragBinding(bindingComponent, view);
    }
}
