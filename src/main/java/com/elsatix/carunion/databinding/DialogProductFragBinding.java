/*
 * Wraps the view tree of dialog_product_sku so callers reach its views through typed fields
 * instead of lookups by id. The factory methods inflate the layout or accept a root, and bind
 * checks the root's layout tag before construction. The constructor has mapBindings fill a
 * nine-slot array, then casts each slot to its field. No data flows into the views: setVariable
 * ignores its input and executeBindings only clears the dirty flag that invalidateAll set.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsatix.carunion.R;
import com.elsatix.carunion.widget.view.SkuSelectScrollView;

/**
 * Holds the views of dialog_product_sku, the bottom dialog for picking a variant and a quantity:
 * the close button, the variant's photo and hint text, the SKU selector, the quantity controls
 * and the submit button. No variable is bound here.
 */
public class DialogProductFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: 0 is the root, the rest the views found by id.
        sViewsWithIds = new SparseIntArray();
        // Each number here is the index the constructor casts from, so moving a view to another
        // slot means changing both places.
        sViewsWithIds.put(R.id.ib_sku_close, 1);
        sViewsWithIds.put(R.id.iv_sku_logo, 2);
        sViewsWithIds.put(R.id.tv_sku_info, 3);
        sViewsWithIds.put(R.id.scroll_sku_list, 4);
        sViewsWithIds.put(R.id.btn_sku_quantity_minus, 5);
        sViewsWithIds.put(R.id.et_sku_quantity_input, 6);
        sViewsWithIds.put(R.id.btn_sku_quantity_plus, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    @NonNull
    public final TextView btnSkuQuantityMinus;
    @NonNull
    public final TextView btnSkuQuantityPlus;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etSkuQuantityInput;
    @NonNull
    public final ImageButton ibSkuClose;
    @NonNull
    public final ImageView ivSkuLogo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SkuSelectScrollView scrollSkuList;
    @NonNull
    public final TextView tvSkuInfo;

    /**
     * Every bit starts set; the constructor's invalidateAll narrows it to 0x1 before the binding
     * is returned.
     */
    private long mDirtyFlags = -1L;

    public DialogProductFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the root plus the eight ids above; mapBindings walks the tree and puts each matched
        // view into its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slots 5 and 7 are cast to TextView, so the quantity minus and plus views must be a
        // TextView or a subclass in the layout, or this cast throws ClassCastException.
        this.btnSkuQuantityMinus = (TextView) bindings[5];
        this.btnSkuQuantityPlus = (TextView) bindings[7];
        this.btnSubmit = (Button) bindings[8];
        this.etSkuQuantityInput = (EditText) bindings[6];
        this.ibSkuClose = (ImageButton) bindings[1];
        this.ivSkuLogo = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so this root cannot pass bind a second time.
        this.mboundView0.setTag(null);
        this.scrollSkuList = (SkuSelectScrollView) bindings[4];
        this.tvSkuInfo = (TextView) bindings[3];
        // Stores this binding on the root view, so DataBindingUtil can later look it up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, as the layout has no variables or observed fields to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so any id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // No view is bound here; clearing the flags only makes hasPendingBindings false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogProductFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProductFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogProductFragBinding>inflate(inflater, R.layout.dialog_product_sku, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogProductFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProductFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through bind means a freshly inflated root meets the same tag check as a view
        // passed in by a caller.
        return bind(inflater.inflate(R.layout.dialog_product_sku, null, false), bindingComponent);
    }
    @NonNull
    public static DialogProductFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProductFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout carry a different tag and are rejected.
        if (!"layout/dialog_product_sku_0".equals(view.getTag())) {
            // A view with no tag also lands here, since equals against null is false.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProductFragBinding(bindingComponent, view);
    }
}
