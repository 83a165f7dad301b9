/*
 * Checks the favourites and browse history screens against the backend. The helpers fetch goods,
 * add favourites and record views through the data layer before any screen opens. list waits until
 * the screen's first fragment shows the expected number of rows, and swipeAndDelete drags a row
 * open and taps its delete button. The tests cover newest-first order, deletes that last when the
 * screen is reopened, and history deletes that leave favourites alone. They also cover pictures
 * that arrive after the photo prefix is fetched late, and toasts when loading fails.
 */
package com.elsatix.carunion.fav;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.login.LoginActivity;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.GoodsPage;
import com.elsatix.carunion.data.callback.GoodsCallback;
import com.elsatix.carunion.data.callback.GoodsPageCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.databinding.FavFragBinding;
import com.elsatix.carunion.databinding.ItemFavFragBinding;
import com.elsatix.carunion.footprint.FootPrintActivity;
import com.elsatix.carunion.goods.GoodsDetailActivity;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class FavoriteTest extends AppTest {

    @Test
    public void favouritesListARowOpensItsGoodsAndSwipeDeleteRemovesIt() throws Exception {
        MainActivity main = newLoggedInUser();
        List<Goods> goods = goods();
        // Favourited in the order 0 then 1, so goods 1 is expected on top.
        favourite(goods.get(0));
        favourite(goods.get(1));

        tapOnAccountTab(main, R.id.tv_account_favorite);
        // started returns the intent the account tab fired, which is reused later to open the
        // screen again.
        Intent open = started(FavoriteActivity.class);
        RecyclerView list = list(start(FavoriteActivity.class, open), 2);
        // newest first
        assertEquals(goods.get(1).getName(), text(goodsRow(list, 0).tvGoodsName));
        assertEquals(goods.get(0).getName(), text(goodsRow(list, 1).tvGoodsName));

        goodsRow(list, 1).rlGoods.performClick();
        assertEquals(goods.get(0).getId(),
                started(GoodsDetailActivity.class).getStringExtra(GoodsDetailActivity.PRODUCT_ID));

        // Deletes the top row, goods 1, leaving goods 0.
        swipeAndDelete(list, 0);
        waitUntil("row removed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(goods.get(0).getName(), text(goodsRow(list, 0).tvGoodsName));
        // Reopening reloads from the backend, so a single row proves the delete reached it, not
        // only the adapter.
        RecyclerView again = list(start(FavoriteActivity.class, open), 1);
        assertEquals(goods.get(0).getName(), text(goodsRow(again, 0).tvGoodsName));
    }

    @Test
    public void deletingAFootprintRemovesItFromTheHistoryOnly() throws Exception {
        MainActivity main = newLoggedInUser();
        List<Goods> goods = goods();
        view(goods.get(0));
        view(goods.get(1));
        // Goods 1 is both viewed and favourited, so deleting it from history can be checked
        // against the favourites.
        favourite(goods.get(1));

        tapOnAccountTab(main, R.id.tv_account_footprint);
        Intent open = started(FootPrintActivity.class);
        RecyclerView list = list(start(FootPrintActivity.class, open), 2);
        assertEquals(goods.get(1).getName(), text(goodsRow(list, 0).tvGoodsName));

        swipeAndDelete(list, 0);
        waitUntil("row removed", () -> list.getAdapter().getItemCount() == 1);
        RecyclerView history = list(start(FootPrintActivity.class, open), 1);
        assertEquals(goods.get(0).getName(), text(goodsRow(history, 0).tvGoodsName));
        // The favourite survives the history delete.
        RecyclerView favourites = list(start(FavoriteActivity.class), 1);
        assertEquals(goods.get(1).getName(), text(goodsRow(favourites, 0).tvGoodsName));
    }

    @Test
    public void rowsBoundBeforeThePhotoPrefixIsKnownShowTheirPicturesOnceItArrives() throws Exception {
        // logged in, but no screen has fetched the photo prefix yet
        String phone = newUser("secret1");
        LoginActivity login = submitLogin(phone, "secret1");
        waitUntil("login", login::isFinishing);
        Goods goods = goods().get(0);
        view(goods);
        favourite(goods);

        for (Class<? extends FragmentActivity> screen : Arrays.asList(FavoriteActivity.class, FootPrintActivity.class)) {
            // each screen as the first to show pictures
            repository().setPhotoUrlHead(null);
            final ItemFavFragBinding row = goodsRow(list(start(screen), 1), 0);
            waitUntil(screen.getSimpleName() + " picture", () -> {
                // Each poll first calls settle, giving the prefix fetch and the rebinding a chance
                // to run.
                settle(20);
                return row.ivFav.getDrawable() != null;
            });
        }
    }

    @Test
    public void aFailedLoadOfFavouritesOrFootprintsIsToasted() throws Exception {
        newLoggedInUser();
        cutBackend();

        for (Class<? extends FragmentActivity> screen : Arrays.asList(FavoriteActivity.class, FootPrintActivity.class)) {
            // Resetting stops the first screen's toast from satisfying the wait for the second.
            ShadowToast.reset();
            start(screen);
            waitUntil(screen.getSimpleName() + " toast", () -> ShadowToast.getTextOfLatestToast() != null);
        }
    }

    /**
     * The list of the screen, once it has loaded the given number of rows.
     */
    private static RecyclerView list(FragmentActivity activity, final int rows) throws Exception {
        // Both screens hold their list in the first fragment, whose view is bound as
        // FavFragBinding.
        FavFragBinding binding = DataBindingUtil.getBinding(
                activity.getSupportFragmentManager().getFragments().get(0).getView());
        final RecyclerView list = binding.rvFav;
        // The rows load asynchronously, so the adapter's count is polled until it equals rows.
        waitUntil(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static ItemFavFragBinding goodsRow(RecyclerView list, int position) {
        return row(list, position);
    }

    /**
     * Swipes the row to the left, which uncovers its delete button, and taps the button.
     */
    private static void swipeAndDelete(RecyclerView list, int position) {
        ItemFavFragBinding row = row(list, position);
        // Dragging left by half the row's width uncovers the delete button.
        drag(row.slFav, -row.slFav.getWidth() / 2f, 0);
        row.tvDelete.performClick();
    }

    private static List<Goods> goods() throws Exception {
        GoodsPage page = request("goods", GoodsPageCallback.class,
                callback -> data().getProductByClassAndVehicle("", "", "", 0, 1, 12, callback));
        return page.getContent();
    }

    private static void favourite(Goods goods) throws Exception {
        request("favourite added", NormalCallback.class, callback -> data().addFavorite(goods.getId(), callback));
    }

    /**
     * Fetches the goods as its detail screen does, which records it in the browse history.
     */
    private static void view(Goods goods) throws Exception {
        request("goods viewed", GoodsCallback.class, callback -> data().getProductById(goods.getId(), callback));
    }
}
