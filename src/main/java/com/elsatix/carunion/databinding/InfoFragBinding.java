/*
 * Keeps the profile form in step with an InfoViewModel. The nickname edit box both shows and
 * writes back the model's nickName, the phone and recommendCode texts only show their fields, and
 * a tap on the address row reaches the model. setViewModel, or a change in one of the three
 * ObservableFields, sets dirty bits and requests a rebind; executeBindings then re-reads only the
 * flagged fields, re-registers the observers on them and writes their text. An included title bar
 * binding is invalidated, checked for pending work and executed along with this one.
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
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.info.InfoViewModel;

/**
 * Binds fragment_info to an InfoViewModel: the nickname two-way, the phone and the share code
 * one-way, and a click on the address row to onClickAddress. Dirty bits: 0x1 toolbar, 0x2 nickName,
 * 0x4 phone, 0x8 recommendCode, 0x10 view model replaced, 0x20 full invalidation.
 */
public class InfoFragBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root includes title_bar, whose binding is stored in slot 5.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{5}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are looked up by id only, because no expression targets those views.
        sViewsWithIds.put(R.id.tv_info_name, 6);
        sViewsWithIds.put(R.id.btn_info_save, 7);
    }

    // views
    @NonNull
    public final Button btnInfoSave;
    @NonNull
    public final EditText etInfoNickname;
    @NonNull
    public final LinearLayout llInfoAddress;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding toolbar;
    @NonNull
    public final TextView tvInfoName;
    @NonNull
    public final TextView tvInfoPhone;
    @NonNull
    public final TextView tvInfoRecommendCode;
    // variables
    @Nullable
    private InfoViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Copies the edited nickname into viewModel.nickName. With no view model or no field the edit
     * is dropped.
     */
    private InverseBindingListener etInfoNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writing nickName notifies this binding through slot 1, so each keystroke also sets
            // bit 0x2 and schedules a rebind of the same text into the field.
            String etInfoNicknameandroidTextString = TextViewBindingAdapter.getTextString(etInfoNickname);
            // localize variables for thread safety
            InfoViewModel viewModel = mViewModel;
            ObservableField<String> viewModelNickName = null;

            if (viewModel != null) {
                viewModelNickName = viewModel.nickName;
                if (viewModelNickName != null) {
                    viewModelNickName.set(etInfoNicknameandroidTextString);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1;

    public InfoFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 the toolbar, 1 nickName, 2 phone, 3 recommendCode.
        super(bindingComponent, root, 4);
        // Eight slots: root 0, bound views 1 to 4, the included title bar 5 and the id-only views
        // 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnInfoSave = (Button) bindings[7];
        this.etInfoNickname = (EditText) bindings[1];
        this.etInfoNickname.setTag(null);
        this.llInfoAddress = (LinearLayout) bindings[4];
        this.llInfoAddress.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[5];
        // Makes the title bar a child of this binding, so its rebinds are driven from here.
        setContainedBinding(this.toolbar);
        this.tvInfoName = (TextView) bindings[6];
        this.tvInfoPhone = (TextView) bindings[2];
        this.tvInfoPhone.setTag(null);
        this.tvInfoRecommendCode = (TextView) bindings[3];
        this.tvInfoRecommendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last because invalidateAll touches toolbar and the first rebind attaches
        // mCallback1, so both must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough: each mask tested in executeBindings includes it, so all three
            // texts, the watcher and the click are bound again.
            mDirtyFlags = 0x20L;
        }
        // The title bar keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the title bar counts too, since executeBindings here also runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((InfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every field's mask, so all three fields are read again.
            mDirtyFlags |= 0x10L;
        }
        // The old model's fields stay registered until executeBindings passes the new ones to
        // updateRegistration.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public InfoViewModel getViewModel() {
        return mViewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateRegistration in executeBindings; true means the
        // change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelNickName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelRecommendCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // a field id of 0 means the whole observable changed
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        // Changes of one property of the title bar are ignored; only a whole-object change sets
        // bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickName(ObservableField<String> ViewModelNickName, int fieldId) {
        // ObservableField.set reports a whole-object change, so each new nickname value reaches
        // this branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecommendCode(ObservableField<String> ViewModelRecommendCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        ObservableField<String> viewModelNickName = null;
        String viewModelNickNameGet = null;
        ObservableField<String> viewModelPhone = null;
        String viewModelPhoneGet = null;
        ObservableField<String> viewModelRecommendCode = null;
        String viewModelRecommendCodeGet = null;
        // Copied once so every field in this pass is read from the same model.
        InfoViewModel viewModel = mViewModel;

        // 0x32 is 0x20 | 0x10 | 0x2; the masks below follow the same pattern with 0x4 and 0x8.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.nickName
                viewModelNickName = viewModel.nickName;
            }
            // Moves the slot 1 listener to the current field, or drops it when the model or field
            // is null, so a replaced model's nickname is no longer watched.
            updateRegistration(1, viewModelNickName);

            // A null field leaves the text null, and the edit box is emptied.
            if (viewModelNickName != null) {
                // read viewModel.nickName.get()
                viewModelNickNameGet = viewModelNickName.get();
            }
        }
        // Example: a phone change sets only 0x4, so this block and the tvInfoPhone write run while
        // the nickname and code blocks are skipped.
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.phone;
            }
            updateRegistration(2, viewModelPhone);

            if (viewModelPhone != null) {
                // read viewModel.phone.get()
                viewModelPhoneGet = viewModelPhone.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.recommendCode
                viewModelRecommendCode = viewModel.recommendCode;
            }
            updateRegistration(3, viewModelRecommendCode);

            if (viewModelRecommendCode != null) {
                // read viewModel.recommendCode.get()
                viewModelRecommendCodeGet = viewModelRecommendCode.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // setText skips text equal to what is shown, so typing is not disturbed.
            TextViewBindingAdapter.setText(this.etInfoNickname, viewModelNickNameGet);
        }
        // The text watcher and the address click are attached once per full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            // With the three callbacks null, text changes only run
            // etInfoNicknameandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.etInfoNickname, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etInfoNicknameandroidTextAttrChanged);
            this.llInfoAddress.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfoPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfoRecommendCode, viewModelRecommendCodeGet);
        }
        // The title bar's pending bindings run after this layout's views are updated.
        executeBindingsOn(toolbar);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        InfoViewModel viewModel = mViewModel;

        // With no view model the click does nothing.
        if (viewModel != null) {
            // The source id and clicked view are ignored because the address row is the only view
            // with a callback.
            viewModel.onClickAddress();
        }
    }

    @NonNull
    public static InfoFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InfoFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_info, null, false), bindingComponent);
    }
    @NonNull
    public static InfoFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InfoFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or this root after it was bound once and its tag cleared,
        // fails with a RuntimeException.
        if (!"layout/fragment_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InfoFragBinding(bindingComponent, view);
    }
    @NonNull
    public static InfoFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InfoFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true.
        return DataBindingUtil.<InfoFragBinding>inflate(inflater, R.layout.fragment_info, root, attachToRoot, bindingComponent);
    }

}
