/*
 * Loads three paged record histories for the history screen through DataRepository and keeps them
 * in public lists that the screen's adapters display directly. A single page counter and an action
 * key shared by all three lists track which list is being paged. Requesting a different list
 * clears it and restarts at page 1. Each reply appends rows, fires that list's notify event and,
 * for the current list, either advances the counter or fires the load-finish event. refresh
 * empties everything and reloads the current list.
 */
package com.elsatix.carunion.present.history;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.PresentHistoryPage;
import com.elsatix.carunion.bean.PresentRecord;
import com.elsatix.carunion.bean.ShoppingHistoryPage;
import com.elsatix.carunion.bean.ShoppingRecord;
import com.elsatix.carunion.bean.SignHistoryPage;
import com.elsatix.carunion.bean.SignRecord;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.PresentHostoryCallback;
import com.elsatix.carunion.data.callback.ShoppingHistoryCallback;
import com.elsatix.carunion.data.callback.SignHistoryCallback;
import com.elsatix.carunion.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryViewModel extends BaseViewModel {
    private DataRepository mDataRepository;
    /**
     * A page holding fewer than this many rows is treated as the last one.
     */
    private static final int pageSize = 12;
    /**
     * Only compared with equals to tell the lists apart; the string values carry no other meaning.
     */
    private static final String ACTION_LIST_SHOP = "shopping_record_list";
    private static final String ACTION_LIST_PRESENT = "shopping_record_present";
    private static final String ACTION_LIST_SIGN = "shopping_record_sign";
    /**
     * Starts at the shopping list, so the first getShoppingList call keeps its empty list and page
     * 1 without clearing them.
     */
    private String action = ACTION_LIST_SHOP;


    /**
     * Adapters hold these exact objects, so they are changed only with clear and addAll and never
     * reassigned here.
     */
    public List<ShoppingRecord> shoppingRecordList = new ArrayList<>();
    public List<PresentRecord> presentRecordList = new ArrayList<>();
    public List<SignRecord> signRecords = new ArrayList<>();

    private final SingleLiveEvent<Void> recyclerLoadFinishEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> shoppingListNotifyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> presentListNotifyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> signListNotifyEvent = new SingleLiveEvent<>();
    /**
     * Shared by all three lists. It is valid only for the list named by action, which is why
     * switching lists resets it to 1.
     */
    private int pageNum = 1;


    public HistoryViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;

    }

    public void getRemoteList(){
        // action only ever holds one of the three constants, so one branch always runs.
        switch (action){
            case ACTION_LIST_SHOP:
                getShoppingList();
                break;
            case ACTION_LIST_PRESENT:
                getPresentList();
                break;
            case ACTION_LIST_SIGN:
                getSignList();
                break;
        }
    }

    public void getShoppingList(){
        // Coming from another list: clears this list and resets paging. Repeating the current list
        // continues from pageNum instead.
        if(!action.equals(ACTION_LIST_SHOP)){
            shoppingRecordList.clear();
            pageNum = 1;
        }
        mDataRepository.getDataManager().getShoppingCreditHistory(pageNum, pageSize, new ShoppingHistoryCallback() {
            @Override
            public void onSuccess(ShoppingHistoryPage shoppingHistoryPage) {
                shoppingRecordList.addAll(shoppingHistoryPage.getShoppingRecord());
                shoppingListNotifyEvent.call();
                // A late reply of a list no longer shown leaves the shared page counter and the
                // end of the shown list alone.
                if(!action.equals(ACTION_LIST_SHOP)){
                    return;
                }
                // Example: a request for page 1 that returns 12 rows with number 0 sets pageNum to
                // 2. A later reply with only 5 rows fires load-finish. If the last page happens to
                // be full, the next pageNum exceeds totalPages and the next reply fires
                // load-finish.
                if(pageNum <= shoppingHistoryPage.getTotalPages()){
                    if(shoppingHistoryPage.getNumberOfElements() < pageSize){
                        recyclerLoadFinishEvent.call();
                    }else{
                        pageNum = shoppingHistoryPage.getNumber() + 2;
                    }
                }else{
                    // Past the last page (or an empty history): nothing more to load.
                    recyclerLoadFinishEvent.call();
                }
            }

            @Override
            public void onFail(String string) {
                // Still fired so the screen stops its spinners. pageNum is unchanged, so the next
                // load-more asks for the same page again.
                shoppingListNotifyEvent.call();
                toastStringMessage.setValue(string);
            }
        });
        // Set after the request is issued. The callback reads action when the reply arrives, which
        // is what lets a late reply of an abandoned list skip the paging step.
        action = ACTION_LIST_SHOP;
    }

    public void getPresentList(){
        if(!action.equals(ACTION_LIST_PRESENT)){
            presentRecordList.clear();
            pageNum = 1;
        }
        mDataRepository.getDataManager().getPresentHistory(pageNum, pageSize, new PresentHostoryCallback() {
            @Override
            public void onSuccess(PresentHistoryPage presentHistoryPage) {
                presentRecordList.addAll(presentHistoryPage.getContent());
                presentListNotifyEvent.call();
                if(!action.equals(ACTION_LIST_PRESENT)){
                    return;
                }
                if(pageNum <= presentHistoryPage.getTotalPages()){
                    if(presentHistoryPage.getNumberOfElements() < pageSize){
                        recyclerLoadFinishEvent.call();
                    }else{
                        pageNum = presentHistoryPage.getNumber() + 2;
                    }
                }else{
                    recyclerLoadFinishEvent.call();
                }
            }

            @Override
            public void onFail(String string) {
                presentListNotifyEvent.call();
                toastStringMessage.setValue(string);
            }
        });
        action = ACTION_LIST_PRESENT;
    }

    public void getSignList(){
        if(!action.equals(ACTION_LIST_SIGN)){
            signRecords.clear();
            pageNum = 1;
        }
        // The sign history is further limited to the start and end date strings produced by
        // DateUtil.
        mDataRepository.getDataManager().getSignHistory(DateUtil.formatDate(DateUtil.thisMouth()), DateUtil.today(), pageNum, pageSize, new SignHistoryCallback() {
            @Override
            public void onSuccess(SignHistoryPage signHistoryPage) {
                signRecords.addAll(signHistoryPage.getSignRecord());
                signListNotifyEvent.call();
                if(!action.equals(ACTION_LIST_SIGN)){
                    return;
                }
                if(pageNum <= signHistoryPage.getTotalPages()){
                    if(signHistoryPage.getNumberOfElements() < pageSize){
                        recyclerLoadFinishEvent.call();
                    }else{
                        pageNum = signHistoryPage.getNumber() + 2;
                    }
                }else{
                    recyclerLoadFinishEvent.call();
                }
            }

            @Override
            public void onFail(String string) {
                signListNotifyEvent.call();
                toastStringMessage.setValue(string);
            }
        });
        action = ACTION_LIST_SIGN;
    }

    public void refresh(){
        // All lists are cleared, not only the current one, so switching tabs afterwards starts
        // each list fresh.
        pageNum = 1;
        signRecords.clear();
        presentRecordList.clear();
        shoppingRecordList.clear();
        // Fired after the clears so every existing adapter redraws empty and any refresh spinner
        // stops. A null adapter is skipped by the screen.
        signListNotifyEvent.call();
        presentListNotifyEvent.call();
        shoppingListNotifyEvent.call();
        // action is unchanged, so the current list is requested again from page 1 without being
        // cleared a second time.
        getRemoteList();
    }

    public SingleLiveEvent<Void> getRecyclerLoadFinishEvent() {
        return recyclerLoadFinishEvent;
    }

    public SingleLiveEvent<Void> getShoppingListNotifyEvent() {
        return shoppingListNotifyEvent;
    }

    public SingleLiveEvent<Void> getPresentListNotifyEvent() {
        return presentListNotifyEvent;
    }

    public SingleLiveEvent<Void> getSignListNotifyEvent() {
        return signListNotifyEvent;
    }
}
