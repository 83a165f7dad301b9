package com.elsatix.carunion.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.databinding.MemberFragBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;

public class MemberTest extends AppTest {

    @Test
    public void vipCellShowsTheLevelBadgeCreditsAndLevelName() throws Exception {
        MainActivity main = newLoggedInUser();

        tapOnAccountTab(main, R.id.tv_mine_vip);
        MemberActivity member = start(MemberActivity.class, started(MemberActivity.class));

        final MemberFragBinding binding = binding(member, R.id.fl_member);
        waitUntil("VIP overview", () -> "普通会员".equals(text(binding.vipLevel)));
        assertEquals("300", text(binding.tvTotalCredit));
        assertEquals("0", text(binding.tvSignCredit));
        assertEquals("0", text(binding.tvShoppingCredit));
        assertEquals("0", text(binding.tvUsedCredit));
        assertEquals(R.mipmap.ic_vip_putong,
                shadowOf(binding.ivVip.getDrawable()).getCreatedFromResId());
    }
}
