/*
 * Loads requirements page by page and appends them to one shared list. Construction fetches page 1
 * at once; each later call fetches pageNum, which advances only after a full page. refresh clears
 * the list and restarts at page 1. Each result, success or failure, fires notifyListEvent.
 * recyclerLoadFinishEvent fires when nothing more remains to load.
 */
package com.elsatix.carunion.requirement.list;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Requirement;
import com.elsatix.carunion.bean.RequirementPage;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.RequirementCallback;

import java.util.ArrayList;
import java.util.List;

public class RequirementListViewModel extends BaseViewModel {
    /**
     * Items asked for per request; a page returning fewer than this ends paging.
     */
    private static final int pageSize = 12;
    public List<Requirement> requirements = new ArrayList<>();

    /**
     * One-based index of the next page to request.
     */
    private int pageNum = 1;

    private final SingleLiveEvent<Void> notifyListEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> recyclerLoadFinishEvent = new SingleLiveEvent<>();

    private DataRepository mDataRepository;
    public RequirementListViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        getRequirementList();
    }

    public void getRequirementList() {
        mDataRepository.getDataManager().getQueriedProducts(pageNum, pageSize, new RequirementCallback() {
            @Override
            public void onSuccess(RequirementPage requirementPage) {
                requirements.addAll(requirementPage.getContent());
                notifyListEvent.call();
                // Example: totalPages 3 and pageNum 4 ends paging. With no requirements at all,
                // totalPages 0 and pageNum 1 also end it.
                if (pageNum > requirementPage.getTotalPages()) {
                    // Past the last page (or no requirements at all): nothing more to load.
                    recyclerLoadFinishEvent.call();
                } else {
                    // Example: a last page of 5 items is short, so paging ends and pageNum stays
                    // where it is.
                    if (requirementPage.getNumberOfElements() < pageSize) {
                        recyclerLoadFinishEvent.call();
                    } else {
                        // The next index is derived from the page's reported number. If page 1 is
                        // requested and the reply reports number 0, the next request is page 2.
                        pageNum = requirementPage.getNumber() + 2;
                    }
                }
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
                // Also notifies on failure so the fragment stops its spinners.
                notifyListEvent.call();
            }
        });
    }

    public void refresh() {
        requirements.clear();
        // Notifies before fetching so the emptied list is drawn at once instead of showing old
        // rows until the reply arrives.
        notifyListEvent.call();
        pageNum = 1;
        getRequirementList();
    }

    public SingleLiveEvent<Void> getNotifyListEvent() {
        return notifyListEvent;
    }

    public SingleLiveEvent<Void> getRecyclerLoadFinishEvent() {
        return recyclerLoadFinishEvent;
    }
}
