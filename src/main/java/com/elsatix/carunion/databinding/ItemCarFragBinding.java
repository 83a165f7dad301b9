/*
 * Shows one car in a swipe row and hands its two tap targets to a CarlistViewModel. setCar stores
 * the car and sets bit 0x1, after which executeBindings copies the plate, the caritem name and the
 * default flag into the two texts and the badge visibility. setViewModel only stores the model for
 * the click handler, which reads it when a tap happens. Bit 0x4 from invalidateAll attaches both
 * click listeners and also redraws the car. Nothing is observed, so edits inside a BindCar appear
 * only after setCar or invalidateAll.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.mycar.carlist.CarlistViewModel;
import com.elsatix.carunion.bean.BindCar;
import com.elsatix.carunion.bean.CarItem;

/**
 * Binds one row of the car list: the plate, the model name and the default badge come from a
 * BindCar, the delete button under the swipe surface calls CarlistViewModel.delete and a tap on the
 * surface calls setDefault. The logo in iv_car is loaded by the adapter.
 */
public class ItemCarFragBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_car is found by id only; nothing in this binding writes to it.
        sViewsWithIds.put(R.id.iv_car, 6);
    }

    // views
    @NonNull
    public final ImageView ivCar;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    public final SwipeLayout slCar;
    @NonNull
    public final TextView tvCarDefault;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvCarPlate;
    // variables
    @Nullable
    private BindCar mCar;
    @Nullable
    private CarlistViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Starts at all bits set until the constructor's invalidateAll leaves 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemCarFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots exist, so changes inside a BindCar or the view model are never
        // pushed here.
        super(bindingComponent, root, 0);
        // Seven slots: the swipe root, the bound views 1 to 5 and iv_car at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCar = (ImageView) bindings[6];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.slCar = (SwipeLayout) bindings[0];
        // Clearing the slCar tag makes bind reject this root afterwards; setRootTag then links the
        // binding to it.
        this.slCar.setTag(null);
        this.tvCarDefault = (TextView) bindings[5];
        this.tvCarDefault.setTag(null);
        this.tvCarName = (TextView) bindings[4];
        this.tvCarName.setTag(null);
        this.tvCarPlate = (TextView) bindings[3];
        this.tvCarPlate.setTag(null);
        setRootTag(root);
        // listeners: source id 1 deletes the car, 2 makes it the default
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must follow the callbacks' creation, since the first rebind attaches both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings, so a full invalidation reattaches the
            // listeners and redraws the car.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2: car, 15: viewModel
        if (BR.car == variableId) {
            // A value of another type throws ClassCastException; the same holds for viewModel
            // below.
            setCar((BindCar) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CarlistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCar(@Nullable BindCar Car) {
        this.mCar = Car;
        synchronized (this) {
            // Bit 0x1 redraws the texts and badge but leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Nullable
    public BindCar getCar() {
        return mCar;
    }

    public void setViewModel(@Nullable CarlistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No view reads this bit; the clicks read mViewModel when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public CarlistViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor reserved no observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all fields in this pass come from the same car.
        BindCar car = mCar;
        CarItem carCaritem = null;
        String carCaritemName = null;
        String carPlateNum = null;
        boolean carIsDefault = false;
        int carIsDefaultViewVISIBLEViewGONE = 0;

        // 0x5 is the car bit plus the invalidate bit. A null car leaves both texts null and hides
        // the badge.
        if ((dirtyFlags & 0x5L) != 0) {
            if (car != null) {
                // read car.caritem
                carCaritem = car.getCaritem();
                // read car.plateNum
                carPlateNum = car.getPlateNum();
                // read car.isDefault
                carIsDefault = car.isIsDefault();
            }
            // A car with no caritem shows no model name but still shows its plate and badge.
            if (carCaritem != null) {
                // read car.caritem.name
                carCaritemName = carCaritem.getName();
            }
            // read car.isDefault ? View.VISIBLE : View.GONE
            carIsDefaultViewVISIBLEViewGONE = carIsDefault ? View.VISIBLE : View.GONE;
        }
        // Only a full invalidation attaches the listeners; they need no refresh on setCar because
        // the callback reads the current car at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setCar with another car sets 0x1, and 0x1 & 0x5 is nonzero, so all three
            // views are rewritten.
            this.tvCarDefault.setVisibility(carIsDefaultViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvCarName, carCaritemName);
            TextViewBindingAdapter.setText(this.tvCarPlate, carPlateNum);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        BindCar car = mCar;
        // Both are read at click time, so a row given a new car acts on that car; a null car is
        // still passed on to the model.
        CarlistViewModel viewModel = mViewModel;

        // With no view model the click does nothing.
        if (viewModel == null) {
            return;
        }
        // Source ids other than 1 and 2 are ignored.
        switch (sourceId) {
            case 1:
                viewModel.delete(car);
                break;
            case 2:
                viewModel.setDefault(car);
                break;
        }
    }

    @NonNull
    public static ItemCarFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated without a parent, then validated by bind.
        return bind(inflater.inflate(R.layout.item_car, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCarFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root this class has bound already, throws.
        if (!"layout/item_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarFragBinding(bindingComponent, view);
    }
    @NonNull
    public static ItemCarFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row and, if attachToRoot is true, adds it to root.
        return DataBindingUtil.<ItemCarFragBinding>inflate(inflater, R.layout.item_car, root, attachToRoot, bindingComponent);
    }

}
