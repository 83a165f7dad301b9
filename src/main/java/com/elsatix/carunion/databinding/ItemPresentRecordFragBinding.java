/*
 * Binds one present record to a list row of three views: a RelativeLayout root, a TextView for the
 * present name and a TextView for the credit. A PresentRecord comes in through setPresentRecord or
 * setVariable, which sets a dirty bit and asks for a rebind. executeBindings later reads the
 * record's present name and total credit and writes them into the two text views. The bits in
 * mDirtyFlags, guarded by synchronizing on this, are the state shared between the setters and
 * executeBindings. Instances come from the static inflate and bind methods, which check the layout
 * tag before construction.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

public class ItemPresentRecordFragBinding extends ViewDataBinding {
    /**
     * This and sViewsWithIds are both null: the layout includes no other layouts and has no views
     * found by id alone, so mapBindings locates all three views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView tvPresentName;
    // variables
    @Nullable
    private com.elsatix.carunion.bean.PresentRecord mPresentRecord;
    @Nullable
    private com.elsatix.carunion.present.history.HistoryViewModel mViewModel;

    public ItemPresentRecordFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has one slot per tagged view, three in all: index 0 is the root, 1 the present
        // name and 2 the credit text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag each view carried for mapping leaves View.getTag free for other uses
        // once the binding holds its reference.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPresentName = (android.widget.TextView) bindings[1];
        this.tvPresentName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills both text views even if
        // no record has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 0x4 alone is enough, because executeBindings treats
            // it, like the record bit, as a reason to rewrite both views.
            mDirtyFlags = 0x4L;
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
        // Returns false for a variable id this layout does not declare, so a generic caller can
        // tell the value was ignored; a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.presentRecord == variableId) {
            setPresentRecord((com.elsatix.carunion.bean.PresentRecord) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.elsatix.carunion.present.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentRecord(@Nullable com.elsatix.carunion.bean.PresentRecord PresentRecord) {
        this.mPresentRecord = PresentRecord;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as 0x4 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presentRecord);
        // The views are not touched here; the update waits for executeBindings.
        super.requestRebind();
    }
    @Nullable
    public com.elsatix.carunion.bean.PresentRecord getPresentRecord() {
        return mPresentRecord;
    }
    public void setViewModel(@Nullable com.elsatix.carunion.present.history.HistoryViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so this call
        // by itself changes no view.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.elsatix.carunion.present.history.HistoryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change can arrive here and
        // none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a setter that runs during
        // this pass sets fresh bits for another pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int presentRecordTotalCredit = 0;
        java.lang.String presentRecordTotalCreditMboundView2AndroidStringTextCreditPresent = null;
        com.elsatix.carunion.bean.PresentRecord presentRecord = mPresentRecord;
        java.lang.String presentRecordPresentName = null;
        com.elsatix.carunion.bean.Present presentRecordPresent = null;

        // Mask 0x5 covers the record bit 0x1 and the invalidate bit 0x4; the view model bit 0x2
        // alone leaves both views untouched.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null record the credit stays 0 and the name null, so the credit view
                // shows 0 followed by the text_credit_present string.
                if (presentRecord != null) {
                    // read presentRecord.present
                    presentRecordPresent = presentRecord.getPresent();
                    // read presentRecord.totalCredit
                    presentRecordTotalCredit = presentRecord.getTotalCredit();
                }


                // The nested present may be null even when the record is not; the name view is
                // then given null.
                if (presentRecordPresent != null) {
                    // read presentRecord.present.name
                    presentRecordPresentName = presentRecordPresent.getName();
                }


                // read ("") + (presentRecord.totalCredit)
                presentRecordTotalCreditMboundView2AndroidStringTextCreditPresent = ("") + (presentRecordTotalCredit);


                // read (("") + (presentRecord.totalCredit)) + (@string/text_credit_present)
                presentRecordTotalCreditMboundView2AndroidStringTextCreditPresent = (presentRecordTotalCreditMboundView2AndroidStringTextCreditPresent) + (mboundView2.getResources().getString(R.string.text_credit_present));
        }
        // Example: totalCredit 150 gives the text "150" with the text_credit_present string
        // appended directly, so any spacing between number and suffix must come from the resource.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presentRecordTotalCreditMboundView2AndroidStringTextCreditPresent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPresentName, presentRecordPresentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemPresentRecordFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPresentRecordFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_present_credit through DataBindingUtil, which honours root and
        // attachToRoot and returns the binding for the inflated layout.
        return android.databinding.DataBindingUtil.<ItemPresentRecordFragBinding>inflate(inflater, R.layout.item_present_credit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPresentRecordFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPresentRecordFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.item_present_credit, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPresentRecordFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPresentRecordFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from item_present_credit lacks this root tag and is rejected with
        // a RuntimeException naming the tag found.
        if (!"layout/item_present_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPresentRecordFragBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presentRecord
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
