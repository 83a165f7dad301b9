/*
 * Checks the account tab of a newly registered user. The name shown is built from the phone
 * number. Each cell opens its own screen. The four order cells pass their index as the order type.
 * Check-in opens the web screen with the sign action, and tapping the name row opens the profile
 * screen.
 */
package com.elsatix.carunion.main.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.info.InfoActivity;
import com.elsatix.carunion.account.mycar.carlist.CarlistActivity;
import com.elsatix.carunion.cart.CartActivity;
import com.elsatix.carunion.databinding.AccountFragBinding;
import com.elsatix.carunion.fav.FavoriteActivity;
import com.elsatix.carunion.footprint.FootPrintActivity;
import com.elsatix.carunion.ideaCallback.IdeaActivity;
import com.elsatix.carunion.main.MainActivity;
import com.elsatix.carunion.member.MemberActivity;
import com.elsatix.carunion.order.list.OrderListActivity;
import com.elsatix.carunion.present.PresentActivity;
import com.elsatix.carunion.requirement.RequireMentActivity;
import com.elsatix.carunion.requirement.list.RequirementListActivity;
import com.elsatix.carunion.serviceCenter.ServiceCenterActivity;
import com.elsatix.carunion.web.H5Activity;
import com.elsatix.carunion.web.H5Fragment;

import org.junit.Test;

public class AccountTabTest extends AppTest {

    @Test
    public void theTabShowsTheNicknameAndEachCellOpensItsScreen() throws Exception {
        String phone = newUser("secret1");
        MainActivity main = login(phone, "secret1");
        AccountFragBinding account = openTab(main, 3);
        // For an 11-digit number the suffix is its last four digits: "13800001234" gives "车主1234".
        assertEquals("车主" + phone.substring(7), text(account.tvAccountName));

        // Each pair is a view id and the activity a click on it must start, checked in this order.
        Object[][] cells = {
                {R.id.tv_account_cart, CartActivity.class},
                {R.id.tv_account_favorite, FavoriteActivity.class},
                {R.id.tv_account_footprint, FootPrintActivity.class},
                {R.id.tv_mine_carport, CarlistActivity.class},
                {R.id.tv_mine_vip, MemberActivity.class},
                {R.id.tv_mine_vip_integration, PresentActivity.class},
                {R.id.tv_service_center, ServiceCenterActivity.class},
                {R.id.tv_mine_idea_callback, IdeaActivity.class},
        };
        for (Object[] cell : cells) {
            main.findViewById((Integer) cell[0]).performClick();
            // The array holds plain objects, so the class must be cast back before it is handed to
            // started.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) cell[1];
            started(screen);
        }
        int[] orderCells = {R.id.tv_to_pay, R.id.tv_to_receive, R.id.tv_to_write, R.id.tv_return};
        // The cell's index is the order type it passes: 0 to pay, 1 to receive, 2 to write, 3
        // returns. A missing extra reads as -1 and fails the check.
        for (int status = 0; status < orderCells.length; status++) {
            main.findViewById(orderCells[status]).performClick();
            assertEquals(status, started(OrderListActivity.class).getIntExtra(OrderListActivity.ORDER_TYPE, -1));
        }
        // One tap on this cell is expected to start two screens, checked in the order they start.
        main.findViewById(R.id.tv_fire_activity).performClick();
        started(RequireMentActivity.class);
        started(RequirementListActivity.class);
        account.tvAccountCheckIn.performClick();
        assertEquals(H5Fragment.ACTION_SIGN, started(H5Activity.class).getAction());
        ((View) account.tvAccountName.getParent()).performClick();
        started(InfoActivity.class);
    }
}
