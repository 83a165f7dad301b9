/*
 * Binds the fragment_check layout to a CarDetail, a Car, a CarStatus and a CarLocation, writing
 * their values into 26 TextViews, and nests a binding for the included title bar. Each setter
 * stores its object, sets one bit in mDirtyFlags under the instance lock and asks for a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose source
 * changed, and binds the toolbar last. Status booleans become resource strings (on/off, normal/not
 * normal, and separate engine and handbrake pairs), while car, detail and location values are
 * shown as returned. Instances come from the static inflate and bind methods, each of which ends
 * in the constructor that maps the view tree into fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Car;
import com.elsatix.carunion.bean.CarDetail;
import com.elsatix.carunion.bean.CarLocation;
import com.elsatix.carunion.bean.CarStatus;

public class CheckFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvCheckEnduranceMile;
    @NonNull
    public final TextView tvCheckEngin;
    @NonNull
    public final TextView tvCheckFcph;
    @NonNull
    public final TextView tvCheckHandBrake;
    @NonNull
    public final TextView tvCheckHood;
    @NonNull
    public final TextView tvCheckLeftBackDoor;
    @NonNull
    public final TextView tvCheckLeftBackTyre;
    @NonNull
    public final TextView tvCheckLeftBackWin;
    @NonNull
    public final TextView tvCheckLeftFrontDoor;
    @NonNull
    public final TextView tvCheckLeftFrontTyre;
    @NonNull
    public final TextView tvCheckLeftFrontWin;
    @NonNull
    public final TextView tvCheckPlate;
    @NonNull
    public final TextView tvCheckResidualOil;
    @NonNull
    public final TextView tvCheckRightBackDoor;
    @NonNull
    public final TextView tvCheckRightBackTyre;
    @NonNull
    public final TextView tvCheckRightBackWin;
    @NonNull
    public final TextView tvCheckRightFrontDoor;
    @NonNull
    public final TextView tvCheckRightFrontTyre;
    @NonNull
    public final TextView tvCheckRightFrontWin;
    @NonNull
    public final TextView tvCheckRpm;
    @NonNull
    public final TextView tvCheckSpeed;
    @NonNull
    public final TextView tvCheckTemperature;
    @NonNull
    public final TextView tvCheckTotalMileage;
    @NonNull
    public final TextView tvCheckTrunk;
    @NonNull
    public final TextView tvCheckVin;
    @NonNull
    public final TextView tvCheckVoltage;
    @Nullable
    private CarDetail mCarDetail;
    @Nullable
    private CarStatus mStatus;
    @Nullable
    private CarLocation mLocation;
    @Nullable
    private Car mCar;
    /**
     * Bit set of pending work, read and written only inside synchronized(this). Bit 0x1 marks a
     * toolbar change, and the other bits are listed above executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Root RelativeLayout, taken from slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;


    /**
     * Nested binding for the included title_bar, taken from slot 27. It is tracked as local field
     * 0, so its changes arrive in onFieldChange.
     */
    @Nullable
    public final TitleBarBinding toolbar;

    static {
        // Declares that the root (index 0) holds one include, title_bar, and that its binding is
        // stored in slot 27 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{27}, new int[]{R.layout.title_bar});
        sViewsWithIds = null;
    }

    public CheckFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable local field, which is the toolbar (id 0 in
        // onFieldChange).
        super(bindingComponent, root, 1);
        // Starts with every bit set, so the object counts as pending until invalidateAll below
        // narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1L;

        // Walks the view tree under root and fills the 28 slots from view tags and the registered
        // include.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag after mapping so the marker used to find the view is not left on it. Each
        // TextView below is handled the same way.
        this.mboundView0.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[27];
        setContainedBinding(this.toolbar);
        this.tvCheckEnduranceMile = (TextView) bindings[15];
        this.tvCheckEnduranceMile.setTag(null);
        this.tvCheckEngin = (TextView) bindings[26];
        this.tvCheckEngin.setTag(null);
        this.tvCheckFcph = (TextView) bindings[17];
        this.tvCheckFcph.setTag(null);
        this.tvCheckHandBrake = (TextView) bindings[25];
        this.tvCheckHandBrake.setTag(null);
        this.tvCheckHood = (TextView) bindings[24];
        this.tvCheckHood.setTag(null);
        this.tvCheckLeftBackDoor = (TextView) bindings[6];
        this.tvCheckLeftBackDoor.setTag(null);
        this.tvCheckLeftBackTyre = (TextView) bindings[22];
        this.tvCheckLeftBackTyre.setTag(null);
        this.tvCheckLeftBackWin = (TextView) bindings[10];
        this.tvCheckLeftBackWin.setTag(null);
        this.tvCheckLeftFrontDoor = (TextView) bindings[4];
        this.tvCheckLeftFrontDoor.setTag(null);
        this.tvCheckLeftFrontTyre = (TextView) bindings[20];
        this.tvCheckLeftFrontTyre.setTag(null);
        this.tvCheckLeftFrontWin = (TextView) bindings[8];
        this.tvCheckLeftFrontWin.setTag(null);
        this.tvCheckPlate = (TextView) bindings[1];
        this.tvCheckPlate.setTag(null);
        this.tvCheckResidualOil = (TextView) bindings[14];
        this.tvCheckResidualOil.setTag(null);
        this.tvCheckRightBackDoor = (TextView) bindings[7];
        this.tvCheckRightBackDoor.setTag(null);
        this.tvCheckRightBackTyre = (TextView) bindings[23];
        this.tvCheckRightBackTyre.setTag(null);
        this.tvCheckRightBackWin = (TextView) bindings[11];
        this.tvCheckRightBackWin.setTag(null);
        this.tvCheckRightFrontDoor = (TextView) bindings[5];
        this.tvCheckRightFrontDoor.setTag(null);
        this.tvCheckRightFrontTyre = (TextView) bindings[21];
        this.tvCheckRightFrontTyre.setTag(null);
        this.tvCheckRightFrontWin = (TextView) bindings[9];
        this.tvCheckRightFrontWin.setTag(null);
        this.tvCheckRpm = (TextView) bindings[16];
        this.tvCheckRpm.setTag(null);
        this.tvCheckSpeed = (TextView) bindings[13];
        this.tvCheckSpeed.setTag(null);
        this.tvCheckTemperature = (TextView) bindings[18];
        this.tvCheckTemperature.setTag(null);
        this.tvCheckTotalMileage = (TextView) bindings[3];
        this.tvCheckTotalMileage.setTag(null);
        this.tvCheckTrunk = (TextView) bindings[12];
        this.tvCheckTrunk.setTag(null);
        this.tvCheckVin = (TextView) bindings[2];
        this.tvCheckVin.setTag(null);
        this.tvCheckVoltage = (TextView) bindings[19];
        this.tvCheckVoltage.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);

        // Schedules a full rebind, so the first executeBindings fills every view even if no setter
        // has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.carDetail == variableId) {
            setCarDetail((CarDetail) variable);
        } else if (BR.car == variableId) {
            setCar((Car) variable);
        } else if (BR.status == variableId) {
            setStatus((CarStatus) variable);
        } else if (BR.location == variableId) {
            setLocation((CarLocation) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the object first, then sets bit 0x2 under the lock, notifies observers of this
     * binding and schedules a rebind. The view changes only when executeBindings runs. The other
     * three setters follow the same steps with bits 0x4, 0x8 and 0x10.
     */
    public void setCarDetail(@Nullable CarDetail CarDetail) {
        this.mCarDetail = CarDetail;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.carDetail);
        super.requestRebind();
    }

    @Nullable
    public CarDetail getCarDetail() {
        return this.mCarDetail;
    }

    /**
     * Sets bit 0x4, which mask 36 in executeBindings picks up for the plate text.
     */
    public void setCar(@Nullable Car Car) {
        this.mCar = Car;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Nullable
    public Car getCar() {
        return this.mCar;
    }

    /**
     * Sets bit 0x8. A null status is allowed and shows every status view as off or not normal.
     */
    public void setStatus(@Nullable CarStatus CarStatus) {
        this.mStatus = CarStatus;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Nullable
    public CarStatus getStatus() {
        return this.mStatus;
    }

    /**
     * Sets bit 0x10, which mask 48 picks up for the eight location views.
     */
    public void setLocation(@Nullable CarLocation CarLocation) {
        this.mLocation = CarLocation;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    @Nullable
    public CarLocation getLocation() {
        return this.mLocation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change to all properties (BR._all) sets bit 0x1 and returns true, and other field ids
     * return false. Bit 0x1 is in none of the masks in executeBindings, so it only keeps
     * hasPendingBindings true until the next pass, which rebinds the toolbar through
     * executeBindingsOn.
     */
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    // Dirty bits: 0x2 car detail, 0x4 car, 0x8 status, 0x10 location, 0x20 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the flags under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass rather than having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Defaults used when status is null. Every flag stays false, which selects the off,
        // not-normal, engine-off and handbrake-off strings.
        boolean leftBackTyreNormal = false;
        boolean rightBackDoorOpen = false;
        boolean hoodOpen = false;
        boolean rightFrontTyreNormal = false;
        boolean rightFrontWinOpen = false;
        boolean leftBackWinOpen = false;
        boolean handBrakeHike = false;
        boolean rightFrontDoorOpen = false;
        boolean leftBackDoorOpen = false;
        boolean rightBackTyreNormal = false;
        boolean engineOn = false;
        boolean leftFrontWinOpen = false;
        boolean rightBackWinOpen = false;
        boolean leftFrontTyreNormal = false;
        boolean leftFrontDoorOpen = false;
        boolean trunkOpen = false;

        // These stay null unless the status block runs. They are only written to views under the
        // same mask, so a null is never written by accident.
        String leftBackTyreText = null;
        String rightBackDoorText = null;
        String hoodText = null;
        String rightFrontTyreText = null;
        String rightFrontWinText = null;
        String leftBackWinText = null;
        String handBrakeText = null;
        String rightFrontDoorText = null;
        String leftBackDoorText = null;
        String rightBackTyreText = null;
        String engineText = null;
        String leftFrontWinText = null;
        String rightBackWinText = null;
        String leftFrontTyreText = null;
        String leftFrontDoorText = null;
        String trunkText = null;

        // These stay null when their source object is null, so setText then clears the view.
        String carDetailVin = null;
        String carPlateNum = null;
        String locationSpeed = null;
        String locationTemperature = null;
        String locationRpm = null;
        String locationEnduranceMile = null;
        String locationResidualOil = null;
        String locationVoltage = null;
        String locationFCPH = null;
        String locationTotalMileage = null;

        // Reads each field once, so the whole pass works from one set of objects even if a setter
        // replaces one in the meantime.
        CarDetail carDetail = this.mCarDetail;
        Car car = this.mCar;
        CarStatus status = this.mStatus;
        CarLocation location = this.mLocation;

        // 34 is 0x2|0x20: a new car detail or a full rebind. After only setCarDetail the flags are
        // 0x2, and 34 & 0x2 = 2, so the VIN is read. After only setCar, 34 & 0x4 = 0, so it is
        // skipped.
        if ((34L & dirtyFlags) != 0L && carDetail != null) {
            carDetailVin = carDetail.getVin();
        }

        // 36 is 0x4|0x20: a new car or a full rebind.
        if ((36L & dirtyFlags) != 0L && car != null) {
            carPlateNum = car.getPlateNum();
        }

        // 40 is 0x8|0x20: a new status or a full rebind. All 16 status texts are recomputed
        // together, even if only one value changed.
        if ((40L & dirtyFlags) != 0L) {
            if (status != null) {
                leftBackTyreNormal = status.isLeftBackTyreNormal();
                rightBackDoorOpen = status.isRightBackDoorOpen();
                hoodOpen = status.isHoodOpen();
                rightFrontTyreNormal = status.isRightFrontTyreNormal();
                rightFrontWinOpen = status.isRightFrontWinOpen();
                leftBackWinOpen = status.isLeftBackWinOpen();
                handBrakeHike = status.isHandBrakeHike();
                rightFrontDoorOpen = status.isRightFrontDoorOpen();
                leftBackDoorOpen = status.isLeftBackDoorOpen();
                rightBackTyreNormal = status.isRightBackTyreNormal();
                engineOn = status.isEngine();
                leftFrontWinOpen = status.isLeftFrontWinOpen();
                rightBackWinOpen = status.isRightBackWinOpen();
                leftFrontTyreNormal = status.isLeftFrontTyreNormal();
                leftFrontDoorOpen = status.isLeftFrontDoorOpen();
                trunkOpen = status.isTrunkOpen();
            }

            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= leftBackTyreNormal ? 0x800L : 0x400L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= rightBackDoorOpen ? 0x20000L : 0x10000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= hoodOpen ? 0x800000000L : 0x400000000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= rightFrontTyreNormal ? 0x2000L : 0x1000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= rightFrontWinOpen ? 0x20000000L : 0x10000000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= leftBackWinOpen ? 0x800000L : 0x400000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= handBrakeHike ? 0x80000L : 0x40000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= rightFrontDoorOpen ? 0x2000000L : 0x1000000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= leftBackDoorOpen ? 0x80000000L : 0x40000000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= rightBackTyreNormal ? 0x2000000000L : 0x1000000000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= engineOn ? 0x200L : 0x100L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= leftFrontWinOpen ? 0x8000L : 0x4000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= rightBackWinOpen ? 0x80L : 0x40L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= leftFrontTyreNormal ? 0x200000000L : 0x100000000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= leftFrontDoorOpen ? 0x200000L : 0x100000L;
            }
            if ((40L & dirtyFlags) != 0L) {
                dirtyFlags |= trunkOpen ? 0x8000000L : 0x4000000L;
            }

            // Each string comes from the Resources of its own TextView. A tyre shows text_normal
            // when its flag is true. Doors, windows, hood and trunk show text_on when open. Engine
            // and handbrake use their own on/off pairs.
            leftBackTyreText = this.tvCheckLeftBackTyre.getResources()
                    .getString(leftBackTyreNormal ? R.string.text_normal : R.string.text_not_normal);
            rightBackDoorText = this.tvCheckRightBackDoor.getResources()
                    .getString(rightBackDoorOpen ? R.string.text_on : R.string.text_off);
            hoodText = this.tvCheckHood.getResources()
                    .getString(hoodOpen ? R.string.text_on : R.string.text_off);
            rightFrontTyreText = this.tvCheckRightFrontTyre.getResources()
                    .getString(rightFrontTyreNormal ? R.string.text_normal : R.string.text_not_normal);
            rightFrontWinText = this.tvCheckRightFrontWin.getResources()
                    .getString(rightFrontWinOpen ? R.string.text_on : R.string.text_off);
            leftBackWinText = this.tvCheckLeftBackWin.getResources()
                    .getString(leftBackWinOpen ? R.string.text_on : R.string.text_off);
            handBrakeText = this.tvCheckHandBrake.getResources()
                    .getString(handBrakeHike ? R.string.text_handbrake_on : R.string.text_handbrake_off);
            rightFrontDoorText = this.tvCheckRightFrontDoor.getResources()
                    .getString(rightFrontDoorOpen ? R.string.text_on : R.string.text_off);
            leftBackDoorText = this.tvCheckLeftBackDoor.getResources()
                    .getString(leftBackDoorOpen ? R.string.text_on : R.string.text_off);
            rightBackTyreText = this.tvCheckRightBackTyre.getResources()
                    .getString(rightBackTyreNormal ? R.string.text_normal : R.string.text_not_normal);
            engineText = this.tvCheckEngin.getResources()
                    .getString(engineOn ? R.string.text_engine_on : R.string.text_engine_off);
            leftFrontWinText = this.tvCheckLeftFrontWin.getResources()
                    .getString(leftFrontWinOpen ? R.string.text_on : R.string.text_off);
            rightBackWinText = this.tvCheckRightBackWin.getResources()
                    .getString(rightBackWinOpen ? R.string.text_on : R.string.text_off);
            leftFrontTyreText = this.tvCheckLeftFrontTyre.getResources()
                    .getString(leftFrontTyreNormal ? R.string.text_normal : R.string.text_not_normal);
            leftFrontDoorText = this.tvCheckLeftFrontDoor.getResources()
                    .getString(leftFrontDoorOpen ? R.string.text_on : R.string.text_off);
            trunkText = this.tvCheckTrunk.getResources()
                    .getString(trunkOpen ? R.string.text_on : R.string.text_off);
        }

        // 48 is 0x10|0x20: a new location or a full rebind. The eight location values are passed
        // through as strings, with no formatting.
        if ((48L & dirtyFlags) != 0L && location != null) {
            locationSpeed = location.getSpeed();
            locationTemperature = location.getTemperature();
            locationRpm = location.getRpm();
            locationEnduranceMile = location.getEnduranceMile();
            locationResidualOil = location.getResidualOil();
            locationVoltage = location.getVoltage();
            locationFCPH = location.getFCPH();
            locationTotalMileage = location.getTotalMileage();
        }

        // Runs even when location is null, which sets all eight views to null text.
        if ((48L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvCheckEnduranceMile, locationEnduranceMile);
            TextViewBindingAdapter.setText(this.tvCheckFcph, locationFCPH);
            TextViewBindingAdapter.setText(this.tvCheckResidualOil, locationResidualOil);
            TextViewBindingAdapter.setText(this.tvCheckRpm, locationRpm);
            TextViewBindingAdapter.setText(this.tvCheckSpeed, locationSpeed);
            TextViewBindingAdapter.setText(this.tvCheckTemperature, locationTemperature);
            TextViewBindingAdapter.setText(this.tvCheckTotalMileage, locationTotalMileage);
            TextViewBindingAdapter.setText(this.tvCheckVoltage, locationVoltage);
        }

        // Uses the same mask as the computation above, so the status texts are written only in a
        // pass where they were just recomputed.
        if ((40L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvCheckEngin, engineText);
            TextViewBindingAdapter.setText(this.tvCheckHandBrake, handBrakeText);
            TextViewBindingAdapter.setText(this.tvCheckHood, hoodText);
            TextViewBindingAdapter.setText(this.tvCheckLeftBackDoor, leftBackDoorText);
            TextViewBindingAdapter.setText(this.tvCheckLeftBackTyre, leftBackTyreText);
            TextViewBindingAdapter.setText(this.tvCheckLeftBackWin, leftBackWinText);
            TextViewBindingAdapter.setText(this.tvCheckLeftFrontDoor, leftFrontDoorText);
            TextViewBindingAdapter.setText(this.tvCheckLeftFrontTyre, leftFrontTyreText);
            TextViewBindingAdapter.setText(this.tvCheckLeftFrontWin, leftFrontWinText);
            TextViewBindingAdapter.setText(this.tvCheckRightBackDoor, rightBackDoorText);
            TextViewBindingAdapter.setText(this.tvCheckRightBackTyre, rightBackTyreText);
            TextViewBindingAdapter.setText(this.tvCheckRightBackWin, rightBackWinText);
            TextViewBindingAdapter.setText(this.tvCheckRightFrontDoor, rightFrontDoorText);
            TextViewBindingAdapter.setText(this.tvCheckRightFrontTyre, rightFrontTyreText);
            TextViewBindingAdapter.setText(this.tvCheckRightFrontWin, rightFrontWinText);
            TextViewBindingAdapter.setText(this.tvCheckTrunk, trunkText);
        }

        // Plate and VIN are written after the other views. As elsewhere, a null source clears the
        // text.
        if ((36L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvCheckPlate, carPlateNum);
        }

        if ((34L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvCheckVin, carDetailVin);
        }

        // Binds the nested toolbar after this binding's own views, on every pass, whichever bits
        // were set.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static CheckFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This relies on DataBindingUtil mapping fragment_check to this class.
        return DataBindingUtil.<CheckFragBinding>inflate(inflater, R.layout.fragment_check, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CheckFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_check, null, false), bindingComponent);
    }

    @NonNull
    public static CheckFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CheckFragBinding(bindingComponent, view);
        }
    }
}
