/*
 * Holds the state of the car control screen and sends the car commands. On creation it requests
 * the car's status, detail and position from the data manager, and each success callback copies
 * values into observable fields read by the layout; loadInfo repeats the status and position
 * requests. Engine changes are also pushed on startEnginEvent, and the stored car detail is
 * emitted on settingEvent for the activity. Each command calls controlVehicle with an action name
 * and two numbers. On success a command plays a sound from a lazily created SoundPool and posts a
 * toast resource; on failure it posts the returned message.
 */
package com.elsatix.carunion.mh.control;

import android.app.Application;
import android.databinding.ObservableField;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.mh.MHCarDetail;
import com.elsatix.carunion.bean.mh.MHCarPosition;
import com.elsatix.carunion.bean.mh.MHCarPositions;
import com.elsatix.carunion.bean.mh.MHCarStatus;
import com.elsatix.carunion.bean.mh.MHControlObj;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.MHCarDetailCallback;
import com.elsatix.carunion.data.callback.MHCarPositionCallback;
import com.elsatix.carunion.data.callback.MHCarStatusCallback;
import com.elsatix.carunion.data.callback.MHControlCallback;

import java.util.List;

public class ControlViewModel extends BaseViewModel {

    /**
     * Last car detail received; stays null until the detail request succeeds, and until then
     * onSetting emits nothing.
     */
    private MHCarDetail mMhCarDetail;
    private SoundPool soundPool;
    /**
     * Open flags for windows, doors, small light and trunk start as false and keep that value
     * until the first status arrives.
     */
    public ObservableField<Boolean> isLeftFrontWinOpen = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isLeftBackWinOpen = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isRightFrontWinOpen = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isRightBackWinOpen = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isLeftFrontDoorOpen = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isLeftBackDoorOpen = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isRightFrontDoorOpen = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isRightBackDoorOpen = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isLightOpen = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isTrunkOpen = new ObservableField<Boolean>(false);
    /**
     * Text for the layout, namely online state, plate number and formatted voltage; each stays
     * empty until its request succeeds.
     */
    public ObservableField<String> onLine = new ObservableField<>();
    public ObservableField<String> carPlate = new ObservableField<>();
    public ObservableField<String> voltage = new ObservableField<>();

    /**
     * startEnginEvent carries engine on and off changes to the fragment's animation; settingEvent
     * carries the car detail to the activity.
     */
    private final SingleLiveEvent<Boolean> startEnginEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<MHCarDetail> settingEvent = new SingleLiveEvent<>();
    /**
     * Engine state from the last status response; the fragment reads it to choose the start or
     * stop dialog, and dispatchCarStatus compares against it so startEnginEvent fires only on a
     * change.
     */
    public boolean isEngineStart = false;

    private DataRepository mDataRepository;
    public ControlViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        // Failures of these reads are ignored and leave the fields at their current values;
        // loadInfo repeats status and position later, but the shown code requests the detail only
        // here.
        getMhCarStatus();
        getMhCarDetail();
        getMhCarPosition();
    }
    /**
     * Created lazily on the first successful command and released in onCleared. SoundPool.Builder
     * exists only from API 21, so older devices use the constructor with 10 streams on the system
     * stream.
     */
    private SoundPool getSoundPool() {
        if (soundPool == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder();
                // On the builder path at most two sounds play at once, routed as music.
                builder.setMaxStreams(2);
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attrBuilder.build());
                soundPool = builder.build();
            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
            }
        }
        return soundPool;
    }
    public void getMhCarStatus(){
        mDataRepository.getDataManager().getMHVehicleStatus(new MHCarStatusCallback() {
            @Override
            public void onSuccess(List<MHCarStatus> mhCarStatuses) {
                // Only the first status in the list is used, so the list must hold at least one
                // entry.
                dispatchCarStatus(mhCarStatuses.get(0));
            }

            @Override
            public void onFail(String string) {
                
            }
        });
    }
    public void getMhCarDetail(){
        mDataRepository.getDataManager().getMHVehicleDetail(new MHCarDetailCallback() {
            @Override
            public void onSuccess(MHCarDetail mhCarDetail) {
                dispatchCarDetail(mhCarDetail);
            }

            @Override
            public void onFail(String string) {

            }
        });
    }
    public void getMhCarPosition(){
        mDataRepository.getDataManager().getMHVehiclePosition(new MHCarPositionCallback() {
            @Override
            public void onSuccess(MHCarPositions mhCarPositions) {
                // Likewise only the first position in the returned list is used, and it must not
                // be empty.
                dispatchCarPosition(mhCarPositions.getPositions().get(0));
            }

            @Override
            public void onFail(String string) {

            }
        });
    }

    private void dispatchCarDetail(MHCarDetail mhCarDetail){
        // Kept so onSetting can pass it to the settings screen; only the plate number reaches the
        // layout.
        mMhCarDetail = mhCarDetail;
        carPlate.set(mhCarDetail.getPlateNumber());
    }
    private void dispatchCarPosition(MHCarPosition mhCarPosition){
        // An online state of "0" shows the offline text and any other value shows the online text;
        // the voltage value is formatted into the text_control_voltage string.
        if(mhCarPosition.getOnlineState().equals("0")){
            onLine.set(getApplication().getResources().getString(R.string.text_control_offline) );
        }else {
            onLine.set(getApplication().getResources().getString(R.string.text_control_online) );
        }
        voltage.set(getApplication().getResources().getString(R.string.text_control_voltage,mhCarPosition.getVoltage()));
    }
    private void dispatchCarStatus(MHCarStatus mhCarStatus){

        // Example: with isEngineStart false, a status with engine "1" emits true and sets the
        // flag; the same "1" on the next poll changes nothing, and a later "0" emits false once.
        if(mhCarStatus.getEngine().equals("0")){
            if (isEngineStart){
                startEnginEvent.setValue(false);
                isEngineStart = false;
            }
        }else {
            if (!isEngineStart){
                startEnginEvent.setValue(true);
                isEngineStart = true;
            }
        }
        // The remaining parts follow one rule: "0" sets the flag false and any other value sets it
        // true, and every flag is set again on each poll even when unchanged.
        if(mhCarStatus.getLeftBackDoor().equals("0")){
            isLeftBackDoorOpen.set(false);
        }else {
            isLeftBackDoorOpen.set(true);
        }
        if(mhCarStatus.getLeftBackWin().equals("0")){
            isLeftBackWinOpen.set(false);
        }else {
            isLeftBackWinOpen.set(true);
        }
        if(mhCarStatus.getLeftFrontDoor().equals("0")){
            isLeftFrontDoorOpen.set(false);
        }else {
            isLeftFrontDoorOpen.set(true);
        }
        if(mhCarStatus.getLeftFrontWin().equals("0")){
            isLeftFrontWinOpen.set(false);
        }else {
            isLeftFrontWinOpen.set(true);
        }
        if(mhCarStatus.getRightBackDoor().equals("0")){
            isRightBackDoorOpen.set(false);
        }else {
            isRightBackDoorOpen.set(true);
        }
        if(mhCarStatus.getRightBackWin().equals("0")){
            isRightBackWinOpen.set(false);
        }else {
            isRightBackWinOpen.set(true);
        }
        if(mhCarStatus.getRightFrontDoor().equals("0")){
            isRightFrontDoorOpen.set(false);
        }else {
            isRightFrontDoorOpen.set(true);
        }
        if(mhCarStatus.getRightFrontWin().equals("0")){
            isRightFrontWinOpen.set(false);
        }else {
            isRightFrontWinOpen.set(true);
        }
        if(mhCarStatus.getTrunk().equals("0")){
            isTrunkOpen.set(false);
        }else {
            isTrunkOpen.set(true);
        }
        if(mhCarStatus.getSmallLight().equals("0")){
            isLightOpen.set(false);
        }else {
            isLightOpen.set(true);
        }
    }
    public void onSetting(){
        // A tap on settings before the detail has loaded is ignored.
        if(mMhCarDetail!= null) {
            settingEvent.setValue(mMhCarDetail);
        }
    }
    public void onLockCar(){
        // Lock and unlock share the "lock" action and differ only in the second number, 0 here and
        // 1 in onunLockCar; the third number is 0 for every command except engine start.
        mDataRepository.getDataManager().controlVehicle("lock", 0, 0, new MHControlCallback() {
            @Override
            public void onSuccess(MHControlObj mhControlObj) {
                // The sound loads only after the command succeeds. Each success loads the sample
                // again into the shared pool and replaces the listener, which plays the loaded
                // sample at full volume on both channels, with priority 0, no loop and normal
                // rate.
                getSoundPool().load(getApplication().getApplicationContext(), R.raw.voice_lock_send, 1);
                getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        getSoundPool().play(sampleId,1,1,0,0,1);
                    }
                });
                toastMessage.setValue(R.string.toast_on_lock);
            }

            @Override
            public void onFail(String string) {
                // The failure text from the data manager is shown as it is, and no sound plays.
                toastStringMessage.setValue(string);
            }
        });
    }

    public void onunLockCar(){
        mDataRepository.getDataManager().controlVehicle("lock", 1, 0, new MHControlCallback() {
            @Override
            public void onSuccess(MHControlObj mhControlObj) {
                getSoundPool().load(getApplication().getApplicationContext(), R.raw.voice_unlock_send, 1);
                getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        getSoundPool().play(sampleId,1,1,0,0,1);
                    }
                });
                toastMessage.setValue(R.string.toast_off_lock);
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }

    public void onStartEngine(int min){
        // The value chosen in StartEngineDialog goes through as the third number; isEngineStart
        // does not change here and only follows later status reports.
        mDataRepository.getDataManager().controlVehicle("fire", 1, min, new MHControlCallback() {
            @Override
            public void onSuccess(MHControlObj mhControlObj) {
                getSoundPool().load(getApplication().getApplicationContext(), R.raw.voice_start_engine_send, 1);
                getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        getSoundPool().play(sampleId,1,1,0,0,1);
                    }
                });
                toastMessage.setValue(R.string.toast_start_engine);
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }
    public void onStopEngine(){
        // Stop sends "fire" with 0, the counterpart of the 1 sent by onStartEngine.
        mDataRepository.getDataManager().controlVehicle("fire", 0, 0, new MHControlCallback() {
            @Override
            public void onSuccess(MHControlObj mhControlObj) {
                getSoundPool().load(getApplication().getApplicationContext(), R.raw.voice_stop_engin_send, 1);
                getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        getSoundPool().play(sampleId,1,1,0,0,1);
                    }
                });
                toastMessage.setValue(R.string.toast_off_engine);
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }
    public void onTrunk(){
        // Trunk and find-car send only the value 1; no shown command sends 0 for these actions.
        mDataRepository.getDataManager().controlVehicle("trunk", 1, 0, new MHControlCallback() {
            @Override
            public void onSuccess(MHControlObj mhControlObj) {
                getSoundPool().load(getApplication().getApplicationContext(), R.raw.voice_trunk_send, 1);
                getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        getSoundPool().play(sampleId,1,1,0,0,1);
                    }
                });
                toastMessage.setValue(R.string.toast_on_trunk);
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }
    public void onFindCar(){
        mDataRepository.getDataManager().controlVehicle("findCar", 1, 0, new MHControlCallback() {
            @Override
            public void onSuccess(MHControlObj mhControlObj) {
                getSoundPool().load(getApplication().getApplicationContext(), R.raw.voice_findcar_send, 1);
                getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        getSoundPool().play(sampleId,1,1,0,0,1);
                    }
                });
                toastMessage.setValue(R.string.toast_find_car);
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }
    public SingleLiveEvent<Boolean> getStartEnginEvent() {
        return startEnginEvent;
    }

    public SingleLiveEvent<MHCarDetail> getSettingEvent() {
        return settingEvent;
    }

    /**
     * Run every 2500 ms by the fragment while it is resumed; it refreshes status and position but
     * not the car detail, so the plate and settings data stay as first loaded.
     */
    public void loadInfo(){
        getMhCarStatus();
        getMhCarPosition();
    }

    /**
     * Releases the sound pool, if a command created one, with the view model.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (soundPool != null) {
            soundPool.release();
        }
    }

}
