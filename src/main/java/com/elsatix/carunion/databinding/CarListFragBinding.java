/*
 * Binds the fragment_car_list layout: it finds the root LinearLayout, the RecyclerView with id
 * rl_car and an included title_bar layout, and exposes them as fields. The static inflate and bind
 * methods all reach the constructor. The constructor maps the views, marks every binding dirty and
 * schedules a rebind. This layout binds no expressions, so each rebind only clears the flags and
 * runs the included toolbar binding, and a change to the toolbar object sets a dirty bit.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.mycar.carlist.CarlistViewModel;

public class CarListFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rlCar;
    @Nullable
    public final TitleBarBinding toolbar;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 4, the
     * full-rebind bit; bit 1 marks a toolbar change.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private CarlistViewModel mViewModel;

    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // rl_car has no binding expression, so it is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.rl_car, 2);
    }

    public CarListFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the included toolbar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCar = (RecyclerView) bindings[2];
        this.toolbar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks this binding and the toolbar as fully dirty, then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's flags or the toolbar's bindings still have changes to apply.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CarlistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; no flag is set and no rebind is requested, since executeBindings
     * reads nothing from it.
     */
    public void setViewModel(@Nullable CarlistViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public CarlistViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all notifications from the toolbar set bit 1 and report the change as handled.
     */
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Clears the flags under the lock, then runs the toolbar's pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static CarListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_car_list through DataBindingUtil, which attaches the view to root only
        // when attachToRoot is true.
        return (CarListFragBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_car_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarListFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then binds the new view.
        return bind(inflater.inflate(R.layout.fragment_car_list, null, false), bindingComponent);
    }

    @NonNull
    public static CarListFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarListFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as the root of fragment_car_list; any other view, including
        // one with no tag, gets a RuntimeException.
        if ("layout/fragment_car_list_0".equals(view.getTag())) {
            return new CarListFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
