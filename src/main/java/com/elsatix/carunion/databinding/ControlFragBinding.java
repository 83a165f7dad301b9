/*
 * Binds the car-control screen layout to a ControlViewModel. It exposes the layout's views as
 * fields, mirrors thirteen observable fields of the view model onto ten image visibilities and
 * three texts, and routes four text-view clicks to view-model actions. A change in an observable
 * arrives through onFieldChange, which only sets a bit in mDirtyFlags. executeBindings later
 * copies and clears those bits and refreshes just the views whose bits are set. setViewModel and
 * invalidateAll set bits 0x4000 and 0x8000, which every refresh mask includes, so either one
 * forces a full pass. Instances come from inflate or bind, and the included title bar binding is
 * invalidated and executed together with this one.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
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
import com.elsatix.carunion.mh.control.ControlViewModel;

/**
 * Implements OnClickListener.Listener so the four click callbacks built in the constructor call
 * back into _internalCallbackOnClick, each with its own small integer id.
 */
public class ControlFragBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Describes the include inside the layout: slot 0, the root, holds one included title_bar
     * layout, and that layout's binding lands in slot 18 of the 23-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped from resource id to their slots 19
     * to 22 in the bindings array; the constructor looks them up, but nothing here ever updates
     * them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count 23 must match the count the constructor passes to mapBindings; every
        // index read from the bindings array below falls in 0 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {18}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_control_bottom, 19);
        sViewsWithIds.put(R.id.iv_engine_start, 20);
        sViewsWithIds.put(R.id.iv_whole_car, 21);
        sViewsWithIds.put(R.id.iv_engine, 22);
    }

    /**
     * Views that a binding expression updates have their layout tag cleared in the constructor.
     * ivEngine, ivEngineStart, ivWholeCar and rlControlBottom come only from their ids, and this
     * class never changes them.
     */
    @NonNull
    public final ImageView ivControlLight;
    @NonNull
    public final ImageView ivControlTrunk;
    @NonNull
    public final ImageView ivEngine;
    @NonNull
    public final ImageView ivEngineStart;
    @NonNull
    public final ImageView ivLeftBackDoor;
    @NonNull
    public final ImageView ivLeftBackWin;
    @NonNull
    public final ImageView ivLeftFrontDoor;
    @NonNull
    public final ImageView ivLeftFrontWin;
    @NonNull
    public final ImageView ivRightBackDoor;
    @NonNull
    public final ImageView ivRightBackWin;
    @NonNull
    public final ImageView ivRightFrontDoor;
    @NonNull
    public final ImageView ivRightFrontWin;
    @NonNull
    public final ImageView ivWholeCar;
    /**
     * Binding for the included title bar. hasPendingBindings also reports its pending work, and
     * executeBindings ends by running it.
     */
    @Nullable
    public final TitleBarBinding toolbar;
    /**
     * tvCarOnline, tvCarPlate and tvCarVolate show the view model's onLine, carPlate and voltage
     * strings, respectively.
     */
    @NonNull
    public final TextView tvCarOnline;
    @NonNull
    public final TextView tvCarPlate;
    @NonNull
    public final TextView tvCarVolate;
    /**
     * The text views tvControlFindCar, tvControlTrunk, tvControlUnlock and tvLock are the click
     * targets; each gets one of the mCallback listeners when bit 0x8000 is set.
     */
    @NonNull
    public final TextView tvControlFindCar;
    @NonNull
    public final TextView tvControlTrunk;
    @NonNull
    public final TextView tvControlUnlock;
    @NonNull
    public final TextView tvLock;
    /**
     * Current view model, null until setViewModel is called. Both executeBindings and the click
     * handler read it on each call, so a null value gives hidden door, window, trunk and light
     * images, null texts and clicks that do nothing.
     */
    @Nullable
    private ControlViewModel mViewModel;
    /**
     * Click listeners, one for each source id 1 to 4 as assigned in the constructor. They are
     * final and never replaced, so switching view models needs no re-attachment.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Root RelativeLayout in slot 0, the slot that sIncludes names as the parent of the title_bar
     * include.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlControlBottom;
    /**
     * Pending-change bits, one per source as listed in the flag mapping at the end. Every write
     * happens while synchronized on this. The all-ones start value is overwritten by invalidateAll
     * in the constructor before any pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated view hierarchy into a 23-slot array using the two tables above, then casts
     * each slot to its field. The 14 passed to super is the number of local observable ids, 0 to
     * 13, that onFieldChange can receive.
     */
    public ControlFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 14);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.ivControlLight = (ImageView) bindings[14];
        // The layout tag is cleared only on views that carry a binding expression; the id-only
        // views in slots 19 to 22 are left untouched.
        this.ivControlLight.setTag(null);
        this.ivControlTrunk = (ImageView) bindings[13];
        this.ivControlTrunk.setTag(null);
        this.ivEngine = (ImageView) bindings[22];
        this.ivEngineStart = (ImageView) bindings[20];
        this.ivLeftBackDoor = (ImageView) bindings[9];
        this.ivLeftBackDoor.setTag(null);
        this.ivLeftBackWin = (ImageView) bindings[8];
        this.ivLeftBackWin.setTag(null);
        this.ivLeftFrontDoor = (ImageView) bindings[10];
        this.ivLeftFrontDoor.setTag(null);
        this.ivLeftFrontWin = (ImageView) bindings[7];
        this.ivLeftFrontWin.setTag(null);
        this.ivRightBackDoor = (ImageView) bindings[12];
        this.ivRightBackDoor.setTag(null);
        this.ivRightBackWin = (ImageView) bindings[6];
        this.ivRightBackWin.setTag(null);
        this.ivRightFrontDoor = (ImageView) bindings[11];
        this.ivRightFrontDoor.setTag(null);
        this.ivRightFrontWin = (ImageView) bindings[5];
        this.ivRightFrontWin.setTag(null);
        this.ivWholeCar = (ImageView) bindings[21];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlControlBottom = (RelativeLayout) bindings[19];
        // Registers the included binding as contained by this one so that the two are rebound
        // together.
        this.toolbar = (TitleBarBinding) bindings[18];
        setContainedBinding(this.toolbar);
        this.tvCarOnline = (TextView) bindings[15];
        this.tvCarOnline.setTag(null);
        this.tvCarPlate = (TextView) bindings[16];
        this.tvCarPlate.setTag(null);
        this.tvCarVolate = (TextView) bindings[17];
        this.tvCarVolate.setTag(null);
        this.tvControlFindCar = (TextView) bindings[4];
        this.tvControlFindCar.setTag(null);
        this.tvControlTrunk = (TextView) bindings[2];
        this.tvControlTrunk.setTag(null);
        this.tvControlUnlock = (TextView) bindings[3];
        this.tvControlUnlock.setTag(null);
        this.tvLock = (TextView) bindings[1];
        this.tvLock.setTag(null);
        // Tags the root view with this binding, so the binding can later be found again from that
        // view.
        setRootTag(root);
        // click callbacks, dispatched by id to _internalCallbackOnClick
        mCallback8 = new OnClickListener(this, 4);
        // Ids map to actions in _internalCallbackOnClick: 1 lock, 2 trunk, 3 unlock, 4 find car.
        // executeBindings attaches id 1 to tvLock, 2 to tvControlTrunk, 3 to tvControlUnlock and 4
        // to tvControlFindCar.
        mCallback7 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Schedules the first full pass. It replaces the all-ones start value of mDirtyFlags with
        // just the initial-binding bit, 0x8000.
        invalidateAll();
    }

    /**
     * Forces every binding to refresh. Bit 0x8000 is part of every mask tested in executeBindings,
     * so the next pass re-reads all thirteen observables and re-attaches the click listeners. The
     * plain assignment drops any bits already pending, and the full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The title bar keeps its own dirty flags, so it must be invalidated separately or its
        // views would keep their old values.
        toolbar.invalidateAll();
        // Schedules executeBindings to run later instead of running it here, so several changes in
        // a row are folded into one pass.
        requestRebind();
    }

    /**
     * Reports work left either for this binding or for the title bar. The flag check takes the
     * same lock that every writer of mDirtyFlags uses, so it sees their latest value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its BR id. Only BR.viewModel is accepted; any other id returns false and
     * changes nothing. The cast throws ClassCastException if an object that is not a
     * ControlViewModel is passed for viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ControlViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and sets bit 0x4000. Every read block in
     * executeBindings includes that bit, so all thirteen observables are read again from the new
     * object and registered again under their local ids. The views change only when the scheduled
     * pass runs.
     */
    public void setViewModel(@Nullable ControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ControlViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable fires. localFieldId is the id that was given to
     * updateRegistration: 0 to 10 and 12 to 13 for view-model fields, 11 for the toolbar. It picks
     * which bit to set. Returning true tells the caller to schedule a rebind, and an unknown id
     * returns false. For example, a change to isTrunkOpen arrives as id 2 and sets bit 0x4.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRightFrontWinOpen((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLeftFrontDoorOpen((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTrunkOpen((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOnLine((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLeftBackDoorOpen((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLeftFrontWinOpen((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLightOpen((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelVoltage((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelCarPlate((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsRightBackWinOpen((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsRightBackDoorOpen((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeToolbar((TitleBarBinding) object, fieldId);
            case 12 :
                return onChangeViewModelIsRightFrontDoorOpen((ObservableField<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsLeftBackWinOpen((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to a whole-object change (BR._all), which is what an
     * ObservableField sends when its value is set; any other field id returns false and marks
     * nothing. The bit it ORs in is the one tested by the matching block in executeBindings. Here
     * bit 0x1 drives ivRightFrontWin.
     */
    private boolean onChangeViewModelIsRightFrontWinOpen(ObservableField<Boolean> ViewModelIsRightFrontWinOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of ivLeftFrontDoor.
     */
    private boolean onChangeViewModelIsLeftFrontDoorOpen(ObservableField<Boolean> ViewModelIsLeftFrontDoorOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of ivControlTrunk.
     */
    private boolean onChangeViewModelIsTrunkOpen(ObservableField<Boolean> ViewModelIsTrunkOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For this String field, bit 0x8 makes the next pass read onLine again and reset the text of
     * tvCarOnline.
     */
    private boolean onChangeViewModelOnLine(ObservableField<String> ViewModelOnLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of ivLeftBackDoor.
     */
    private boolean onChangeViewModelIsLeftBackDoorOpen(ObservableField<Boolean> ViewModelIsLeftBackDoorOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the visibility of ivLeftFrontWin.
     */
    private boolean onChangeViewModelIsLeftFrontWinOpen(ObservableField<Boolean> ViewModelIsLeftFrontWinOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of ivControlLight.
     */
    private boolean onChangeViewModelIsLightOpen(ObservableField<Boolean> ViewModelIsLightOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass read voltage again and put it into tvCarVolate.
     */
    private boolean onChangeViewModelVoltage(ObservableField<String> ViewModelVoltage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 makes the next pass read carPlate again and put it into tvCarPlate.
     */
    private boolean onChangeViewModelCarPlate(ObservableField<String> ViewModelCarPlate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the visibility of ivRightBackWin.
     */
    private boolean onChangeViewModelIsRightBackWinOpen(ObservableField<Boolean> ViewModelIsRightBackWinOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the visibility of ivRightBackDoor.
     */
    private boolean onChangeViewModelIsRightBackDoorOpen(ObservableField<Boolean> ViewModelIsRightBackDoorOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x800 for the toolbar. That bit lies outside the 0xf7ff mask, so it triggers no
     * view-model reads; the title bar itself is refreshed by executeBindingsOn at the end of every
     * pass.
     */
    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives ivRightFrontDoor. Its mask in executeBindings is 0xd000 because this bit
     * shares a hex digit with 0x8000 and 0x4000: 0x1000 | 0x4000 | 0x8000 = 0xd000.
     */
    private boolean onChangeViewModelIsRightFrontDoorOpen(ObservableField<Boolean> ViewModelIsRightFrontDoorOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives ivLeftBackWin. It also combines into one digit with the full-refresh bits,
     * giving the mask 0xe000.
     */
    private boolean onChangeViewModelIsLeftBackWinOpen(ObservableField<Boolean> ViewModelIsLeftBackWinOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one refresh pass. It copies and clears the pending bits under the lock, computes a new
     * value only for each source whose bit, 0x4000 or 0x8000 is set, then pushes those values to
     * the views under the same masks. Because the bits are cleared before the reads, a change that
     * lands during the pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or 0, but each one is used only under the mask that assigned
        // it, and each of those masks lies inside 0xf7ff, so the defaults never reach a view.
        ObservableField<Boolean> viewModelIsRightFrontWinOpen = null;
        Boolean viewModelIsRightFrontWinOpenGet = null;
        int viewModelIsRightFrontWinOpenVisibility = 0;
        ObservableField<Boolean> viewModelIsLeftFrontDoorOpen = null;
        Boolean viewModelIsLeftFrontDoorOpenGet = null;
        int viewModelIsLeftFrontDoorOpenVisibility = 0;
        ObservableField<Boolean> viewModelIsTrunkOpen = null;
        Boolean viewModelIsTrunkOpenGet = null;
        int viewModelIsTrunkOpenVisibility = 0;
        ObservableField<String> viewModelOnLine = null;
        String viewModelOnLineGet = null;
        ObservableField<Boolean> viewModelIsLeftBackDoorOpen = null;
        Boolean viewModelIsLeftBackDoorOpenGet = null;
        int viewModelIsLeftBackDoorOpenVisibility = 0;
        ObservableField<Boolean> viewModelIsLeftFrontWinOpen = null;
        Boolean viewModelIsLeftFrontWinOpenGet = null;
        int viewModelIsLeftFrontWinOpenVisibility = 0;
        ObservableField<Boolean> viewModelIsLightOpen = null;
        Boolean viewModelIsLightOpenGet = null;
        int viewModelIsLightOpenVisibility = 0;
        ObservableField<String> viewModelVoltage = null;
        String viewModelVoltageGet = null;
        ObservableField<String> viewModelCarPlate = null;
        String viewModelCarPlateGet = null;
        ObservableField<Boolean> viewModelIsRightBackWinOpen = null;
        Boolean viewModelIsRightBackWinOpenGet = null;
        int viewModelIsRightBackWinOpenVisibility = 0;
        ObservableField<Boolean> viewModelIsRightBackDoorOpen = null;
        Boolean viewModelIsRightBackDoorOpenGet = null;
        int viewModelIsRightBackDoorOpenVisibility = 0;
        ObservableField<Boolean> viewModelIsRightFrontDoorOpen = null;
        Boolean viewModelIsRightFrontDoorOpenGet = null;
        int viewModelIsRightFrontDoorOpenVisibility = 0;
        ObservableField<Boolean> viewModelIsLeftBackWinOpen = null;
        Boolean viewModelIsLeftBackWinOpenGet = null;
        int viewModelIsLeftBackWinOpenVisibility = 0;
        // The field is read once into a local, so the whole pass works on one view model even if
        // setViewModel runs meanwhile.
        ControlViewModel viewModel = mViewModel;

        // 0xf7ff covers every source bit except the toolbar's 0x800, so a change that touches only
        // the toolbar skips all view-model reads.
        if ((dirtyFlags & 0xf7ffL) != 0) {
            // Each block's mask is its own bit plus 0x4000 (new view model) and 0x8000 (full
            // refresh); for isRightFrontWinOpen, 0x1 | 0x4000 | 0x8000 gives 0xc001.
            if ((dirtyFlags & 0xc001L) != 0) {
                    // read ViewModel.isRightFrontWinOpen
                    viewModelIsRightFrontWinOpen = viewModel != null ? viewModel.isRightFrontWinOpen : null;
                    // Registers the field under local id 0 so that its later set() calls reach
                    // case 0 of onFieldChange; with a null view model, null is passed instead.
                    updateRegistration(0, viewModelIsRightFrontWinOpen);


                    // read ViewModel.isRightFrontWinOpen.get()
                    viewModelIsRightFrontWinOpenGet = viewModelIsRightFrontWinOpen != null ? viewModelIsRightFrontWinOpen.get() : null;
                    // read safeUnbox(ViewModel.isRightFrontWinOpen.get())
                    boolean viewModelIsRightFrontWinOpenJavaLangObjectNullBooleanViewModelIsRightFrontWinOpenGetViewModelIsRightFrontWinOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsRightFrontWinOpenGet);
                // safeUnbox turns a null view model, a null field or a null value into false, so
                // the image becomes GONE and only a stored true makes it VISIBLE. The branch bit
                // ORed in here goes only into the local copy, never into mDirtyFlags.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(viewModelIsRightFrontWinOpenJavaLangObjectNullBooleanViewModelIsRightFrontWinOpenGetViewModelIsRightFrontWinOpenGetBoolean) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read safeUnbox(ViewModel.isRightFrontWinOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsRightFrontWinOpenVisibility = ((viewModelIsRightFrontWinOpenJavaLangObjectNullBooleanViewModelIsRightFrontWinOpenGetViewModelIsRightFrontWinOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // Same read, register and unbox steps for isLeftFrontDoorOpen, under local id 1 and
            // mask 0xc002.
            if ((dirtyFlags & 0xc002L) != 0) {
                    // read ViewModel.isLeftFrontDoorOpen
                    viewModelIsLeftFrontDoorOpen = viewModel != null ? viewModel.isLeftFrontDoorOpen : null;
                    updateRegistration(1, viewModelIsLeftFrontDoorOpen);


                    // read ViewModel.isLeftFrontDoorOpen.get()
                    viewModelIsLeftFrontDoorOpenGet = viewModelIsLeftFrontDoorOpen != null ? viewModelIsLeftFrontDoorOpen.get() : null;
                    // read safeUnbox(ViewModel.isLeftFrontDoorOpen.get())
                    boolean viewModelIsLeftFrontDoorOpenJavaLangObjectNullBooleanViewModelIsLeftFrontDoorOpenGetViewModelIsLeftFrontDoorOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsLeftFrontDoorOpenGet);
                if((dirtyFlags & 0xc002L) != 0) {
                    if(viewModelIsLeftFrontDoorOpenJavaLangObjectNullBooleanViewModelIsLeftFrontDoorOpenGetViewModelIsLeftFrontDoorOpenGetBoolean) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read safeUnbox(ViewModel.isLeftFrontDoorOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsLeftFrontDoorOpenVisibility = ((viewModelIsLeftFrontDoorOpenJavaLangObjectNullBooleanViewModelIsLeftFrontDoorOpenGetViewModelIsLeftFrontDoorOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: isTrunkOpen is set to true, which sets bit 0x4. Since 0x4 & 0xc004 is
            // nonzero, this block reads true and yields View.VISIBLE, while every other block's
            // mask misses, so none of them reads its field.
            if ((dirtyFlags & 0xc004L) != 0) {
                    // read ViewModel.isTrunkOpen
                    viewModelIsTrunkOpen = viewModel != null ? viewModel.isTrunkOpen : null;
                    updateRegistration(2, viewModelIsTrunkOpen);


                    // read ViewModel.isTrunkOpen.get()
                    viewModelIsTrunkOpenGet = viewModelIsTrunkOpen != null ? viewModelIsTrunkOpen.get() : null;
                    // read safeUnbox(ViewModel.isTrunkOpen.get())
                    boolean viewModelIsTrunkOpenJavaLangObjectNullBooleanViewModelIsTrunkOpenGetViewModelIsTrunkOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsTrunkOpenGet);
                if((dirtyFlags & 0xc004L) != 0) {
                    if(viewModelIsTrunkOpenJavaLangObjectNullBooleanViewModelIsTrunkOpenGetViewModelIsTrunkOpenGetBoolean) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read safeUnbox(ViewModel.isTrunkOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsTrunkOpenVisibility = ((viewModelIsTrunkOpenJavaLangObjectNullBooleanViewModelIsTrunkOpenGetViewModelIsTrunkOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // Text sources skip unboxing: the String, which may be null, goes straight to its
            // TextView in the second phase.
            if ((dirtyFlags & 0xc008L) != 0) {
                    // read ViewModel.onLine
                    viewModelOnLine = viewModel != null ? viewModel.onLine : null;
                    updateRegistration(3, viewModelOnLine);


                    // read ViewModel.onLine.get()
                    viewModelOnLineGet = viewModelOnLine != null ? viewModelOnLine.get() : null;
            }
            // isLeftBackDoorOpen is read under local id 4 and mask 0xc010.
            if ((dirtyFlags & 0xc010L) != 0) {
                    // read ViewModel.isLeftBackDoorOpen
                    viewModelIsLeftBackDoorOpen = viewModel != null ? viewModel.isLeftBackDoorOpen : null;
                    updateRegistration(4, viewModelIsLeftBackDoorOpen);


                    // read ViewModel.isLeftBackDoorOpen.get()
                    viewModelIsLeftBackDoorOpenGet = viewModelIsLeftBackDoorOpen != null ? viewModelIsLeftBackDoorOpen.get() : null;
                    // read safeUnbox(ViewModel.isLeftBackDoorOpen.get())
                    boolean viewModelIsLeftBackDoorOpenJavaLangObjectNullBooleanViewModelIsLeftBackDoorOpenGetViewModelIsLeftBackDoorOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsLeftBackDoorOpenGet);
                if((dirtyFlags & 0xc010L) != 0) {
                    if(viewModelIsLeftBackDoorOpenJavaLangObjectNullBooleanViewModelIsLeftBackDoorOpenGetViewModelIsLeftBackDoorOpenGetBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read safeUnbox(ViewModel.isLeftBackDoorOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsLeftBackDoorOpenVisibility = ((viewModelIsLeftBackDoorOpenJavaLangObjectNullBooleanViewModelIsLeftBackDoorOpenGetViewModelIsLeftBackDoorOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // isLeftFrontWinOpen is read under local id 5 and mask 0xc020.
            if ((dirtyFlags & 0xc020L) != 0) {
                    // read ViewModel.isLeftFrontWinOpen
                    viewModelIsLeftFrontWinOpen = viewModel != null ? viewModel.isLeftFrontWinOpen : null;
                    updateRegistration(5, viewModelIsLeftFrontWinOpen);


                    // read ViewModel.isLeftFrontWinOpen.get()
                    viewModelIsLeftFrontWinOpenGet = viewModelIsLeftFrontWinOpen != null ? viewModelIsLeftFrontWinOpen.get() : null;
                    // read safeUnbox(ViewModel.isLeftFrontWinOpen.get())
                    boolean viewModelIsLeftFrontWinOpenJavaLangObjectNullBooleanViewModelIsLeftFrontWinOpenGetViewModelIsLeftFrontWinOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsLeftFrontWinOpenGet);
                if((dirtyFlags & 0xc020L) != 0) {
                    if(viewModelIsLeftFrontWinOpenJavaLangObjectNullBooleanViewModelIsLeftFrontWinOpenGetViewModelIsLeftFrontWinOpenGetBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read safeUnbox(ViewModel.isLeftFrontWinOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsLeftFrontWinOpenVisibility = ((viewModelIsLeftFrontWinOpenJavaLangObjectNullBooleanViewModelIsLeftFrontWinOpenGetViewModelIsLeftFrontWinOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // isLightOpen is read under local id 6 and mask 0xc040; it drives ivControlLight.
            if ((dirtyFlags & 0xc040L) != 0) {
                    // read ViewModel.isLightOpen
                    viewModelIsLightOpen = viewModel != null ? viewModel.isLightOpen : null;
                    updateRegistration(6, viewModelIsLightOpen);


                    // read ViewModel.isLightOpen.get()
                    viewModelIsLightOpenGet = viewModelIsLightOpen != null ? viewModelIsLightOpen.get() : null;
                    // read safeUnbox(ViewModel.isLightOpen.get())
                    boolean viewModelIsLightOpenJavaLangObjectNullBooleanViewModelIsLightOpenGetViewModelIsLightOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsLightOpenGet);
                if((dirtyFlags & 0xc040L) != 0) {
                    if(viewModelIsLightOpenJavaLangObjectNullBooleanViewModelIsLightOpenGetViewModelIsLightOpenGetBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read safeUnbox(ViewModel.isLightOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsLightOpenVisibility = ((viewModelIsLightOpenJavaLangObjectNullBooleanViewModelIsLightOpenGetViewModelIsLightOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // voltage is read under local id 7 and mask 0xc080.
            if ((dirtyFlags & 0xc080L) != 0) {
                    // read ViewModel.voltage
                    viewModelVoltage = viewModel != null ? viewModel.voltage : null;
                    updateRegistration(7, viewModelVoltage);


                    // read ViewModel.voltage.get()
                    viewModelVoltageGet = viewModelVoltage != null ? viewModelVoltage.get() : null;
            }
            // carPlate is read under local id 8 and mask 0xc100.
            if ((dirtyFlags & 0xc100L) != 0) {
                    // read ViewModel.carPlate
                    viewModelCarPlate = viewModel != null ? viewModel.carPlate : null;
                    updateRegistration(8, viewModelCarPlate);


                    // read ViewModel.carPlate.get()
                    viewModelCarPlateGet = viewModelCarPlate != null ? viewModelCarPlate.get() : null;
            }
            // isRightBackWinOpen is read under local id 9 and mask 0xc200.
            if ((dirtyFlags & 0xc200L) != 0) {
                    // read ViewModel.isRightBackWinOpen
                    viewModelIsRightBackWinOpen = viewModel != null ? viewModel.isRightBackWinOpen : null;
                    updateRegistration(9, viewModelIsRightBackWinOpen);


                    // read ViewModel.isRightBackWinOpen.get()
                    viewModelIsRightBackWinOpenGet = viewModelIsRightBackWinOpen != null ? viewModelIsRightBackWinOpen.get() : null;
                    // read safeUnbox(ViewModel.isRightBackWinOpen.get())
                    boolean viewModelIsRightBackWinOpenJavaLangObjectNullBooleanViewModelIsRightBackWinOpenGetViewModelIsRightBackWinOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsRightBackWinOpenGet);
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelIsRightBackWinOpenJavaLangObjectNullBooleanViewModelIsRightBackWinOpenGetViewModelIsRightBackWinOpenGetBoolean) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read safeUnbox(ViewModel.isRightBackWinOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsRightBackWinOpenVisibility = ((viewModelIsRightBackWinOpenJavaLangObjectNullBooleanViewModelIsRightBackWinOpenGetViewModelIsRightBackWinOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // isRightBackDoorOpen is read under local id 10 and mask 0xc400.
            if ((dirtyFlags & 0xc400L) != 0) {
                    // read ViewModel.isRightBackDoorOpen
                    viewModelIsRightBackDoorOpen = viewModel != null ? viewModel.isRightBackDoorOpen : null;
                    updateRegistration(10, viewModelIsRightBackDoorOpen);


                    // read ViewModel.isRightBackDoorOpen.get()
                    viewModelIsRightBackDoorOpenGet = viewModelIsRightBackDoorOpen != null ? viewModelIsRightBackDoorOpen.get() : null;
                    // read safeUnbox(ViewModel.isRightBackDoorOpen.get())
                    boolean viewModelIsRightBackDoorOpenJavaLangObjectNullBooleanViewModelIsRightBackDoorOpenGetViewModelIsRightBackDoorOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsRightBackDoorOpenGet);
                if((dirtyFlags & 0xc400L) != 0) {
                    if(viewModelIsRightBackDoorOpenJavaLangObjectNullBooleanViewModelIsRightBackDoorOpenGetViewModelIsRightBackDoorOpenGetBoolean) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read safeUnbox(ViewModel.isRightBackDoorOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsRightBackDoorOpenVisibility = ((viewModelIsRightBackDoorOpenJavaLangObjectNullBooleanViewModelIsRightBackDoorOpenGetViewModelIsRightBackDoorOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // Local id 12, not 11, because id 11 belongs to the toolbar in onFieldChange, so the
            // view-model ids skip it.
            if ((dirtyFlags & 0xd000L) != 0) {
                    // read ViewModel.isRightFrontDoorOpen
                    viewModelIsRightFrontDoorOpen = viewModel != null ? viewModel.isRightFrontDoorOpen : null;
                    updateRegistration(12, viewModelIsRightFrontDoorOpen);


                    // read ViewModel.isRightFrontDoorOpen.get()
                    viewModelIsRightFrontDoorOpenGet = viewModelIsRightFrontDoorOpen != null ? viewModelIsRightFrontDoorOpen.get() : null;
                    // read safeUnbox(ViewModel.isRightFrontDoorOpen.get())
                    boolean viewModelIsRightFrontDoorOpenJavaLangObjectNullBooleanViewModelIsRightFrontDoorOpenGetViewModelIsRightFrontDoorOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsRightFrontDoorOpenGet);
                if((dirtyFlags & 0xd000L) != 0) {
                    if(viewModelIsRightFrontDoorOpenJavaLangObjectNullBooleanViewModelIsRightFrontDoorOpenGetViewModelIsRightFrontDoorOpenGetBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read safeUnbox(ViewModel.isRightFrontDoorOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsRightFrontDoorOpenVisibility = ((viewModelIsRightFrontDoorOpenJavaLangObjectNullBooleanViewModelIsRightFrontDoorOpenGetViewModelIsRightFrontDoorOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // isLeftBackWinOpen is read under local id 13 and mask 0xe000, which is 0x2000 |
            // 0x4000 | 0x8000.
            if ((dirtyFlags & 0xe000L) != 0) {
                    // read ViewModel.isLeftBackWinOpen
                    viewModelIsLeftBackWinOpen = viewModel != null ? viewModel.isLeftBackWinOpen : null;
                    updateRegistration(13, viewModelIsLeftBackWinOpen);


                    // read ViewModel.isLeftBackWinOpen.get()
                    viewModelIsLeftBackWinOpenGet = viewModelIsLeftBackWinOpen != null ? viewModelIsLeftBackWinOpen.get() : null;
                    // read safeUnbox(ViewModel.isLeftBackWinOpen.get())
                    boolean viewModelIsLeftBackWinOpenJavaLangObjectNullBooleanViewModelIsLeftBackWinOpenGetViewModelIsLeftBackWinOpenGetBoolean = DynamicUtil.safeUnbox(viewModelIsLeftBackWinOpenGet);
                if((dirtyFlags & 0xe000L) != 0) {
                    if(viewModelIsLeftBackWinOpenJavaLangObjectNullBooleanViewModelIsLeftBackWinOpenGetViewModelIsLeftBackWinOpenGetBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read safeUnbox(ViewModel.isLeftBackWinOpen.get()) ? View.VISIBLE : View.GONE
                    viewModelIsLeftBackWinOpenVisibility = ((viewModelIsLeftBackWinOpenJavaLangObjectNullBooleanViewModelIsLeftBackWinOpenGetViewModelIsLeftBackWinOpenGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Second phase: apply the computed values. Each view is touched under the same mask as its
        // computation, so it changes only when its own source, the view model or the full-refresh
        // bit was marked.
        if ((dirtyFlags & 0xc040L) != 0) {
            this.ivControlLight.setVisibility(viewModelIsLightOpenVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.ivControlTrunk.setVisibility(viewModelIsTrunkOpenVisibility);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.ivLeftBackDoor.setVisibility(viewModelIsLeftBackDoorOpenVisibility);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.ivLeftBackWin.setVisibility(viewModelIsLeftBackWinOpenVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.ivLeftFrontDoor.setVisibility(viewModelIsLeftFrontDoorOpenVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.ivLeftFrontWin.setVisibility(viewModelIsLeftFrontWinOpenVisibility);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.ivRightBackDoor.setVisibility(viewModelIsRightBackDoorOpenVisibility);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.ivRightBackWin.setVisibility(viewModelIsRightBackWinOpenVisibility);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.ivRightFrontDoor.setVisibility(viewModelIsRightFrontDoorOpenVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.ivRightFrontWin.setVisibility(viewModelIsRightFrontWinOpenVisibility);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
        // content as the current one.
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarOnline, viewModelOnLineGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarPlate, viewModelCarPlateGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarVolate, viewModelVoltageGet);
        }
        // Only invalidateAll sets 0x8000, so the listeners are attached again on each
        // invalidateAll but not on setViewModel. They need no refresh there, because they look up
        // mViewModel at click time.
        if ((dirtyFlags & 0x8000L) != 0) {
            // click listeners are attached once, on the initial binding
            this.tvControlFindCar.setOnClickListener(mCallback8);
            this.tvControlTrunk.setOnClickListener(mCallback6);
            this.tvControlUnlock.setOnClickListener(mCallback7);
            this.tvLock.setOnClickListener(mCallback5);
        }
        // Runs the title bar's pending bindings in the same pass, whichever of this binding's bits
        // were set.
        executeBindingsOn(toolbar);
    }

    /**
     * Single dispatcher for the four click listeners; sourceId is the id each OnClickListener was
     * built with. The view model is read at click time, so a null one makes the click a no-op. An
     * id outside 1 to 4 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ControlViewModel viewModel = mViewModel;

        switch(sourceId) {
            // Id 1 comes from tvLock.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLockCar();
                }
                break;
            }
            // Id 2 comes from tvControlTrunk.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTrunk();
                }
                break;
            }
            // Id 3 comes from tvControlUnlock.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onunLockCar();
                }
                break;
            }
            // Id 4 comes from tvControlFindCar.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFindCar();
                }
                break;
            }
        }
    }

    /**
     * Inflates the layout under root using the default binding component.
     */
    @NonNull
    public static ControlFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates R.layout.fragment_control under root, attaching
     * it only if attachToRoot is true, and returns the binding for the new view.
     */
    @NonNull
    public static ControlFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ControlFragBinding>inflate(inflater, R.layout.fragment_control, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default binding component.
     */
    @NonNull
    public static ControlFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params apply, then binds
     * the new view through the tag check in bind.
     */
    @NonNull
    public static ControlFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_control, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default binding component.
     */
    @NonNull
    public static ControlFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Checks that the root view carries the tag this layout sets ("layout/fragment_control_0")
     * before building the binding. A view from any other layout, or one with no tag, throws
     * RuntimeException, and the message names the tag it found.
     */
    @NonNull
    public static ControlFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_control_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ControlFragBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isRightFrontWinOpen
        flag 1 (0x2L): viewModel.isLeftFrontDoorOpen
        flag 2 (0x4L): viewModel.isTrunkOpen
        flag 3 (0x8L): viewModel.onLine
        flag 4 (0x10L): viewModel.isLeftBackDoorOpen
        flag 5 (0x20L): viewModel.isLeftFrontWinOpen
        flag 6 (0x40L): viewModel.isLightOpen
        flag 7 (0x80L): viewModel.voltage
        flag 8 (0x100L): viewModel.carPlate
        flag 9 (0x200L): viewModel.isRightBackWinOpen
        flag 10 (0x400L): viewModel.isRightBackDoorOpen
        flag 11 (0x800L): toolbar
        flag 12 (0x1000L): viewModel.isRightFrontDoorOpen
        flag 13 (0x2000L): viewModel.isLeftBackWinOpen
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): initial binding, set by invalidateAll
        flags 16-35: false/true branches of the visibility expressions
    flag mapping end*/
}
