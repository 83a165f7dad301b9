/*
 * Binds the fragment_requirement layout to a RequirementViewModel. Four text views show the
 * model's name, detail, time and addressStr ObservableFields, and edits in those views are written
 * back into the same fields. A long of dirty bits records what has changed: the setter, the
 * field-change callbacks and invalidateAll set bits and request a rebind. executeBindings later
 * consumes the bits, re-reads only the affected fields and pushes them into the views, then runs
 * the included title bar's bindings. Instances come from the static inflate and bind methods,
 * which check the root view's layout tag.
 */
package com.elsatix.carunion.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.requirement.RequirementViewModel;

public class RequirementFragBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six binding slots in total; the root LinearLayout in slot 0 includes the title_bar layout,
    // whose binding is placed in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {5},
        new int[] {R.layout.title_bar});
    // No views in this layout are mapped by id alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  /**
   * Binding of the included title bar; its whole-object change notifications arrive as local field
   * id 3 in onFieldChange.
   */
  @Nullable
  public final com.elsatix.carunion.databinding.TitleBarBinding toolbar;
  // variables
  @Nullable
  private RequirementViewModel mViewModel;
  // Inverse Binding Event Handlers

  private android.databinding.InverseBindingListener detailTextListener = new android.databinding.InverseBindingListener() {
    // Runs when etDetail's text changes, once executeBindings has attached it as a text watcher:
    // copies the current text into viewModel.detail, and does nothing if the model or its detail
    // field is null.
    @Override
    public void onChange() {
      // Inverse of viewModel.detail.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etDetail);
      // localize variables for thread safety
      // viewModel.detail
      android.databinding.ObservableField<java.lang.String> viewModelDetail = null;
      // viewModel
      RequirementViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.detail != null
      boolean viewModelDetailJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelDetail = viewModel.detail;

        viewModelDetailJavaLangObjectNull = (viewModelDetail) != (null);
        if (viewModelDetailJavaLangObjectNull) {




          // Setting the field notifies its observers, so the change comes back through
          // onFieldChange as local id 1 and marks dirty bit 0x2.
          viewModelDetail.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private android.databinding.InverseBindingListener nameTextListener = new android.databinding.InverseBindingListener() {
    // Same write-back as the detail listener, from etName into viewModel.name; a null model or
    // field makes it a no-op.
    @Override
    public void onChange() {
      // Inverse of viewModel.name.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
      // localize variables for thread safety
      // viewModel.name != null
      boolean viewModelNameJavaLangObjectNull = false;
      // viewModel
      RequirementViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.name
      android.databinding.ObservableField<java.lang.String> viewModelName = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelName = viewModel.name;

        viewModelNameJavaLangObjectNull = (viewModelName) != (null);
        if (viewModelNameJavaLangObjectNull) {




          viewModelName.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private android.databinding.InverseBindingListener addressTextListener = new android.databinding.InverseBindingListener() {
    // Write-back from tvAdress into viewModel.addressStr, reached through a watcher on a plain
    // TextView, so it fires on programmatic text changes as well.
    @Override
    public void onChange() {
      // Inverse of viewModel.addressStr.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvAdress);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      RequirementViewModel viewModel = mViewModel;
      // viewModel.addressStr
      android.databinding.ObservableField<java.lang.String> viewModelAddressStr = null;
      // viewModel.addressStr != null
      boolean viewModelAddressStrJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelAddressStr = viewModel.addressStr;

        viewModelAddressStrJavaLangObjectNull = (viewModelAddressStr) != (null);
        if (viewModelAddressStrJavaLangObjectNull) {




          viewModelAddressStr.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private android.databinding.InverseBindingListener timeTextListener = new android.databinding.InverseBindingListener() {
    // Write-back from tvTime into viewModel.time; like the address listener it watches a TextView,
    // so any setText on that view triggers it.
    @Override
    public void onChange() {
      // Inverse of viewModel.time.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvTime);
      // localize variables for thread safety
      // viewModel.time != null
      boolean viewModelTimeJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      RequirementViewModel viewModel = mViewModel;
      // viewModel.time
      android.databinding.ObservableField<java.lang.String> viewModelTime = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelTime = viewModel.time;

        viewModelTimeJavaLangObjectNull = (viewModelTime) != (null);
        if (viewModelTimeJavaLangObjectNull) {




          viewModelTime.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Pending-work bits: 0x1 addressStr, 0x2 detail, 0x4 name, 0x8 toolbar, 0x10 time, 0x20
   * view-model reference, 0x40 full invalidate. Read and written only under synchronized(this);
   * the all-ones start value is replaced by 0x40 when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final android.widget.EditText etDetail;
  @NonNull
  public final android.widget.EditText etName;
  @NonNull
  public final TextView tvAdress;
  @NonNull
  public final TextView tvTime;

  public RequirementFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of observable slots this binding may register, matching local field ids 0 to
    // 4 in onFieldChange.
    super(bindingComponent, root, 5);
    // The six returned slots are: 0 root, 1 etName, 2 etDetail, 3 tvTime, 4 tvAdress, 5 the title
    // bar include.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.etDetail = (android.widget.EditText) bindings[2];
    this.etDetail.setTag(null);
    this.etName = (android.widget.EditText) bindings[1];
    this.etName.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar = (com.elsatix.carunion.databinding.TitleBarBinding) bindings[5];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.toolbar);
    this.tvAdress = (TextView) bindings[4];
    this.tvAdress.setTag(null);
    this.tvTime = (TextView) bindings[3];
    this.tvTime.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, which also attaches the four text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, replaces any pending bits; 0x40 is part of every mask tested in
        // executeBindings, so the next pass re-reads all four fields and reattaches the watchers.
        mDirtyFlags = 0x40L;
    }
    // The title bar is invalidated too, so both bindings refresh in the same pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, and so does pending work in the included title bar.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
      // has no such variable. A value of another type fails the cast.
      if (BR.viewModel == variableId) {
          setViewModel((RequirementViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable RequirementViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x20 is in all four field masks, so the next pass re-reads every field from the new
        // model and moves each registration to that model's ObservableFields.
        mDirtyFlags |= 0x20L;
    }
    // Tells observers of this binding that its viewModel property changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Nullable
  public RequirementViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the updateRegistration slots: 0 addressStr, 1 detail, 2 name, 4 time, with 3 for
    // the title bar. Returning true marks the binding as needing a rebind; unknown ids return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAddressStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeToolbar((com.elsatix.carunion.databinding.TitleBarBinding) object, fieldId);
      case 4 :
        return onChangeViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAddressStr(android.databinding.ObservableField<java.lang.String> ViewModelAddressStr, int fieldId) {
    // Only whole-object notifications with BR._all, which ObservableField.set sends, mark the
    // field dirty; any other property id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDetail(android.databinding.ObservableField<java.lang.String> ViewModelDetail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(com.elsatix.carunion.databinding.TitleBarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTime(android.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear the bits under the lock, so a change arriving during this pass sets fresh
    // bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.detail
    android.databinding.ObservableField<java.lang.String> viewModelDetail = null;
    // viewModel.name.get()
    java.lang.String viewModelNameGet = null;
    // viewModel.time
    android.databinding.ObservableField<java.lang.String> viewModelTime = null;
    // viewModel.time.get()
    java.lang.String viewModelTimeGet = null;
    // viewModel.addressStr
    android.databinding.ObservableField<java.lang.String> viewModelAddressStr = null;
    // viewModel.detail.get()
    java.lang.String viewModelDetailGet = null;
    // viewModel
    RequirementViewModel viewModel = mViewModel;
    // viewModel.addressStr.get()
    java.lang.String viewModelAddressStrGet = null;
    // viewModel.name
    android.databinding.ObservableField<java.lang.String> viewModelName = null;

    // 0x77 is the union of the four field masks 0x61, 0x62, 0x64 and 0x70. Example: a change to
    // detail alone leaves 0x2, so only the 0x62 branch reads and only etDetail is written.
    if ((dirtyFlags & 0x77L) != 0) {


        // 0x61 is full invalidate 0x40, model swap 0x20 and addressStr change 0x1; the other masks
        // differ only in their field bit.
        if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.addressStr
                    viewModelAddressStr = viewModel != null ? viewModel.addressStr : null;
                    // Points observation slot 0 at the current field, or clears it when the field
                    // is null, so a replaced model's field no longer marks this binding dirty.
                    updateRegistration(0, viewModelAddressStr);


                    // A null model or field leaves the value null, and setText below receives
                    // null.
                    if (viewModelAddressStr != null) {
                        // read viewModel.addressStr.get()
                        viewModelAddressStrGet = viewModelAddressStr.get();
                    }
            }
        if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.detail
                    viewModelDetail = viewModel != null ? viewModel.detail : null;
                    updateRegistration(1, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.detail.get()
                        viewModelDetailGet = viewModelDetail.get();
                    }
            }
        if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.name
                    viewModelName = viewModel != null ? viewModel.name : null;
                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.time
                    viewModelTime = viewModel != null ? viewModel.time : null;
                    updateRegistration(4, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
    }
    // Each setText uses the same mask as its read, so a view is written only in a pass that has
    // just re-read its value.
    if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDetail, viewModelDetailGet);
        }
    // Watchers are attached only on a full invalidate (bit 0x40), that is the first pass or a
    // later invalidateAll, not on every field change.
    if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDetail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, detailTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAdress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTime, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeTextListener);
        }
    if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelNameGet);
        }
    if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdress, viewModelAddressStrGet);
        }
    if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGet);
        }
    // The included title bar's bindings run last, inside the same pass.
    executeBindingsOn(toolbar);
  }
  @NonNull
  public static RequirementFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RequirementFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates fragment_requirement through DataBindingUtil with the given component, optionally
    // attaching it to root.
    return DataBindingUtil.<RequirementFragBinding>inflate(inflater, R.layout.fragment_requirement, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RequirementFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RequirementFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then binds the resulting root view.
    return bind(inflater.inflate(R.layout.fragment_requirement, null, false), bindingComponent);
  }
  @NonNull
  public static RequirementFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RequirementFragBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag layout/fragment_requirement_0; any other view or a null tag
    // throws a RuntimeException.
    if (!"layout/fragment_requirement_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RequirementFragBinding(bindingComponent, view);
  }
}
