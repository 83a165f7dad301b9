package com.elsatix.carunion.main.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.databinding.ItemStoreFragBinding;
import com.elsatix.carunion.databinding.StoreFragBinding;
import com.elsatix.carunion.databinding.StoreGpsFragBinding;
import com.elsatix.carunion.main.store.gps.StoreGpsActivity;

import org.junit.Test;

public class StoreTest extends AppTest {

    @Test
    public void theStoreListOpensAStoreOnTheMapWithItsMarkerNameAndAddress() throws Exception {
        StoreFragBinding stores = openTab(newLoggedInUser(), 2);
        final RecyclerView list = stores.rvStore;
        waitUntil("stores", () -> list.getAdapter().getItemCount() == 6);
        ItemStoreFragBinding second = row(list, 1);
        assertEquals("车联汽车服务中心(海淀店)", text(second.tvStoreName));
        assertEquals("北京市海淀区中关村大街 27 号", text(second.tvStoreAdress));
        assertEquals("010-62555678", text(second.tvStorePhone));

        second.cvStore.performClick();
        Intent intent = started(StoreGpsActivity.class);
        StoreGpsActivity map = start(StoreGpsActivity.class, intent);

        StoreGpsFragBinding page = binding(map, R.id.fl_store_gps);
        assertEquals("车联汽车服务中心(海淀店)", text(page.mvStoreGps.findViewById(R.id.tv_maker_title)));
        assertEquals("北京市海淀区中关村大街 27 号", text(page.mvStoreGps.findViewById(R.id.tv_maker_content)));
    }
}
