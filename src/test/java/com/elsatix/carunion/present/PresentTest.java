package com.elsatix.carunion.present;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ShopTest;
import com.elsatix.carunion.cart.AddressDialogAdapter;
import com.elsatix.carunion.databinding.HistoryFragBinding;
import com.elsatix.carunion.databinding.ItemPresentFragBinding;
import com.elsatix.carunion.databinding.MemberFragBinding;
import com.elsatix.carunion.databinding.PresentFragBinding;
import com.elsatix.carunion.member.MemberActivity;
import com.elsatix.carunion.present.history.HistoryActivity;

import org.junit.Test;

public class PresentTest extends ShopTest {

    @Test
    public void exchangingAPresentSpendsItsCreditsAndShowsInTheHistory() throws Exception {
        newLoggedInUser();
        addAddress("Li Lei", "Beijing, Chaoyang Road 1", false);
        addAddress("Han Meimei", "Shanghai, Nanjing Road 2", false);
        PresentActivity presents = start(PresentActivity.class);
        PresentFragBinding page = binding(presents, R.id.fl_present);
        waitForRows(page.rvPresent, 5);
        assertEquals(5, page.rvPresent.getAdapter().getItemCount());
        ItemPresentFragBinding holder = row(page.rvPresent, 0);
        assertEquals("车载手机支架", text(holder.tvPresentName));

        holder.getRoot().performClick();
        settle(20);
        DialogFragment dialog = (DialogFragment) presents.getSupportFragmentManager().findFragmentByTag("PresentDialog");
        View exchange = dialog.getView();
        exchange.findViewById(R.id.btn_sku_quantity_plus).performClick();
        exchange.findViewById(R.id.btn_exchange_present).performClick();
        waitForBottomDialog(presents, AddressDialogAdapter.class);
        tapBottomDialogRow(presents, 1);

        waitForToast(string(R.string.text_credit_present_success));
        MemberFragBinding member = binding(start(MemberActivity.class), R.id.fl_member);
        waitUntil("credits", () -> "100".equals(text(member.tvTotalCredit)));
        assertEquals("200", text(member.tvUsedCredit));

        presents.findViewById(R.id.tv_title_function).performClick();
        HistoryActivity history = start(HistoryActivity.class, started(HistoryActivity.class));
        HistoryFragBinding tabs = binding(history, R.id.fl_history);
        assertEquals(3, tabs.tlHistory.getTabCount());
        tabs.tlHistory.getTabAt(1).select();
        waitForRows(tabs.rvHistory, 1);
        assertEquals("车载手机支架|200" + string(R.string.text_credit_present), texts(rowView(tabs.rvHistory, 0)));
        tabs.tlHistory.getTabAt(2).select();
        runFor(300);
        assertEquals(0, tabs.rvHistory.getAdapter().getItemCount());
    }
}
