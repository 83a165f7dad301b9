/*
 * Binds the login layout's views to a LoginViewModel and keeps the username and password edit
 * texts in sync with its two ObservableField values in both directions. A static map and the
 * constructor pull every view out of the inflated tree once. Model changes reach the screen
 * through a dirty-flag word: setViewModel, invalidateAll and field-change callbacks set bits, then
 * executeBindings reads and clears them and updates only the affected views. Typing flows the
 * other way through two InverseBindingListeners, which write the edit text back into the matching
 * field.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.login.LoginViewModel;

public class LoginFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps layout ids to slots 3 through 10 of the array filled by mapBindings. The
        // constructor reads slots 0 to 2 (the root and the two edit texts) from that same array.
        sViewsWithIds.put(R.id.iv_login_logo, 3);
        sViewsWithIds.put(R.id.ll_username, 4);
        sViewsWithIds.put(R.id.ll_password, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.tv_register, 7);
        sViewsWithIds.put(R.id.tv_reset, 8);
        sViewsWithIds.put(R.id.ll_other_login, 9);
        sViewsWithIds.put(R.id.ll_other_btn, 10);
    }

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView ivLoginLogo;
    @NonNull
    public final LinearLayout llOtherBtn;
    @NonNull
    public final LinearLayout llOtherLogin;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout llUsername;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvReset;
    @Nullable
    private LoginViewModel mViewModel;
    /**
     * Pushes etPassword's text into viewModel.password whenever the text changes. It is installed
     * as a text watcher in executeBindings. If the model or its field is null, the text is dropped
     * without error.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etPasswordandroidTextString = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;
                viewModelPasswordJavaLangObjectNull = ((viewModelPassword) != (null));
                if (viewModelPasswordJavaLangObjectNull) {


                    viewModelPassword.set(((java.lang.String) etPasswordandroidTextString));
                }
            }
        }
    };
    /**
     * Mirror of the password listener for etUsername and viewModel.username, with the same silent
     * skip when either is null.
     */
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etUsernameandroidTextString = TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // viewModel.username
            android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.username;
                viewModelUsernameJavaLangObjectNull = ((viewModelUsername) != (null));
                if (viewModelUsernameJavaLangObjectNull) {


                    viewModelUsername.set(((java.lang.String) etUsernameandroidTextString));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 is the username field changed, 0x2 the password field, 0x4 a new view
     * model, 0x8 a full rebind. Starting at -1 sets every bit. Each read and write holds the lock
     * on this.
     */
    private long mDirtyFlags = -1;

    public LoginFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots. Slot 0 is username and slot 1 is password,
        // matching updateRegistration calls and onFieldChange cases.
        super(bindingComponent, root, 2);
        // Eleven slots: index 0 is the root, 1 and 2 the edit texts, 3 to 10 the views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[6];
        this.etPassword = (EditText) bindings[2];
        this.etPassword.setTag(null);
        this.etUsername = (EditText) bindings[1];
        this.etUsername.setTag(null);
        this.ivLoginLogo = (ImageView) bindings[3];
        this.llOtherBtn = (LinearLayout) bindings[10];
        this.llOtherLogin = (LinearLayout) bindings[9];
        this.llPassword = (LinearLayout) bindings[5];
        this.llUsername = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRegister = (TextView) bindings[7];
        this.tvReset = (TextView) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both texts and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR is enough, because 0x8 alone passes every mask test in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id returns false so the
        // caller can tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread both fields from the new model and move the field
            // registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; the view model is not applied at this moment.
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot numbers given to updateRegistration: 0 is username, 1 is password.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // ObservableField.set reports its change with BR._all, so only that id marks the username
        // dirty. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Same rule as the username callback, setting bit 0x2 instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the flags cleared under the lock. A change arriving during
            // this pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        // viewModel.password
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel.username
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameGet = null;
        // viewModel
        LoginViewModel viewModel = mViewModel;

        // 0xd is 0x1, 0x4 and 0x8 together. Example: setViewModel sets 0x4, and 0x4 & 0xd = 4, so
        // username is reread. A password-only change gives 0x2 & 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
                // Runs even with a null field. This drops the listener on any previous field in
                // slot 0, and the registration is what later triggers onFieldChange.
                updateRegistration(0, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.username.get()
                    viewModelUsernameGet = viewModelUsername.get();
                }
        }
        // 0xe is 0x2, 0x4 and 0x8 together: the password changed, a new model arrived, or a full
        // rebind is underway.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing model or field gives null here. setText skips an unchanged value, so text
            // that the watcher just pushed into the field does not get written back again.
            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are only installed on a full rebind (0x8), which happens on construction
            // and on invalidateAll, not on every field change.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etUsername, viewModelUsernameGet);
        }
    }

    @NonNull
    public static LoginFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_login through DataBindingUtil, which returns this binding type for
        // that layout.
        return DataBindingUtil.<LoginFragBinding>inflate(inflater, com.elsatix.carunion.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then binds the result, so the tag check in bind
        // applies.
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.fragment_login, null, false), bindingComponent);
    }
    @NonNull
    public static LoginFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout is rejected here
        // instead of having its children cast to the wrong types in the constructor.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginFragBinding(bindingComponent, view);
    }
}
