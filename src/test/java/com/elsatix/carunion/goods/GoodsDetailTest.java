/*
 * Checks the goods detail screen, whose list has the top row (name, price, sales, images) at 0,
 * the variant row at 1 and the address row at 2. openGoods starts the screen and keeps activity
 * and page for the helpers. openSkuDialog taps the variant row and returns the binding of the
 * dialog that opens. The tests choose variant and quantity by buttons or by typing, add to the
 * cart and to the favourites, and buy with and without an address. They also cover backend
 * failures and whether images and the chosen variant survive a pause and resume. assertCartHolds
 * opens the cart and checks its only line.
 */
package com.elsatix.carunion.goods;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ShopTest;
import com.elsatix.carunion.account.address.detail.DetailAddressActivity;
import com.elsatix.carunion.cart.CartActivity;
import com.elsatix.carunion.cart.DialogAdapter;
import com.elsatix.carunion.databinding.CartFragBinding;
import com.elsatix.carunion.databinding.DialogProductFragBinding;
import com.elsatix.carunion.databinding.FavFragBinding;
import com.elsatix.carunion.databinding.GoodsDetailFragBinding;
import com.elsatix.carunion.databinding.GoodsSpecFragBinding;
import com.elsatix.carunion.databinding.GoodsTopFragBinding;
import com.elsatix.carunion.databinding.ItemCartFragBinding;
import com.elsatix.carunion.databinding.ItemFavFragBinding;
import com.elsatix.carunion.databinding.ItemGoodsAddressFragBinding;
import com.elsatix.carunion.databinding.ItemOrderFragBinding;
import com.elsatix.carunion.databinding.OrderListFragBinding;
import com.elsatix.carunion.fav.FavoriteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailTest extends ShopTest {

    /**
     * Name prefix shared by the oil's variants; the variant text follows the trailing space.
     */
    private static final String OIL = "壳牌 超凡喜力全合成机油 ";

    /**
     * Set by openGoods or by tests that build the screen themselves; the helpers read it and page.
     */
    private GoodsDetailActivity activity;
    private GoodsDetailFragBinding page;

    @Test
    public void showsTheGoodsAndPutsTheChosenVariantAndQuantityInTheCart() throws Exception {
        newLoggedInUser();
        openGoods("p0101");
        // The banner's first child is its ViewPager, whose images arrive after the rows.
        waitUntil("the images", () -> ((ViewPager) this.<GoodsTopFragBinding>row(page.rvGoodsDetail, 0).banImg
                .getChildAt(0)).getAdapter().getCount() > 0);

        GoodsTopFragBinding top = row(page.rvGoodsDetail, 0);
        assertEquals(OIL + "5W-30 4L", text(top.tvGoodsName));
        assertEquals("299.0", text(top.tvGoodsPrice));
        assertEquals(string(R.string.text_goods_has_sale, 2318), text(top.tvGoodsSaleNum));
        assertEquals(3, ((ViewPager) top.banImg.getChildAt(0)).getAdapter().getCount());

        DialogProductFragBinding sku = openSkuDialog();
        viewWithText(sku.scrollSkuList, "5W-40").performClick();
        sku.btnSkuQuantityPlus.performClick();
        // Two taps from the starting quantity of 1 give 3, as the variant row then shows.
        sku.btnSkuQuantityPlus.performClick();
        sku.btnSubmit.performClick();
        GoodsSpecFragBinding spec = row(page.rvGoodsDetail, 1);
        assertEquals("5W-40 4L", text(spec.tvSpecName));
        assertEquals(string(R.string.text_goods_num_unit, 3), text(spec.tvNum));
        // Add to cart uses the choice confirmed in the dialog.
        page.tvAddcart.performClick();

        waitForToast(string(R.string.text_add_cart_success));
        assertCartHolds(OIL + "5W-40 4L", 3);
    }

    @Test
    public void aQuantityTypedAndDoneReachesTheCartWithTheChosenVariant() throws Exception {
        newLoggedInUser();
        openGoods("p0101");

        DialogProductFragBinding sku = openSkuDialog();
        // Choosing 1L alone keeps the 5W-30 grade, so the cart gets "5W-30 1L".
        viewWithText(sku.scrollSkuList, "1L").performClick();
        sku.etSkuQuantityInput.setText("4");
        // The done action commits the typed quantity before the submit.
        sku.etSkuQuantityInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        sku.btnSubmit.performClick();
        page.tvAddcart.performClick();

        waitForToast(string(R.string.text_add_cart_success));
        assertCartHolds(OIL + "5W-30 1L", 4);
    }

    @Test
    public void favouriteAddsTheGoodsToTheFavourites() throws Exception {
        newLoggedInUser();
        openGoods("p0301");

        GoodsTopFragBinding top = row(page.rvGoodsDetail, 0);
        top.tvGoodsFavorite.performClick();

        waitForToast(string(R.string.text_add_favorite_success));
        FavoriteActivity favourites = start(FavoriteActivity.class);
        FavFragBinding list = binding(favourites, R.id.fl_fav);
        waitForRows(list.rvFav, 1);
        ItemFavFragBinding favourite = row(list.rvFav, 0);
        assertEquals("曼牌 机油滤清器 奥迪专用 HU7020z", text(favourite.tvGoodsName));
    }

    @Test
    public void buyingWithoutAnAddressAsksToAddOne() throws Exception {
        newLoggedInUser();
        openGoods("p0101");

        // No address is saved, so buying stops with a toast instead of ordering.
        page.tvBuy.performClick();
        waitForToast(string(R.string.text_select_address));
        ItemGoodsAddressFragBinding address = row(page.rvGoodsDetail, 2);
        address.rlAddress.performClick();

        // Tapping the empty address row opens the address editor in add mode.
        assertEquals("action_add", started(DetailAddressActivity.class).getAction());
    }

    @Test
    public void buyNowOrdersTheGoodsAndTheUnpaidOrderStaysToPay() throws Exception {
        newLoggedInUser();
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        openGoods("p0101");
        waitUntil("the address", () -> !text(this.<ItemGoodsAddressFragBinding>row(page.rvGoodsDetail, 2).tvAddress)
                .isEmpty());
        ItemGoodsAddressFragBinding address = row(page.rvGoodsDetail, 2);
        assertEquals("Beijing, Chaoyang Road 1", text(address.tvAddress));

        page.tvBuy.performClick();
        // Buying opens a bottom dialog listing DialogAdapter rows, and the first row is tapped.
        waitForBottomDialog(activity, DialogAdapter.class);
        tapBottomDialogRow(activity, 0);

        waitForToast(string(R.string.text_pay_fail));
        // The order is listed even though payment failed.
        OrderListFragBinding list = openOrders(0, 1);
        ItemOrderFragBinding order = row(list.rvOrder, 0);
        // One item of 299.0 makes a total of 299.0.
        assertEquals(string(R.string.text_order_price, "299.0"), text(order.tvTotalPrice));
    }

    @Test
    public void aQuantityTypedAndSubmittedReachesTheCart() throws Exception {
        newLoggedInUser();
        openGoods("p0101");

        DialogProductFragBinding sku = openSkuDialog();
        viewWithText(sku.scrollSkuList, "5W-40").performClick();
        sku.etSkuQuantityInput.setText("3");
        // Without the done action, the submit itself takes the typed 3.
        sku.btnSubmit.performClick();
        GoodsSpecFragBinding spec = row(page.rvGoodsDetail, 1);
        assertEquals(string(R.string.text_goods_num_unit, 3), text(spec.tvNum));
        page.tvAddcart.performClick();

        waitForToast(string(R.string.text_add_cart_success));
        assertCartHolds(OIL + "5W-40 4L", 3);
    }

    @Test
    public void goodsThatCannotLoadAreToldAndAddToCartWaitsForThem() throws Exception {
        newLoggedInUser();
        cutBackend();
        // Started directly, since openGoods would wait for rows that never load.
        activity = start(GoodsDetailActivity.class, new Intent(app(), GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.PRODUCT_ID, "p0101"));
        page = binding(activity, R.id.fl_goods);

        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The test passes as long as this tap before the goods loaded, and the settle after it,
        // throw nothing.
        page.tvAddcart.performClick();
        settle(20);
    }

    @Test
    public void aBuyThatFailsSaysWhy() throws Exception {
        newLoggedInUser();
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        openGoods("p0101");
        waitUntil("the address", () -> !text(this.<ItemGoodsAddressFragBinding>row(page.rvGoodsDetail, 2).tvAddress)
                .isEmpty());
        DialogProductFragBinding sku = openSkuDialog();
        // A quantity of 0 is committed, so the buy must end with the message asserted below.
        sku.etSkuQuantityInput.setText("0");
        sku.etSkuQuantityInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        sku.btnSubmit.performClick();

        page.tvBuy.performClick();
        waitForToast("商品数量不正确");
    }

    @Test
    public void anOrderThatCannotBeSignedSaysSo() throws Exception {
        newLoggedInUser();
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", true);
        openGoods("p0101");
        waitUntil("the address", () -> !text(this.<ItemGoodsAddressFragBinding>row(page.rvGoodsDetail, 2).tvAddress)
                .isEmpty());

        // The order request is on its way; the signing request after it finds no backend.
        page.tvBuy.performClick();
        cutBackend();
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void detailImagesKeepTheirHeightWhenTheScreenComesBack() throws Exception {
        newLoggedInUser();
        ActivityController<GoodsDetailActivity> controller = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app(), GoodsDetailActivity.class).putExtra(GoodsDetailActivity.PRODUCT_ID, "p0101")).setup();
        activity = controller.get();
        page = binding(activity, R.id.fl_goods);
        // Ten rows are waited for so the detail images are in the list; the last row holds the
        // image checked.
        waitForRows(page.rvGoodsDetail, 10);
        int last = page.rvGoodsDetail.getAdapter().getItemCount() - 1;
        // A height above zero means the image has loaded and sized its row.
        waitUntil("the detail image", () -> rowView(page.rvGoodsDetail, last).getHeight() > 0);

        // Coming back reloads the addresses and builds the list anew; the image comes from the cache.
        RecyclerView.Adapter<?> before = page.rvGoodsDetail.getAdapter();
        controller.pause().resume();
        // Comparing adapter identity tells the rebuilt list apart from the old one.
        waitUntil("the list built anew", () -> page.rvGoodsDetail.getAdapter() != before);
        waitUntil("the detail image again", () -> rowView(page.rvGoodsDetail, last).getHeight() > 0);
    }

    @Test
    public void theChosenVariantStaysChosenWhenTheScreenComesBack() throws Exception {
        newLoggedInUser();
        ActivityController<GoodsDetailActivity> controller = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app(), GoodsDetailActivity.class).putExtra(GoodsDetailActivity.PRODUCT_ID, "p0101")).setup();
        activity = controller.get();
        page = binding(activity, R.id.fl_goods);
        // Three rows are enough to reach the variant row.
        waitForRows(page.rvGoodsDetail, 3);
        DialogProductFragBinding sku = openSkuDialog();
        viewWithText(sku.scrollSkuList, "5W-40").performClick();
        sku.btnSubmit.performClick();

        RecyclerView.Adapter<?> before = page.rvGoodsDetail.getAdapter();
        controller.pause().resume();
        waitUntil("the list built anew", () -> page.rvGoodsDetail.getAdapter() != before);
        // The dialog opened on the rebuilt list must still hold 5W-40; the quantity committed with
        // done shows in the variant row without a submit.
        sku = openSkuDialog();
        sku.etSkuQuantityInput.setText("4");
        sku.etSkuQuantityInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        GoodsSpecFragBinding spec = row(page.rvGoodsDetail, 1);
        assertEquals("5W-40 4L", text(spec.tvSpecName));
        assertEquals(string(R.string.text_goods_num_unit, 4), text(spec.tvNum));
    }

    private void openGoods(String productId) throws Exception {
        activity = start(GoodsDetailActivity.class, new Intent(app(), GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.PRODUCT_ID, productId));
        page = binding(activity, R.id.fl_goods);
        // Waits for the three rows the helpers read: top, variant and address.
        waitForRows(page.rvGoodsDetail, 3);
    }

    private DialogProductFragBinding openSkuDialog() {
        GoodsSpecFragBinding spec = row(page.rvGoodsDetail, 1);
        spec.rlSpec.performClick();
        // settle lets the dialog appear before it is read as the latest one.
        settle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The binding is read from the first child of the dialog's content view, the inflated
        // layout.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    private static void assertCartHolds(String name, int quantity) throws Exception {
        CartActivity cart = start(CartActivity.class);
        CartFragBinding list = binding(cart, R.id.fl_cart);
        waitForRows(list.rvCart, 1);
        // Exactly one line, so the add did not spread over several lines.
        assertEquals(1, list.rvCart.getAdapter().getItemCount());
        ItemCartFragBinding line = row(list.rvCart, 0);
        assertEquals(name, text(line.tvName));
        assertEquals(string(R.string.text_cart_quality, quantity), text(line.tvQuality));
    }

    @Test
    public void anOrderWithoutAnyAddressFailsOnceAndIsNotSent() throws Exception {
        newLoggedInUser();
        // An order line built by hand, with only the product id set through Gson.
        com.elsatix.carunion.bean.OrderGoods line = new com.elsatix.carunion.bean.OrderGoods();
        line.setProduct(new com.google.gson.Gson().fromJson("{\"id\":\"p0101\"}", com.elsatix.carunion.bean.Goods.class));
        line.setQuantity(1);
        java.util.List<String> results = new java.util.ArrayList<>();

        // No address is given for the order.
        data().addOrder(java.util.Collections.singletonList(line), null, null, false,
                new com.elsatix.carunion.data.callback.OrderCallback() {
                    @Override
                    public void onSuccess(com.elsatix.carunion.bean.Order order) {
                        results.add("ordered");
                    }

                    @Override
                    public void onFail(String message) {
                        results.add("failed");
                    }
                });
        // The callback list must end with exactly one "failed" and never "ordered".
        runFor(1500);
        assertEquals(java.util.Collections.singletonList("failed"), results);
    }
}
