/*
 * Fills a requirement list row: seven TextViews under a RelativeLayout root, five of which show
 * text read from one Requirement. setRequirement or setVariable stores the requirement, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings then copies the product name, address, query
 * title, query time and deliver-by text into their views. The two title views carry no expressions
 * and are found by id, so they are held here but never written. mDirtyFlags, read and written
 * under the lock on this, is the state shared by the setter, invalidateAll and executeBindings,
 * and bind checks the layout tag before any instance is made.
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

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

public class ItemRequirementFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two title views' ids to slots 6 and 7 of the bindings array; they have no binding
     * tag, so mapBindings finds them by id instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title_address, 6);
        sViewsWithIds.put(R.id.tv_title_date, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvReceiveDate;
    @NonNull
    public final android.widget.TextView tvTitleAddress;
    @NonNull
    public final android.widget.TextView tvTitleDate;
    @NonNull
    public final android.widget.TextView tvVehicle;
    // variables
    @Nullable
    private com.elsatix.carunion.bean.Requirement mRequirement;

    public ItemRequirementFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 to 5 the text views bound to requirement fields, and 6 and
        // 7 the id-only title views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvDate.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvReceiveDate = (android.widget.TextView) bindings[5];
        this.tvReceiveDate.setTag(null);
        // No setTag(null) for the two title views: they were found by id and carry no binding tag
        // to clear.
        this.tvTitleAddress = (android.widget.TextView) bindings[6];
        this.tvTitleDate = (android.widget.TextView) bindings[7];
        this.tvVehicle = (android.widget.TextView) bindings[3];
        this.tvVehicle.setTag(null);
        setRootTag(root);
        // Forces the first pass to write all five bound views even before a requirement is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the invalidate bit is 0x2, since this layout has a single variable; it falls
            // inside the mask 0x3 that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, whether set by the setter or by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the requirement id is accepted; any other id gives false and leaves the state
        // unchanged.
        if (BR.requirement == variableId) {
            setRequirement((com.elsatix.carunion.bean.Requirement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequirement(@Nullable com.elsatix.carunion.bean.Requirement Requirement) {
        this.mRequirement = Requirement;
        synchronized(this) {
            // Bit 0x1 records that the requirement changed; OR-ing keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.requirement);
        // The views are refreshed later, in executeBindings, not by this call.
        super.requestRebind();
    }
    @Nullable
    public com.elsatix.carunion.bean.Requirement getRequirement() {
        return mRequirement;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reaches this method and it always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset the bits in one locked step, so bits set by a setter running during the
        // pass survive to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsatix.carunion.bean.Requirement requirement = mRequirement;
        java.lang.String requirementProductName = null;
        java.lang.String requirementAddress = null;
        java.lang.String requirementQueryTitle = null;
        java.lang.String requirementQueryTime = null;
        java.lang.String requirementDeliverBy = null;
        // Mask 0x3 covers both bits, so either a new requirement or invalidateAll rereads all five
        // getters.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null requirement leaves all five strings null and the getters uncalled, so
                // every bound view is handed null.
                if (requirement != null) {
                    // read requirement.productName
                    requirementProductName = requirement.getProductName();
                    // read requirement.address
                    requirementAddress = requirement.getAddress();
                    // read requirement.queryTitle
                    requirementQueryTitle = requirement.getQueryTitle();
                    // read requirement.queryTime
                    requirementQueryTime = requirement.getQueryTime();
                    // read requirement.deliverBy
                    requirementDeliverBy = requirement.getDeliverBy();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairs as written: address to tvAddress, query time to tvDate, query title to tvName,
            // deliver-by to tvReceiveDate and product name to tvVehicle; check both the getter and
            // the view when changing either.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, requirementAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, requirementQueryTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, requirementQueryTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiveDate, requirementDeliverBy);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicle, requirementProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemRequirementFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRequirementFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_requirement_list through DataBindingUtil, honouring root and attachToRoot.
        return android.databinding.DataBindingUtil.<ItemRequirementFragBinding>inflate(inflater, R.layout.item_requirement_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRequirementFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRequirementFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the row is inflated detached and passed to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.item_requirement_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRequirementFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRequirementFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException that shows the tag found, any view whose root tag is
        // not that of item_requirement_list.
        if (!"layout/item_requirement_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRequirementFragBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): requirement
        flag 1 (0x2L): null
    flag mapping end*/
}
