/*
 * Shows the feedback screen. The button hands the text held by the view model to
 * submitIdeaCallback. The view model's back event, fired after a successful submission, closes the
 * screen through the host activity's back handling. The view model comes from the host activity
 * through IdeaActivity, and the title, back button, toast display and data binding are all set up
 * in afterCreate.
 */
package com.elsatix.carunion.ideaCallback;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.databinding.IdeaFragBinding;

/**
 *@description:意见反馈界面
 */
public class IdeaFragment extends BaseDataBindingFragment<IdeaFragBinding,IdeaViewModel> {

    public static final String TAG=IdeaFragment.class.getSimpleName();

    public IdeaFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty Bundle, so getArguments in onCreate is non-null for instances made here.
     */
    public static IdeaFragment newInstance() {
        IdeaFragment fragment = new IdeaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

        }
    }

    @Override
    protected IdeaViewModel getViewModel() {
        return IdeaActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_idea;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setTitle(R.string.title_callback);
        setBackButton();
        registerToast();
        mViewDataBinding.setViewModel(mViewModel);
        mViewDataBinding.btnIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.submitIdeaCallback();
            }
        });
        // Observed with this fragment as lifecycle owner, so onBackPressed is only called while
        // the fragment is started, and the observer is dropped when the fragment is destroyed.
        mViewModel.getBackEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                getActivity().onBackPressed();
            }
        });
    }


}
