/*
 * Holds the state of the bind/update car form and requests its data through the data repository.
 * Construction fills the plate number from the stored default car and starts loading brands.
 * Picking a brand loads its styles and picking a style loads its models, and each list is cached
 * in a field that stays null until its response arrives. Select calls pass a cached list to the
 * fragment through one-shot events, and bindVehicle and updateBind check the selections and text
 * fields before sending. Server replies come back as toasts plus a back or unbind-success event
 * that closes the screen.
 */
package com.elsatix.carunion.bind;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.mh.MHCarAudi;
import com.elsatix.carunion.bean.mh.MHCarBrand;
import com.elsatix.carunion.bean.mh.MHCarDetail;
import com.elsatix.carunion.bean.mh.MHCarModel;
import com.elsatix.carunion.bean.mh.MHControlObj;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.MHBrandCallback;
import com.elsatix.carunion.data.callback.MHCarModelCallback;
import com.elsatix.carunion.data.callback.MHCarStyleCallback;
import com.elsatix.carunion.data.callback.MHControlCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.utils.DateUtil;

import java.util.List;

/**
 * 绑定区域页面
 */

public class BindViewModel extends BaseViewModel {

    /**
     * Text fields of the form. The plate number is filled in the constructor; the others start as
     * empty strings so the checks in bindVehicle and updateBind can call equals and trim on them.
     */
    public final ObservableField<String> plateNum = new ObservableField<>();
    public final ObservableField<String> vinNum = new ObservableField<>("");
    public final ObservableField<String> engineNum = new ObservableField<>("");
    public final ObservableField<String> equipNum = new ObservableField<>("");

    /**
     * Cached option lists. Null means not loaded yet, failed, or cleared because the selection
     * above changed.
     */
    private List<MHCarBrand> mhCarBrands;
    private List<MHCarAudi> mhCarAudis;
    private List<MHCarModel> mhCarModels;

    /**
     * Each select event carries a cached list to the fragment, which opens the matching list
     * screen.
     */
    private final SingleLiveEvent<List<MHCarBrand>> selectBrandEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<List<MHCarAudi>> selectAudiEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<List<MHCarModel>> selectModelEvent = new SingleLiveEvent<>();

    /**
     * Fired with no payload: backEvent after the server accepts a bind or update,
     * unBindSuccessEvent after an unbind succeeds.
     */
    private final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> unBindSuccessEvent = new SingleLiveEvent<>();

    /**
     * Current choices, each depending on the one above: a brand's id picks its styles and a
     * style's id picks its models.
     */
    private MHCarBrand selectBrand;
    private MHCarAudi selectAudi;
    private MHCarModel selectModel;


    private DataRepository mDataRepository;

    public BindViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        // Brands are requested as soon as the view model exists, so loading starts before the
        // first tap on the brand field.
        plateNum.set(mDataRepository.getDefaultCarPrefs().getPlateNum());
        getMHBrandList();
    }

    //获取品牌列表
    private void getMHBrandList(){
        mDataRepository.getDataManager().getVBrand(new MHBrandCallback() {
            @Override
            public void onSuccess(List<MHCarBrand> mhCarBrandsList) {
                mhCarBrands = mhCarBrandsList;
            }

            @Override
            public void onFail(String string) {
                // Only a failed brand load shows the server's message; the style and model loads
                // leave their list null and show nothing.
                toastStringMessage.setValue(string);
            }
        });
    }


    //获取车系列表
    public void getMHAudiList(int brandId){
        // The cached list is set only when a response arrives. setSelectBrand has already dropped
        // the previous brand's list, so a failure leaves none.
        mDataRepository.getDataManager().getVStyle(brandId, new MHCarStyleCallback() {
            @Override
            public void onSuccess(List<MHCarAudi> mhCarAudisList) {
                mhCarAudis = mhCarAudisList;
            }

            @Override
            public void onFail(String string) {

            }
        });
    }


    //获取车型列表
    public void getMHModelList(int styleId){
        // Requested by setSelectAudi after it clears the old list. A failure leaves the list null,
        // so onSelectModel keeps showing the loading toast.
        mDataRepository.getDataManager().getVModel(styleId, new MHCarModelCallback() {
            @Override
            public void onSuccess(List<MHCarModel> mhCarModelList) {
                mhCarModels = mhCarModelList;
            }

            @Override
            public void onFail(String string) {

            }
        });
    }



//区域选择
    //选择品牌
    public void onSelectBrand() {
        // Only null is checked, so an empty loaded list still opens the list screen. A list not
        // loaded yet, or whose request failed, is asked for again.
        if(mhCarBrands == null){
            toastMessage.setValue(R.string.text_bind_load);
            getMHBrandList();
        }else {
            selectBrandEvent.setValue(mhCarBrands);
        }
    }

    //选择车系
    public void onSelectAudi() {
        // Unlike brands, no request starts here. The style list is only requested by
        // setSelectBrand, so with no brand chosen this keeps showing the loading toast.
        if(mhCarAudis == null){
            toastMessage.setValue(R.string.text_bind_load);
        }else {
            selectAudiEvent.setValue(mhCarAudis);
        }
    }

    //选择车型
    public void onSelectModel() {
        // As with styles, the model list is only requested by setSelectAudi.
        if(mhCarModels == null){
            toastMessage.setValue(R.string.text_bind_load);
        }else {
            selectModelEvent.setValue(mhCarModels);
        }
    }


    public SingleLiveEvent<List<MHCarBrand>> getSelectBrandEvent() {
        return selectBrandEvent;
    }

    public SingleLiveEvent<List<MHCarAudi>> getSelectAudiEvent() {
        return selectAudiEvent;
    }

    public SingleLiveEvent<List<MHCarModel>> getSelectModelEvent() {
        return selectModelEvent;
    }

    /**
     * Drops the cached styles of the previous brand. A non-null brand starts loading its own, and
     * null only clears the selection.
     */
    public void setSelectBrand(MHCarBrand selectBrand) {
        this.selectBrand = selectBrand;
        mhCarAudis = null;
        if(selectBrand!=null)getMHAudiList(selectBrand.getBrandId());
    }

    /**
     * Works like setSelectBrand one level down: it drops the cached models and, for a non-null
     * style, loads the models for its style id.
     */
    public void setSelectAudi(MHCarAudi selectAudi) {
        this.selectAudi = selectAudi;
        mhCarModels = null;
        if(selectAudi!=null)getMHModelList(selectAudi.getStyleId());
    }

    public void setSelectModel(MHCarModel selectModel) {
        // Models are the last level, so nothing below needs clearing or loading.
        this.selectModel = selectModel;
    }


//------------------------------------绑定选择区域------------------------
    /**
     * 绑定车辆请求
     */

    public void bindVehicle(){
        // Checks run in form order and stop at the first gap, so each toast names exactly one
        // field. VIN, engine and device numbers are checked and sent trimmed, and the plate number
        // is sent as stored.
        if(selectBrand == null){
            toastMessage.setValue(R.string.toast_wrong_bind_select_brand);
        }else if(selectAudi == null){
            toastMessage.setValue(R.string.toast_wrong_bind_select_audi);
        }else if(selectModel == null){
            toastMessage.setValue(R.string.toast_wrong_bind_select_model);
        }else if(plateNum.get().equals("")) {
            toastMessage.setValue(R.string.toast_wrong_bind_select_plate);
        }else if(vinNum.get().trim().equals("")){
            toastMessage.setValue(R.string.toast_wrong_bind_select_vin);
        }else if(engineNum.get().trim().equals("")){
            toastMessage.setValue(R.string.toast_wrong_bind_select_engin);
        }else if(equipNum.get().trim().equals("")){
            toastMessage.setValue(R.string.toast_wrong_bind_select_equip);
        }else {
            mDataRepository.getDataManager().bindVehicle(
                    plateNum.get(),
                    vinNum.get().trim(),
                    selectBrand.getBrandId(),
                    selectBrand.getBrandName(),
                    selectAudi.getStyleId(),
                    selectAudi.getStyleName(),
                    selectModel.getModelId(),
                    selectModel.getModelName(),
                    engineNum.get().trim(),
                    equipNum.get().trim(),
                    DateUtil.now(),
                    new MHControlCallback() {
                        @Override
                        public void onSuccess(MHControlObj mhControlObj) {
                            praseMhCallback(mhControlObj);
                        }

                        @Override
                        public void onFail(String string) {
                            toastStringMessage.setValue(string);
                        }
                    });
        }
    }

    public void updateBind(MHCarDetail mhCarDetail){
        // Runs the same checks in the same order as bindVehicle, but without the device number,
        // which the update screen hides. VIN and engine number are checked and sent as entered,
        // without trimming.
        if(selectBrand == null){
            toastMessage.setValue(R.string.toast_wrong_bind_select_brand);
        }else if(selectAudi == null){
            toastMessage.setValue(R.string.toast_wrong_bind_select_audi);
        }else if(selectModel == null){
            toastMessage.setValue(R.string.toast_wrong_bind_select_model);
        }else if(plateNum.get().equals("")) {
            toastMessage.setValue(R.string.toast_wrong_bind_select_plate);
        }else if(vinNum.get().equals("")){
            toastMessage.setValue(R.string.toast_wrong_bind_select_vin);
        }else if(engineNum.get().equals("")){
            toastMessage.setValue(R.string.toast_wrong_bind_select_engin);
        }else {
            // The id from the passed car detail names which binding is changed.
            mDataRepository.getDataManager().updateVehicle(
                    mhCarDetail.getId(),
                    plateNum.get(),
                    vinNum.get(),
                    selectBrand.getBrandId(),
                    selectBrand.getBrandName(),
                    selectAudi.getStyleId(),
                    selectAudi.getStyleName(),
                    selectModel.getModelId(),
                    selectModel.getModelName(),
                    engineNum.get(),
                    DateUtil.now(),
                    new MHControlCallback() {
                        @Override
                        public void onSuccess(MHControlObj mhControlObj) {
                            praseMhCallback(mhControlObj);
                        }

                        @Override
                        public void onFail(String string) {
                            toastStringMessage.setValue(string);
                        }
                    }
            );
        }
    }

    public void unBind(){
        // No car is passed; which binding is removed is left to the data manager.
        mDataRepository.getDataManager().unbindVehicle(new NormalCallback() {
            @Override
            public void onSuccess() {
                toastMessage.setValue(R.string.toast_unbind_success);
                // The fragment handles this event by setting the unbind result code and finishing.
                unBindSuccessEvent.call();
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }

    private void praseMhCallback(MHControlObj mhControlObj){
        // An errno of 0 means success. Any other value shows the server's error text and keeps the
        // screen open so the form can be corrected.
        if(mhControlObj.getErrno() == 0){
            toastMessage.setValue(R.string.toast_bind_success);
            backEvent.call();
        }else {
            toastStringMessage.setValue(mhControlObj.getError());
        }
    }

    public SingleLiveEvent<Void> getBackEvent() {
        return backEvent;
    }

    public SingleLiveEvent<Void> getUnBindSuccessEvent() {
        return unBindSuccessEvent;
    }
}
