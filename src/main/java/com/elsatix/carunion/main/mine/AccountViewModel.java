/*
 * Holds the account screen's state and turns its button clicks into events. Its only data is
 * accountName, filled from the user preferences in DataRepository each time refeshNickname runs.
 * Each of the fifteen trigger methods fires exactly one SingleLiveEvent field. Each field has a
 * getter returning that same instance, so a screen can observe it and react to the click.
 */
package com.elsatix.carunion.main.mine;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.data.DataRepository;

public class AccountViewModel extends BaseViewModel {
    /**
     * Observable, so a bound layout updates when refeshNickname sets it. It is null until that
     * first call.
     */
    public final ObservableField<String> accountName = new ObservableField<>();

    /**
     * Fired by the adapter's top button row.
     */
    private final SingleLiveEvent<Void> openCartEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openFavoriteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openFootPrintEvent = new SingleLiveEvent<>();

    /**
     * Fired by the adapter's grid row; openPresentEvent is raised through onPresent, which the
     * vip-integration entry calls.
     */
    private final SingleLiveEvent<Void> openMyCarportEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openMyVipEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openPresentEvent = new SingleLiveEvent<>();

    /**
     * The first four are fired by the order row. openToSignEvent comes from the fragment's
     * check-in button, the next three come from grid entries, and openInfoCallbackEvent comes from
     * onClickHead.
     */
    private final SingleLiveEvent<Void> openToPayEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openToReceiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openToWriteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openToReturnEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openToSignEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openRequirementEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openServiceCenterEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openIdeaCallbackEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openInfoCallbackEvent = new SingleLiveEvent<>();
    /**
     * Supplies the user preferences; only refeshNickname reads it.
     */
    private DataRepository mDataRepository;
    public AccountViewModel(@NonNull Application application, DataRepository repository) {
        super(application);
          mDataRepository=repository;
    }

    /**
     * Reads the preference on every call instead of caching it, so accountName follows whatever is
     * stored at that moment. AccountFragment calls this from onResume.
     */
    public void refeshNickname(){
        accountName.set(mDataRepository.getUserPrefs().getUserNickname());
    }

    public void onClickCart() {
        openCartEvent.call();
    }

    public void onClickFavorite() {
        openFavoriteEvent.call();
    }

    public void onClickFootPrint() {
        openFootPrintEvent.call();
    }

    public void onClickCarport() {
        openMyCarportEvent.call();
    }

    public void onClickVip() {
        openMyVipEvent.call();
    }

    public void onPresent() {
        openPresentEvent.call();
    }

    public void onRequirement() {
        openRequirementEvent.call();
    }

    public void onServiceCenter() {
        openServiceCenterEvent.call();
    }

    public void onIdeaCallback() {
        openIdeaCallbackEvent.call();
    }

    public void onClickToPayOrder() {
        openToPayEvent.call();
    }

    public void onClickToReceiveOrder() {
        openToReceiveEvent.call();
    }

    public void onClickToWriteOrder() {
        openToWriteEvent.call();
    }

    public void onClickToReturn() {
        openToReturnEvent.call();
    }

    public void onClickSign() {
        openToSignEvent.call();
    }

    /**
     * Raises openInfoCallbackEvent, so observers of the info callback event handle this click.
     */
    public void onClickHead() {
        openInfoCallbackEvent.call();
    }

    /**
     * Each getter returns the same final field that its click method fires, so an observer
     * registered on it receives those calls.
     */
    public SingleLiveEvent<Void> getOpenCartEvent() {
        return openCartEvent;
    }

    public SingleLiveEvent<Void> getOpenFavoriteEvent() {
        return openFavoriteEvent;
    }

    public SingleLiveEvent<Void> getOpenFootPrintEvent() {
        return openFootPrintEvent;
    }

    public SingleLiveEvent<Void> getOpenMyCarportEvent() {
        return openMyCarportEvent;
    }

    public SingleLiveEvent<Void> getOpenMyVipEvent() {
        return openMyVipEvent;
    }

    public SingleLiveEvent<Void> getOpenToPayEvent() {
        return openToPayEvent;
    }

    public SingleLiveEvent<Void> getOpenToReceiveEvent() {
        return openToReceiveEvent;
    }

    public SingleLiveEvent<Void> getOpenToWriteEvent() {
        return openToWriteEvent;
    }

    public SingleLiveEvent<Void> getOpenToReturnEvent() {
        return openToReturnEvent;
    }

    public SingleLiveEvent<Void> getOpenToSignEvent() {
        return openToSignEvent;
    }

    public SingleLiveEvent<Void> getOpenPresentEvent() {
        return openPresentEvent;
    }

    public SingleLiveEvent<Void> getOpenRequirementEvent() {
        return openRequirementEvent;
    }

    public SingleLiveEvent<Void> getOpenServiceCenterEvent() {
        return openServiceCenterEvent;
    }

    public SingleLiveEvent<Void> getOpenIdeaCallbackEvent() {
        return openIdeaCallbackEvent;
    }

    public SingleLiveEvent<Void> getOpenInfoCallbackEvent() {
        return openInfoCallbackEvent;
    }
}
