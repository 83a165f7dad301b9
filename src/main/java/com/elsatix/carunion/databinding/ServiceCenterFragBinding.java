/*
 * Gives typed access to the service-center layout's views and its included title bar, without
 * binding any data of its own. The constructor maps a six-slot view array, links the title bar as
 * a child binding and starts a full pass. After that, each pass only clears this object's flags
 * and forwards to the title bar. mDirtyFlags uses 0x1 for a title-bar change and 0x2 for a full
 * invalidate, and hasPendingBindings checks both this object and the title bar.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

public class ServiceCenterFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root layout (slot 0) includes title_bar into slot 1 of a 6-slot binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{R.layout.title_bar});
        // The phone, email and fax text views and the QR image are found by id and placed in slots
        // 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_center_phone, 2);
        sViewsWithIds.put(R.id.tv_center_email, 3);
        sViewsWithIds.put(R.id.tv_center_fax, 4);
        sViewsWithIds.put(R.id.iv_qr, 5);
    }

    @NonNull
    public final ImageView ivQr;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final TitleBarBinding toolbar;
    @NonNull
    public final TextView tvCenterEmail;
    @NonNull
    public final TextView tvCenterFax;
    @NonNull
    public final TextView tvCenterPhone;

    private long mDirtyFlags = -1L;

    public ServiceCenterFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, belongs to the toolbar and is the only id onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivQr = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared once the views have been mapped.
        this.mboundView0.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.tvCenterEmail = (TextView) bindings[3];
        this.tvCenterFax = (TextView) bindings[4];
        this.tvCenterPhone = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidate; the title bar keeps its own flags, so it is invalidated
            // separately.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; otherwise the title bar decides.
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
        // Unhandled Variable
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, but no view here depends on them;
            // the pass only forwards to the title bar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ServiceCenterFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceCenterFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_service_center through DataBindingUtil and attaches it to
        // root only when attachToRoot is true.
        return DataBindingUtil.<ServiceCenterFragBinding>inflate(inflater, R.layout.fragment_service_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ServiceCenterFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceCenterFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_service_center, null, false), bindingComponent);
    }
    @NonNull
    public static ServiceCenterFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceCenterFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's tag, so a view from
        // another layout is never mapped.
        if (!"layout/fragment_service_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceCenterFragBinding(bindingComponent, view);
    }
}
