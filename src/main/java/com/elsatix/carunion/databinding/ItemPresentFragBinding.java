/*
 * Binds one present list row: it shows a Present's name and its credit value followed by a string
 * resource, and forwards row clicks to a PresentViewModel. setPresent and setViewModel, directly
 * or through setVariable, store an input, set its bit in mDirtyFlags and request a rebind.
 * executeBindings reads and clears the bits, recomputes the texts when the present bit or the
 * refresh bit is set, and attaches the click callback only on a full refresh. That callback,
 * created once in the constructor, calls _internalCallbackOnClick, which reads the current fields
 * at click time.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Present;
import com.elsatix.carunion.present.PresentViewModel;

public class ItemPresentFragBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds only iv_present, at slot 3; slots 1 and 2 are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 for present, 0x2 for viewModel and 0x4 for a full refresh; -1 sets them all until
     * the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView ivPresent;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private Present mPresent;
    @Nullable
    private PresentViewModel mViewModel;
    @NonNull
    private final TextView creditText;
    @NonNull
    public final TextView tvPresentName;
    /**
     * A single instance serves every click; it routes back into this class's
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener onClickCallback;

    public ItemPresentFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 for the root layout, 1 and 2 for the tagged texts, and 3 for the image
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivPresent = (ImageView) bindings[3];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.creditText = (TextView) bindings[2];
        this.creditText.setTag(null);
        this.tvPresentName = (TextView) bindings[1];
        this.tvPresentName.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back on each click; with only one listener, the handler does not
        // need to check it.
        this.onClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 text mask and the 0x4 listener mask, so the first pass
                // sets the texts and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than present or viewModel, leaving both fields unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.present == variableId) {
            setPresent((Present) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PresentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresent(@Nullable Present Present) {
        this.mPresent = Present;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.present);
        super.requestRebind();
    }
    @Nullable
    public Present getPresent() {
        return mPresent;
    }

    public void setViewModel(@Nullable PresentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so no view is rewritten; a new
            // view model still takes effect because the click handler reads mViewModel when the
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public PresentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Stays 0 when present is null, so the credit text still reads as "0" followed by the
        // resource string.
        int presentCreditValue = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presentName = null;
        Present present = mPresent;
        java.lang.String presentCreditValueCreditResourcesGetStringTextCreditPresent = null;
        PresentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null present, the name text is cleared while the credit text falls back
                // to the 0 case.
                if (present != null) {
                    // read present.name
                    presentName = present.getName();
                    // read present.creditValue
                    presentCreditValue = present.getCreditValue();
                }


                // read (present.creditValue) + (@string/text_credit_present)
                presentCreditValueCreditResourcesGetStringTextCreditPresent = (presentCreditValue) + (creditText.getResources().getString(R.string.text_credit_present));
        }
        // Attaching the listener once is enough, because the callback looks up the present and
        // view model at click time rather than capturing them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.creditText, presentCreditValueCreditResourcesGetStringTextCreditPresent);
            TextViewBindingAdapter.setText(this.tvPresentName, presentName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Takes the fields as they are at click time; present may be null and is passed through as
        // it is.
        Present present = mPresent;
        boolean viewModelNotNull = false;
        PresentViewModel viewModel = mViewModel;



        viewModelNotNull = viewModel != null;
        // With no view model set, a click does nothing.
        if (viewModelNotNull) {

            viewModel.onClickPresent(present);
        }
    }
    @NonNull
    public static ItemPresentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPresentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPresentFragBinding>inflate(inflater, R.layout.item_present, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPresentFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPresentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_present, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPresentFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPresentFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from item_present carry this tag; any other view throws before the
        // slot casts can fail.
        if (!"layout/item_present_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPresentFragBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_present, 3);
    }
}
