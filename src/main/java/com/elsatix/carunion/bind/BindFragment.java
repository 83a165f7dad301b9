/*
 * Drives the bind/update car form through a BindViewModel shared with the host activity. A tap on
 * the brand, style or model field asks the view model for its cached list. When that list is
 * ready, the view model fires an event that opens the list screen with it, and the chosen item
 * comes back through onActivityResult as the new selection. The intent action picks the mode: bind
 * wires the bind button, while update prefills the three selections from the passed car detail and
 * shows the update and unbind buttons. Back and unbind-success events from the view model close
 * the host activity.
 */
package com.elsatix.carunion.bind;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.mh.MHCarAudi;
import com.elsatix.carunion.bean.mh.MHCarBrand;
import com.elsatix.carunion.bean.mh.MHCarDetail;
import com.elsatix.carunion.bean.mh.MHCarModel;
import com.elsatix.carunion.bind.carlist.BindListActivity;
import com.elsatix.carunion.bind.carlist.BindListFragment;
import com.elsatix.carunion.databinding.BindFragBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定区域页面
 */

public class BindFragment extends BaseDataBindingFragment<BindFragBinding,BindViewModel> {

    public static final String TAG = BindFragment.class.getSimpleName();

    /**
     * Arguments start as an empty Bundle and nothing is read from them, because mode and car data
     * come from the activity's intent.
     */
    public static BindFragment newInstance(){
        BindFragment fragment = new BindFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BindViewModel getViewModel() {
        // Obtained through the activity, so this fragment shares the activity-scoped instance
        // instead of owning one.
        return BindActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setBackButton();
        registerToast();
        // Bound first, before any listener or observer is set up, so the layout binding refers to
        // this view model from the start.
        mViewDataBinding.setViewModel(mViewModel);

        //设置交互事件
        setUpselectCarAction();
        setupSelectAction();


        //判断绑定车辆与修改车辆
        getViewType();
        setupBackAction();
        setTitle(R.string.title_bind_hm);
    }


    private void getViewType(){
       // The action is compared with the two constants, so the intent must carry an action; any
       // other action sets up neither mode.
       String type = getActivity().getIntent().getAction();
       if(type.equals(BindActivity.ACTION_TYPE_BIND)){//绑定
           setUpBindAction();
       }else if(type.equals(BindActivity.ACTION_TYPE_UPDATE)){//修改
           setUpUpdateView();
       }
    }

    //修改车辆
    private void setUpUpdateView(){
        // Update mode needs the car being edited, and without it the screen closes at once.
        final MHCarDetail mhCarDetail = (MHCarDetail) getActivity().getIntent()
                .getParcelableExtra(BindActivity.KEY_MH_CAR);
        if(mhCarDetail==null){
            getActivity().finish();
            return;
        }
        // Ids arrive as strings and must be decimal, because parseInt throws otherwise. The brand,
        // style, model order matters: setSelectBrand reloads the style list for that brand and
        // setSelectAudi reloads the model list for that style. For example, brand_id "12" becomes
        // 12 and requests the styles of brand 12, so the user can reopen either list.
        MHCarBrand mhCarBrand = new MHCarBrand(mhCarDetail.getBrandStr(),Integer.parseInt(mhCarDetail.getBrand_id()));
        mViewModel.setSelectBrand(mhCarBrand);
        mViewDataBinding.tvBindBrand.setText(mhCarDetail.getBrandStr());
        MHCarAudi mhCarAudi = new MHCarAudi(Integer.parseInt(mhCarDetail.getStyle_id()),mhCarDetail.getStyleStr());
        mViewModel.setSelectAudi(mhCarAudi);
        mViewDataBinding.tvBindAudi.setText(mhCarDetail.getStyleStr());
        MHCarModel mhCarModel = new MHCarModel(mhCarDetail.getModelStr(),Integer.parseInt(mhCarDetail.getModel_id()));
        mViewModel.setSelectModel(mhCarModel);
        mViewDataBinding.tvBindType.setText(mhCarDetail.getModelStr());

        // Update mode has no bind button and no device number row, and updateBind neither checks
        // nor sends a device number.
        mViewDataBinding.btnBind.setVisibility(View.GONE);
        mViewDataBinding.llEquip.setVisibility(View.GONE);
        mViewDataBinding.llUpdate.setVisibility(View.VISIBLE);

        mViewDataBinding.btnBindUpdate.setOnClickListener(new View.OnClickListener() {//修改绑定
            @Override
            public void onClick(View view) {
                mViewModel.updateBind(mhCarDetail);
            }
        });
        mViewDataBinding.btnBindUnBind.setOnClickListener(new View.OnClickListener() {//解除绑定
            @Override
            public void onClick(View view) {
                mViewModel.unBind();
            }
        });
    }


    //打开选中车品牌列表
    private void setUpselectCarAction(){
        // Each tap only asks the view model. If its list is not loaded yet the view model shows a
        // loading toast; otherwise it fires the event handled in setupSelectAction.
        mViewDataBinding.tvBindBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.onSelectBrand();
            }
        });

        mViewDataBinding.tvBindAudi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.onSelectAudi();
            }
        });

        mViewDataBinding.tvBindType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.onSelectModel();
            }
        });
    }


    public void setupSelectAction(){
        // This fragment is the lifecycle owner, so list screens open only while the fragment is
        // active, and the observers are removed with it.
        mViewModel.getSelectBrandEvent().observe(this, new Observer<List<MHCarBrand>>() {
            @Override
            public void onChanged(@Nullable List<MHCarBrand> mhCarBrands) {
                openSelectBrandListView(mhCarBrands);
            }
        });

        mViewModel.getSelectAudiEvent().observe(this, new Observer<List<MHCarAudi>>() {
            @Override
            public void onChanged(@Nullable List<MHCarAudi> mhCarAudis) {
                openSelectAudiListView(mhCarAudis);
            }
        });

        mViewModel.getSelectModelEvent().observe(this, new Observer<List<MHCarModel>>() {
            @Override
            public void onChanged(@Nullable List<MHCarModel> mhCarModels) {
                openSelectModelListView(mhCarModels);
            }
        });
    }

    //绑定区域事件
    private void setUpBindAction(){
        // Only bind mode wires this button; validation and the request happen in bindVehicle.
        mViewDataBinding.btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//发送绑定信息
                mViewModel.bindVehicle();
            }
        });
    }

    private void setupBackAction(){
        // Fired after the server accepts a bind or update; the screen closes without setting a
        // result.
        mViewModel.getBackEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                getActivity().finish();
            }
        });
        mViewModel.getUnBindSuccessEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                successToUnbindFinish();
            }
        });
    }

    //成功解除绑定
    private void  successToUnbindFinish(){
        // The result code lets the launching screen tell an unbind apart from other ways of
        // leaving.
        getActivity().setResult(BindActivity.RESULT_CODE_UN_BIND);
        getActivity().finish();
    }


    private void openSelectBrandListView(List<MHCarBrand> mhCarBrands){
        Intent intent = new Intent(getActivity(), BindListActivity.class);
        intent.setAction(BindActivity.ACTION_BRAND);
        // The cast requires the view model's list to be an ArrayList of Parcelable items.
        // RESULT_CODE_BIND is the request code that onActivityResult checks, and the action tells
        // the list screen which kind of item it shows.
        intent.putParcelableArrayListExtra(BindActivity.SELECT_LIST_DATA, (ArrayList<? extends Parcelable>) mhCarBrands);
        startActivityForResult(intent,BindActivity.RESULT_CODE_BIND);
    }

    private void openSelectAudiListView(List<MHCarAudi> mhCarAudis){
        Intent intent = new Intent(getActivity(), BindListActivity.class);
        intent.setAction(BindActivity.ACTION_AUDI);
        intent.putParcelableArrayListExtra(BindActivity.SELECT_LIST_DATA, (ArrayList<? extends Parcelable>) mhCarAudis);
        startActivityForResult(intent,BindActivity.RESULT_CODE_BIND);
    }

    private void openSelectModelListView(List<MHCarModel> mhCarModels){
        Intent intent = new Intent(getActivity(), BindListActivity.class);
        intent.setAction(BindActivity.ACTION_MODEL);
        intent.putParcelableArrayListExtra(BindActivity.SELECT_LIST_DATA, (ArrayList<? extends Parcelable>) mhCarModels);
        startActivityForResult(intent,BindActivity.RESULT_CODE_BIND);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three list result codes are handled; any other result code changes nothing.
        if(requestCode == BindActivity.RESULT_CODE_BIND){
            switch (resultCode){
                case BindListFragment.CODE_BRAND://选中品牌
                    // All three list kinds return their item under the same extra key. Choosing a
                    // brand invalidates everything below it: style and model are set to null,
                    // which also drops their cached lists, and their fields show the unselected
                    // text.
                    MHCarBrand mhCarBrand = (MHCarBrand)data.getParcelableExtra("list_brand_obj");
                    mViewModel.setSelectBrand(mhCarBrand);
                    mViewModel.setSelectAudi(null);
                    mViewModel.setSelectModel(null);
                    mViewDataBinding.tvBindBrand.setText(mhCarBrand.getBrandName());
                    mViewDataBinding.tvBindAudi.setText(getText(R.string.text_bind_unselect));
                    mViewDataBinding.tvBindType.setText(getText(R.string.text_bind_unselect));
                    break;
                case BindListFragment.CODE_AUDI://选中车系
                    // A new style keeps the brand but resets the model, because the model list
                    // depends on the style.
                    MHCarAudi mhCarAudi = (MHCarAudi)data.getParcelableExtra("list_brand_obj");
                    mViewModel.setSelectAudi(mhCarAudi);
                    mViewModel.setSelectModel(null);
                    mViewDataBinding.tvBindAudi.setText(mhCarAudi.getStyleName());
                    mViewDataBinding.tvBindType.setText(getText(R.string.text_bind_unselect));
                    break;
                case BindListFragment.CODE_MODEL://选中车型
                    MHCarModel mhCarModel = (MHCarModel)data.getParcelableExtra("list_brand_obj");
                    mViewModel.setSelectModel(mhCarModel);
                    // Name, year and displacement are joined with no separator, so name X, year 1
                    // and displacement 2 show as X12.
                    mViewDataBinding.tvBindType.setText(mhCarModel.getModelName()+mhCarModel.getYear()+mhCarModel.getDisplacement());
                    break;
            }
        }
    }
}
