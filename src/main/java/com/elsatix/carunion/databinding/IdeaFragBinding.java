/*
 * Binds the feedback screen layout to an IdeaViewModel in both directions. The EditText shows the
 * model's callbackStr, and text the user types is written back into callbackStr through an inverse
 * binding listener. The class also holds the included title bar binding, which it invalidates,
 * checks for pending work and executes together with its own views. Field changes set bits in
 * mDirtyFlags through onFieldChange, while setViewModel and invalidateAll set bits of their own.
 * executeBindings clears the bits, refreshes the text, attaches the text watcher on a full pass
 * and then runs the title bar's pending work.
 */
package com.elsatix.carunion.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.BR;
import com.elsatix.carunion.R;

@SuppressWarnings("unchecked")
public class IdeaFragBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for 4 bindings: the root at slot 0 includes title_bar, whose binding goes into slot
        // 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {com.elsatix.carunion.R.layout.title_bar});
        // Only the button is located by id alone, in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_idea, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnIdea;
    @NonNull
    public final android.widget.EditText etIdea;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final com.elsatix.carunion.databinding.TitleBarBinding toolbar;
    // variables
    @Nullable
    private com.elsatix.carunion.ideaCallback.IdeaViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etIdeaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.callbackStr.get()
            //         is viewModel.callbackStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etIdea);
            // viewModel.callbackStr != null
            boolean viewModelCallbackStrJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.callbackStr
            android.databinding.ObservableField<java.lang.String> viewModelCallbackStr = null;
            // viewModel
            com.elsatix.carunion.ideaCallback.IdeaViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCallbackStr = viewModel.callbackStr;

                viewModelCallbackStrJavaLangObjectNull = (viewModelCallbackStr) != (null);
                if (viewModelCallbackStrJavaLangObjectNull) {




                    // When the value differs, setting the field notifies its registered listener.
                    // That call reaches onChangeViewModelCallbackStr, sets 0x2 and schedules a
                    // pass that writes the text back to the EditText.
                    viewModelCallbackStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit set of pending work: 0x1 title bar, 0x2 callbackStr, 0x4 a new view model, 0x8 a full
     * invalidation. It starts with every bit set, and the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public IdeaFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: 0 for the title bar binding and 1 for callbackStr.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnIdea = (android.widget.Button) bindings[3];
        this.etIdea = (android.widget.EditText) bindings[1];
        this.etIdea.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (com.elsatix.carunion.databinding.TitleBarBinding) bindings[2];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The title bar is invalidated as well, so its views are refreshed when executeBindingsOn
        // runs it.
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
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.elsatix.carunion.ideaCallback.IdeaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.elsatix.carunion.ideaCallback.IdeaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside mask 0xe, so the next pass re-reads callbackStr from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.elsatix.carunion.ideaCallback.IdeaViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar and 1 is callbackStr; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.elsatix.carunion.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCallbackStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeToolbar(com.elsatix.carunion.databinding.TitleBarBinding Toolbar, int fieldId) {
        // A change to the whole title bar binding sets 0x1, which no mask in executeBindings
        // tests; the title bar's own views are handled by executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallbackStr(android.databinding.ObservableField<java.lang.String> ViewModelCallbackStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset in one locked step, so edits arriving during the pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCallbackStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCallbackStr = null;
        com.elsatix.carunion.ideaCallback.IdeaViewModel viewModel = mViewModel;

        // 0xe is 0x2 | 0x4 | 0x8: callbackStr is re-read after its own change, a model swap or a
        // full invalidation, but not after a title bar change (0x1).
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.callbackStr
                    viewModelCallbackStr = viewModel.callbackStr;
                }
                // Keeps the listener on the current model's field under id 1, so values set by the
                // inverse listener come back here as field changes.
                updateRegistration(1, viewModelCallbackStr);


                if (viewModelCallbackStr != null) {
                    // read viewModel.callbackStr.get()
                    viewModelCallbackStrGet = viewModelCallbackStr.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or field leaves the text null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etIdea, viewModelCallbackStrGet);
        }
        // The watcher is attached only on a full invalidation (0x8). The constructor triggers one,
        // so the watcher is installed on the first pass and not again after ordinary field
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdea, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdeaandroidTextAttrChanged);
        }
        // Runs the title bar's own pending bindings last, after this layout's views are set.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static IdeaFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static IdeaFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_idea and returns the binding created for it.
        return android.databinding.DataBindingUtil.<IdeaFragBinding>inflate(inflater, com.elsatix.carunion.R.layout.fragment_idea, root, attachToRoot, bindingComponent);

    }
    @NonNull
    public static IdeaFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static IdeaFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elsatix.carunion.R.layout.fragment_idea, null, false), bindingComponent);

    }
    @NonNull
    public static IdeaFragBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IdeaFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not layout/fragment_idea_0 throws a RuntimeException.
        if (!"layout/fragment_idea_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IdeaFragBinding(bindingComponent, view);
    }
}
