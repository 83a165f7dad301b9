/*
 * Binds the member screen layout to a MemberViewModel: it looks up the layout's views once, then
 * copies the view model's observable account name, VIP level, VIP image and four credit strings
 * into them. Each observable field change and each view model swap sets a bit in mDirtyFlags and
 * asks for a rebind; executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. The included title bar is held as a nested binding,
 * and its invalidation and pending state are folded into this binding's. Instances come from the
 * static inflate and bind factories, which require a root view tagged for the fragment_member
 * layout.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.member.MemberViewModel;

public class MemberFragBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: slot 8 of the 16-entry bindings array holds the
     * title_bar include, placed under the root view at index 0.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound values to fixed slots 9 to 15 of the bindings array,
     * so the constructor can read them by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    public final ImageView ivVip;
    public final LinearLayout llCreditInfo;
    public final LinearLayout llTitle;
    public final LinearLayout llVipLevel;
    @Nullable
    public final TitleBarBinding toolbar;
    public final TextView tvDiamondVip;
    public final TextView tvGoldVip;
    public final TextView tvNormalVip;
    public final TextView tvPlatinumVip;
    public final TextView tvShoppingCredit;
    public final TextView tvSignCredit;
    public final TextView tvTotalCredit;
    public final TextView tvUsedCredit;
    public final TextView vipLevel;
    public final TextView vipName;
    /**
     * Bit set of pending work: 1, 2, 4, 8, 16, 32 and 128 each mark one view model field, 64 the
     * toolbar, 256 a new view model and 512 a full invalidation; always read and written under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private MemberViewModel mViewModel;

    static {
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{8}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 9);
        sViewsWithIds.put(R.id.ll_credit_info, 10);
        sViewsWithIds.put(R.id.ll_vip_level, 11);
        sViewsWithIds.put(R.id.tv_normal_vip, 12);
        sViewsWithIds.put(R.id.tv_gold_vip, 13);
        sViewsWithIds.put(R.id.tv_platinum_vip, 14);
        sViewsWithIds.put(R.id.tv_diamond_vip, 15);
    }

    /**
     * Passes 8 as the count of observable slots, matching the localFieldIds 0 to 7 handled by
     * onFieldChange; in the bindings array, slots 0 to 7 are the root, the bound views and the
     * include, and 9 to 15 are the id-only views.
     */
    public MemberFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        // All bits are set until invalidateAll at the end of the constructor narrows the flags to
        // 512.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivVip = (ImageView) bindings[1];
        // Bound views are located through their tags during mapping, and each one's tag is cleared
        // once it is assigned; the id-only views keep theirs.
        this.ivVip.setTag(null);
        this.llCreditInfo = (LinearLayout) bindings[10];
        this.llTitle = (LinearLayout) bindings[9];
        this.llVipLevel = (LinearLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (TitleBarBinding) bindings[8];
        // Links the included title bar binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.tvDiamondVip = (TextView) bindings[15];
        this.tvGoldVip = (TextView) bindings[13];
        this.tvNormalVip = (TextView) bindings[12];
        this.tvPlatinumVip = (TextView) bindings[14];
        this.tvShoppingCredit = (TextView) bindings[6];
        this.tvShoppingCredit.setTag(null);
        this.tvSignCredit = (TextView) bindings[5];
        this.tvSignCredit.setTag(null);
        this.tvTotalCredit = (TextView) bindings[4];
        this.tvTotalCredit.setTag(null);
        this.tvUsedCredit = (TextView) bindings[7];
        this.tvUsedCredit.setTag(null);
        this.vipLevel = (TextView) bindings[3];
        this.vipLevel.setTag(null);
        this.vipName = (TextView) bindings[2];
        this.vipName.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first
        // executeBindings fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 512, which every mask in executeBindings contains, so the next pass rereads
     * all seven view model fields; the toolbar is invalidated as well so that it also rebinds in
     * full.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the toolbar has pending bindings
     * of its own.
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

    /**
     * Accepts only the viewModel variable; any other id returns false and leaves the binding
     * unchanged, and a non-MemberViewModel object fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((MemberViewModel) variable);
        return true;
    }

    /**
     * Stores the model and sets bit 256, so the next pass rereads every field from it and moves
     * the listener registrations onto its fields. A null model is allowed, and every bound view is
     * then given null.
     */
    public void setViewModel(@Nullable MemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public MemberViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Routes a change from registration slot localFieldId to the handler for that field; slot
     * numbers must match the first argument of updateRegistration in executeBindings, with slot 6
     * being the toolbar. Unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUsedCredit((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSignCredit((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelIcMemberImg((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTotalCredit((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelShoppingCredit((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelVipLevel((ObservableField) object, fieldId);
            case 6:
                return onChangeToolbar((TitleBarBinding) object, fieldId);
            case 7:
                return onChangeViewModelAccountName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange handler reacts only to a whole-object change (BR._all) by setting its own bit
     * and returning true; a change reported for any other property id is ignored. For usedCredit
     * the bit is 1.
     */
    private boolean onChangeViewModelUsedCredit(ObservableField<String> ViewModelUsedCredit, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSignCredit(ObservableField<String> ViewModelSignCredit, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIcMemberImg(ObservableField<Drawable> ViewModelIcMemberImg, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTotalCredit(ObservableField<String> ViewModelTotalCredit, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelShoppingCredit(ObservableField<String> ViewModelShoppingCredit, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelVipLevel(ObservableField<String> ViewModelVipLevel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 belongs to the account name, which is shown in vipName.
     */
    private boolean onChangeViewModelAccountName(ObservableField<String> ViewModelAccountName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Each field is guarded by a mask of its own bit plus 256 and 512. For example, a signCredit
     * change sets bit 2, and 2 & 770 is nonzero while the other masks give zero, so only
     * signCredit is reread and only tvSignCredit is updated.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelAccountNameGet = null;
        ObservableField<String> viewModelUsedCredit = null;
        String viewModelUsedCreditGet = null;
        ObservableField<String> viewModelSignCredit = null;
        String viewModelSignCreditGet = null;
        ObservableField<Drawable> viewModelIcMemberImg = null;
        Drawable viewModelIcMemberImgGet = null;
        ObservableField<String> viewModelTotalCredit = null;
        String viewModelTotalCreditGet = null;
        ObservableField<String> viewModelShoppingCredit = null;
        String viewModelShoppingCreditGet = null;
        ObservableField<String> viewModelVipLevel = null;
        String viewModelVipLevelGet = null;
        ObservableField<String> viewModelAccountName = null;
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MemberViewModel viewModel = this.mViewModel;
        // 959 is the union of every field mask (all bits but 64), so nothing is read when only the
        // toolbar changed.
        if ((dirtyFlags & 959) != 0) {
            if ((dirtyFlags & 769) != 0) {
                if (viewModel != null) {
                    viewModelUsedCredit = viewModel.usedCredit;
                }
                // Moves the slot-0 listener to the current field, or drops it when there is no
                // model, so later changes reach onChangeViewModelUsedCredit.
                updateRegistration(0, viewModelUsedCredit);
                // A missing model or field leaves the value null, and that null is still written
                // to the view below.
                if (viewModelUsedCredit != null) {
                    viewModelUsedCreditGet = viewModelUsedCredit.get();
                }
            }
            if ((dirtyFlags & 770) != 0) {
                if (viewModel != null) {
                    viewModelSignCredit = viewModel.signCredit;
                }
                updateRegistration(1, viewModelSignCredit);
                if (viewModelSignCredit != null) {
                    viewModelSignCreditGet = viewModelSignCredit.get();
                }
            }
            if ((dirtyFlags & 772) != 0) {
                if (viewModel != null) {
                    viewModelIcMemberImg = viewModel.icMemberImg;
                }
                updateRegistration(2, viewModelIcMemberImg);
                if (viewModelIcMemberImg != null) {
                    viewModelIcMemberImgGet = viewModelIcMemberImg.get();
                }
            }
            if ((dirtyFlags & 776) != 0) {
                if (viewModel != null) {
                    viewModelTotalCredit = viewModel.totalCredit;
                }
                updateRegistration(3, viewModelTotalCredit);
                if (viewModelTotalCredit != null) {
                    viewModelTotalCreditGet = viewModelTotalCredit.get();
                }
            }
            if ((dirtyFlags & 784) != 0) {
                if (viewModel != null) {
                    viewModelShoppingCredit = viewModel.shoppingCredit;
                }
                updateRegistration(4, viewModelShoppingCredit);
                if (viewModelShoppingCredit != null) {
                    viewModelShoppingCreditGet = viewModelShoppingCredit.get();
                }
            }
            if ((dirtyFlags & 800) != 0) {
                if (viewModel != null) {
                    viewModelVipLevel = viewModel.vipLevel;
                }
                updateRegistration(5, viewModelVipLevel);
                if (viewModelVipLevel != null) {
                    viewModelVipLevelGet = viewModelVipLevel.get();
                }
            }
            if ((dirtyFlags & 896) != 0) {
                if (viewModel != null) {
                    viewModelAccountName = viewModel.accountName;
                }
                updateRegistration(7, viewModelAccountName);
                if (viewModelAccountName != null) {
                    viewModelAccountNameGet = viewModelAccountName.get();
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a value
        // variable is only applied when its field was read in this pass.
        if ((dirtyFlags & 772) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivVip, viewModelIcMemberImgGet);
        }
        if ((dirtyFlags & 784) != 0) {
            TextViewBindingAdapter.setText(this.tvShoppingCredit, viewModelShoppingCreditGet);
        }
        if ((dirtyFlags & 770) != 0) {
            TextViewBindingAdapter.setText(this.tvSignCredit, viewModelSignCreditGet);
        }
        if ((dirtyFlags & 776) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalCredit, viewModelTotalCreditGet);
        }
        if ((dirtyFlags & 769) != 0) {
            TextViewBindingAdapter.setText(this.tvUsedCredit, viewModelUsedCreditGet);
        }
        if ((dirtyFlags & 800) != 0) {
            TextViewBindingAdapter.setText(this.vipLevel, viewModelVipLevelGet);
        }
        if ((896 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.vipName, viewModelAccountNameGet);
        }
        // The title bar's own pending bindings run after this binding's views are set.
        executeBindingsOn(this.toolbar);
    }

    /**
     * Inflates fragment_member through DataBindingUtil with the default component, attaching to
     * root only when attachToRoot is true.
     */
    @NonNull
    public static MemberFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MemberFragBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and hands the resulting view straight to bind.
     */
    @NonNull
    public static MemberFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_member, null, false), bindingComponent);
    }

    @NonNull
    public static MemberFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged as the root of fragment_member; any other tag, including none,
     * throws RuntimeException.
     */
    @NonNull
    public static MemberFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_member_0".equals(view.getTag())) {
            return new MemberFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
