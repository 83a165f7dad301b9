/*
 * Ties fragment_account's views to an AccountViewModel. The constructor maps views by index,
 * creates the click callback and calls invalidateAll; after that, setViewModel and changes to the
 * observed name field OR bits into mDirtyFlags and request a rebind, and executeBindings later
 * takes and clears the bits under the lock, re-registers the name observer and writes the text.
 * Clicks on the head go through _internalCallbackOnClick, which reads whichever view model is
 * current at click time.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.main.mine.AccountViewModel;

/**
 * Binds fragment_account to an AccountViewModel: the head area shows accountName and sends a click
 * to onClickHead. The check-in button and the list are only exposed as fields. Dirty bits: 0x1
 * accountName, 0x2 view model replaced, 0x4 full invalidation.
 */
public class AccountFragBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions get indices 3 and 4 so mapBindings can store them in
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_account_check_in, 3);
        sViewsWithIds.put(R.id.rv_account, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RecyclerView rvAccount;
    @NonNull
    public final TextView tvAccountCheckIn;
    @NonNull
    public final TextView tvAccountName;
    // variables
    @Nullable
    private AccountViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public AccountFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, for viewModel.accountName.
        super(bindingComponent, root, 1);
        // Five slots: root 0, head 1, name 2, check-in 3, list 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are cleared on the mapped views; the two views found only by id are left as
        // they are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvAccount = (RecyclerView) bindings[4];
        this.tvAccountCheckIn = (TextView) bindings[3];
        this.tvAccountName = (TextView) bindings[2];
        this.tvAccountName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x4 alone is enough, since every step in executeBindings
            // tests a mask that includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, a lone 0x4 included, means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is stored; any other id returns false so the caller knows it was
        // ignored, and a value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read accountName from the new model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings.
                return onChangeViewModelAccountName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAccountName(ObservableField<String> ViewModelAccountName, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // true tells the base class a rebind is needed; other field ids change nothing.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock means a change arriving mid-pass sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelAccountName = null;
        String viewModelAccountNameGet = null;
        // Read once so a concurrent setViewModel cannot switch models halfway through.
        AccountViewModel viewModel = mViewModel;

        // 0x7: the name changed, the view model was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.accountName
                viewModelAccountName = viewModel.accountName;
            }
            // Called even with null, so a replaced view model's field is no longer listened to.
            updateRegistration(0, viewModelAccountName);

            if (viewModelAccountName != null) {
                // read viewModel.accountName.get()
                viewModelAccountNameGet = viewModelAccountName.get();
            }
        }
        // The listener is attached once per full invalidation; it reads mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no field the value is null, which clears the name.
            TextViewBindingAdapter.setText(this.tvAccountName, viewModelAccountNameGet);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AccountViewModel viewModel = mViewModel;

        // With no view model the click does nothing.
        if (viewModel != null) {
            viewModel.onClickHead();
        }
    }

    @NonNull
    public static AccountFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is unattached and gets no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.fragment_account, null, false), bindingComponent);
    }
    @NonNull
    public static AccountFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_account has this tag; any other view is refused
        // because the mapped indices would not match.
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountFragBinding(bindingComponent, view);
    }
    @NonNull
    public static AccountFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding itself, honouring
        // attachToRoot.
        return DataBindingUtil.<AccountFragBinding>inflate(inflater, R.layout.fragment_account, root, attachToRoot, bindingComponent);
    }

}
