/*
 * Binds the fragment_h5 layout, a RelativeLayout root that includes the title_bar layout and holds
 * a WebView. The constructor gets the nested TitleBarBinding from mapBindings, records itself as
 * the toolbar binding's container and observes it as local field 0. A toolbar change therefore
 * reaches onFieldChange and sets bit 0x1. invalidateAll, hasPendingBindings and executeBindings
 * each also pass through to the toolbar binding, so one pass here settles the title bar's pending
 * work too.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

public class H5FragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final TitleBarBinding toolbar;
    @NonNull
    public final android.webkit.WebView wbH5;

    static {
        // Three slots: root 0, the included title_bar binding 1 and the WebView 2. setIncludes
        // says the view in slot 0 holds title_bar, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wb_h5, 2);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public H5FragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field, local id 0, which onFieldChange maps to the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.wbH5 = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full invalidation and bit 0x1 for a change reported by the
            // toolbar. This method sets only 0x2 and then invalidates the toolbar as well, so both
            // are rebound in the next pass.
            mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included title bar counts as pending here too, even when this
        // binding's own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        // Only a whole-object change, BR._all, marks the toolbar bit, and any other field id
        // leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static H5FragBinding inflate(@NonNull final android.view.LayoutInflater inflater, final @Nullable android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static H5FragBinding inflate(@NonNull final android.view.LayoutInflater inflater, final @Nullable android.view.ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (H5FragBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_h5, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static H5FragBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static H5FragBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_h5, null, false), bindingComponent);
    }

    @NonNull
    public static H5FragBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public @NonNull
    static H5FragBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is layout/fragment_h5_0, and any other value, including null, throws.
        if (!"layout/fragment_h5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new H5FragBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared, so one pass
        // covers both.
        executeBindingsOn(toolbar);
    }
}
