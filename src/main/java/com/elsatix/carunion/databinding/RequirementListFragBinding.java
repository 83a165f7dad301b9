/*
 * Binds the fragment_requirement_list layout: it locates the root RelativeLayout, the
 * SmartRefreshLayout, the RecyclerView and the included title bar binding. It also keeps a
 * RequirementListViewModel reference that callers can set and read. executeBindings pushes no
 * view-model value into views; it clears the dirty bits and runs the title bar's own bindings.
 * Instances come from the static inflate and bind methods, which check the root's layout tag.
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

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;
import com.elsatix.carunion.requirement.list.RequirementListViewModel;

public class RequirementListFragBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: the root in slot 0 includes title_bar into slot 1, and slots 2 and 3 are filled
    // by id through sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {1},
        new int[] {R.layout.title_bar});
    // The refresh layout and the RecyclerView are located by their view ids rather than by tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.rv_requirement, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvRequirement;
  @Nullable
  public final TitleBarBinding toolbar;
  // variables
  @Nullable
  private RequirementListViewModel mViewModel;
  /**
   * Bits: 0x1 title bar changed, 0x4 full invalidate. Accessed under synchronized(this); the
   * constructor's invalidateAll replaces the all-ones start value with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public RequirementListFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, used by the title bar as local id 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
    this.rvRequirement = (android.support.v7.widget.RecyclerView) bindings[3];
    this.toolbar = (TitleBarBinding) bindings[1];
    // Registers the included title bar binding as a child of this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops any pending bits and leaves only the full-invalidate bit.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title bar also counts.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.viewModel is accepted; other ids return false, and a value of another type fails
      // the cast.
      if (BR.viewModel == variableId) {
          setViewModel((RequirementListViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable RequirementListViewModel ViewModel) {
    // Only stores the reference: no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }
  @Nullable
  public RequirementListViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0, the title bar, is handled; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(TitleBarBinding Toolbar, int fieldId) {
    // Only whole-object notifications (BR._all) mark the title bar dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Pending bits are cleared under the lock, then only the title bar's bindings run.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  @NonNull
  public static RequirementListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RequirementListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RequirementListFragBinding>inflate(inflater, R.layout.fragment_requirement_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RequirementListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RequirementListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then binds the resulting root view.
    return bind(inflater.inflate(R.layout.fragment_requirement_list, null, false), bindingComponent);
  }
  @NonNull
  public static RequirementListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RequirementListFragBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag layout/fragment_requirement_list_0; any other view or a null tag
    // throws a RuntimeException.
    if (!"layout/fragment_requirement_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RequirementListFragBinding(bindingComponent, view);
  }
}
