/*
 * Checks the stores tab. Six stores are listed, and a store's card opens the map screen showing
 * that store's name and address on its marker. A logo bound while the photo URL prefix is still
 * unknown appears once the prefix arrives. A failed load of the stores is toasted when the tab
 * opens.
 */
package com.elsatix.carunion.main.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.login.LoginActivity;
import com.elsatix.carunion.databinding.ItemStoreFragBinding;
import com.elsatix.carunion.databinding.StoreFragBinding;
import com.elsatix.carunion.databinding.StoreGpsFragBinding;
import com.elsatix.carunion.main.MainActivity;
import com.elsatix.carunion.main.store.gps.StoreGpsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends AppTest {

    @Test
    public void theStoreListOpensAStoreOnTheMapWithItsMarkerNameAndAddress() throws Exception {
        StoreFragBinding stores = openTab(newLoggedInUser(), 2);
        final RecyclerView list = stores.rvStore;
        // The backend lists six stores, so a count of 6 marks the list loaded.
        waitUntil("stores", () -> list.getAdapter().getItemCount() == 6);
        ItemStoreFragBinding second = row(list, 1);
        assertEquals("车联汽车服务中心(海淀店)", text(second.tvStoreName));
        assertEquals("北京市海淀区中关村大街 27 号", text(second.tvStoreAdress));
        assertEquals("010-62555678", text(second.tvStorePhone));

        second.cvStore.performClick();
        Intent intent = started(StoreGpsActivity.class);
        // The map screen is started with the same intent the card sent, so it gets that store's
        // extras.
        StoreGpsActivity map = start(StoreGpsActivity.class, intent);

        StoreGpsFragBinding page = binding(map, R.id.fl_store_gps);
        // The marker's title and content views are looked up inside the map view, where the marker
        // is drawn.
        assertEquals("车联汽车服务中心(海淀店)", text(page.mvStoreGps.findViewById(R.id.tv_maker_title)));
        assertEquals("北京市海淀区中关村大街 27 号", text(page.mvStoreGps.findViewById(R.id.tv_maker_content)));
    }

    @Test
    public void logosBoundBeforeThePhotoPrefixIsKnownShowOnceItArrives() throws Exception {
        MainActivity main = newLoggedInUser();
        // as when the stores show before the home screen's fetch of the prefix has answered
        waitUntil("photo prefix", () -> repository().getPhotoUrlHead() != null);
        // The prefix is cleared only after the first fetch has set it, so that fetch cannot set it
        // again after the stores bind.
        repository().setPhotoUrlHead(null);
        StoreFragBinding stores = openTab(main, 2);
        waitUntil("stores", () -> stores.rvStore.getAdapter().getItemCount() == 6);
        final ItemStoreFragBinding first = row(stores.rvStore, 0);
        waitUntil("logo", () -> {
            // Each poll lets pending work run first, giving the prefix fetch and the image load a
            // chance to finish.
            settle(20);
            return first.ivStore.getDrawable() != null;
        });
    }

    @Test
    public void aFailedLoadOfTheStoresIsToastedWhenTheyShow() throws Exception {
        String phone = newUser("secret1");
        LoginActivity login = submitLogin(phone, "secret1");
        waitUntil("login", login::isFinishing);
        // The backend is cut after login but before the main screen starts, so its stores request
        // fails.
        cutBackend();
        MainActivity main = start(MainActivity.class, started(MainActivity.class));
        // Toasts shown before this point are cleared, so the wait only passes on a toast from
        // opening the stores tab.
        ShadowToast.reset();
        openTab(main, 2);
        waitUntil("toast", () -> ShadowToast.getTextOfLatestToast() != null);
    }
}
