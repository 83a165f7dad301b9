/*
 * Fragment base that inflates a data-binding layout and wires it to a view model. onCreateView
 * inflates the layout from getLayoutId, keeps its root and asks the subclass for the view model.
 * onActivityCreated then calls afterCreate and setData, so subclass setup there can use both
 * fields. It also offers helpers for the shared title-bar views, which do nothing when the layout
 * lacks them, toast observers for the view model's message channels, and visibility hooks driven
 * by setUserVisibleHint.
 */
package com.elsatix.carunion.base;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsatix.carunion.R;

public abstract class BaseDataBindingFragment<T extends ViewDataBinding,E extends BaseViewModel> extends Fragment{
    protected T mViewDataBinding;
    protected E mViewModel;
    protected View mRootView;
    /**
     * Mirrors the last value passed through setUserVisibleHint.
     */
    protected boolean isVisible;
    /**
     * Created lazily by getHandler; new Handler() attaches to the looper of the thread that first
     * calls it.
     */
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        mRootView = mViewDataBinding.getRoot();
        mViewModel = getViewModel();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        afterCreate(savedInstanceState);
        setData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each hint change runs one hook. Visible calls onVisible, which defaults to lazyLoad;
        // hidden calls onInvisible, which defaults to inLazyLoad. Both are empty unless a subclass
        // overrides them.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    public void setBackButton(){
        // Looks up iv_back in this fragment's layout; if the layout lacks it, the call has no
        // effect. A click on it finishes the host activity.
        ImageView iv = mRootView.findViewById(R.id.iv_back);
        if (iv!=null){
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }
    }

    public void setBackButton(View.OnClickListener listener){
        ImageView iv = mRootView.findViewById(R.id.iv_back);
        if (iv!=null){
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(listener);
        }
    }

    public void setTitle(int intRes){
        TextView tv = mRootView.findViewById(R.id.tv_title);
        if (tv!=null){
            tv.setText(intRes);
        }
    }
    public void setTitle(String title){
        TextView tv = mRootView.findViewById(R.id.tv_title);
        if (tv!=null){
            tv.setText(title);
        }
    }

    /**
     * The listener is attached only when it is non-null, but the button is shown either way.
     */
    public void enableTitleFunctionButton(int iconResId, View.OnClickListener l) {
        ImageView funcButton = mRootView.findViewById(R.id.btn_title_function);
        if (funcButton != null) {
            funcButton.setImageResource(iconResId);
            funcButton.setVisibility(View.VISIBLE);
            if (l != null) {
                funcButton.setOnClickListener(l);
            }
        }
    }
    public void enableTitleFunctionTv(int textResId,View.OnClickListener l){
        TextView funcButton = mRootView.findViewById(R.id.tv_title_function);
        if (funcButton!=null){
            funcButton.setText(textResId);
            funcButton.setVisibility(View.VISIBLE);
            if (l!=null){
                funcButton.setOnClickListener(l);
            }
        }
    }

    protected abstract int getLayoutId();
    protected abstract void afterCreate(Bundle savedInstanceState);
    protected void setData(){}
    protected abstract E getViewModel();
    protected void onInvisible() {
        inLazyLoad();
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {}

    protected void inLazyLoad() {}

    protected void isLogin() {}

    public Handler getHandler(){
        if (mHandler==null){
            mHandler = new Handler();
        }
        return mHandler;
    }

    public void showPrevious() {
        getActivity().finish();
    }
    public void showToast(String msg){
        // Posts to the UI thread so it can be called from callback threads; once the fragment has
        // left its activity there is nothing to show it on.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void registerToast(){
        // Both observers take this fragment as lifecycle owner. This must be called after
        // mViewModel is set, as ResetFragment does from afterCreate.
        mViewModel.getToastMessage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The integer is treated as a string resource id, which is what ResetViewModel
                // puts into toastMessage.
                Toast.makeText(getContext(), getResources().getString(integer),Toast.LENGTH_LONG).show();
            }
        });
        mViewModel.getToastStringMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                Toast.makeText(getContext(),s,Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showToast(@StringRes int stringRes) {
        // Resolves the resource here, then goes through the String overload, which posts to the UI
        // thread.
        showToast(getString(stringRes));
    }

    public void showWaitingDialog(){

    }
    public void hideWaitingDialog(){

    }

}
