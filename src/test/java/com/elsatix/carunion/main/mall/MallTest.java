/*
 * Checks the mall tab's goods grid. It loads 12 goods per page, and pulling up adds the next page
 * until the last one: 20 goods in all. Pulling down reloads from the first page. The search box
 * filters the grid to matching names, and a card opens its goods detail. Failed loads are toasted
 * and close their spinner. footerShowsWhilePullingUp starts a pull-up gesture and cancels it, and
 * whether the load-more footer showed during it stands for "more pages remain".
 */
package com.elsatix.carunion.main.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elsatix.carunion.R;
import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.databinding.ItemHotGoodsFragBinding;
import com.elsatix.carunion.databinding.MallFragBinding;
import com.elsatix.carunion.goods.GoodsDetailActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MallTest extends AppTest {

    @Test
    public void theGridPagesByTwelveUntilTheLastPageAndPullingDownStartsAgain() throws Exception {
        final MallFragBinding mall = openTab(newLoggedInUser(), 1);
        final RecyclerView grid = mall.rvMall;
        // The first page has 12 goods, so the grid's count reaching 12 marks it loaded.
        waitUntil("first page", () -> grid.getAdapter().getItemCount() == 12);
        ItemHotGoodsFragBinding first = row(grid, 0);
        assertEquals("壳牌 超凡喜力全合成机油 5W-30 4L", text(first.tvHotGoodsName));
        assertEquals("299.0", text(first.tvHotGoodsPrice));

        assertTrue(footerShowsWhilePullingUp(mall));
        // A negative distance pulls up, which loads more: 12 plus the 8 left gives 20.
        pull(mall.refreshLayout, -300);
        waitUntil("second page", () -> grid.getAdapter().getItemCount() == 20);
        // After the last page, another pull up must load nothing and leave the footer hidden.
        pull(mall.refreshLayout, -300);
        waitUntil("no more", () -> !footerShowsWhilePullingUp(mall));
        assertEquals(20, grid.getAdapter().getItemCount());

        // A positive distance pulls down, which refreshes and drops the grid back to the 12 goods
        // of page one.
        pull(mall.refreshLayout, 300);
        waitUntil("first page again", () -> grid.getAdapter().getItemCount() == 12);
        assertTrue(footerShowsWhilePullingUp(mall));
    }

    @Test
    public void typingInTheSearchBoxShowsOnlyMatchingGoodsAndACardOpensItsDetail() throws Exception {
        final MallFragBinding mall = openTab(newLoggedInUser(), 1);
        final RecyclerView grid = mall.rvMall;
        waitUntil("first page", () -> grid.getAdapter().getItemCount() == 12);

        mall.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        // The text box is taken as the first child of the search view's first child group.
        EditText box = (EditText) ((ViewGroup) mall.searchView.getChildAt(0)).getChildAt(0);
        // Two appends make two separate text changes, as typing would, rather than one change with
        // both characters.
        box.append("机");
        box.append("油");
        waitUntil("matches", () -> grid.getAdapter().getItemCount() == 4);
        // The pause and the second wait check that the four matches still stand once later work
        // has had time to run.
        Thread.sleep(300);
        waitUntil("matches", () -> grid.getAdapter().getItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            String name = text(((ItemHotGoodsFragBinding) row(grid, i)).tvHotGoodsName);
            assertTrue(name, name.contains("机油"));
        }

        ((ItemHotGoodsFragBinding) row(grid, 2)).cvGoods.performClick();
        // The third match is expected to open the detail screen with product id "p0301".
        assertEquals("p0301", started(GoodsDetailActivity.class).getStringExtra(GoodsDetailActivity.PRODUCT_ID));
    }

    @Test
    public void scrollingRightAfterARefreshOrASearchEmptiedTheGridShowsItsNewGoods() throws Exception {
        final MallFragBinding mall = openTab(newLoggedInUser(), 1);
        final RecyclerView grid = mall.rvMall;
        waitUntil("first page", () -> grid.getAdapter().getItemCount() == 12);

        pull(mall.refreshLayout, 300);
        // The scroll comes right after the pull down, before the reloaded page is shown; the grid
        // must still end up with the new 12.
        grid.scrollBy(0, grid.getHeight());
        waitUntil("first page again", () -> grid.getAdapter().getItemCount() == 12);
        mall.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        ((EditText) ((ViewGroup) mall.searchView.getChildAt(0)).getChildAt(0)).append("机油");
        // The same happens after a search: the scroll follows the query at once, and the four
        // matches must still show.
        grid.scrollBy(0, grid.getHeight());
        waitUntil("matches", () -> grid.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aFailedLoadMoreOrRefreshIsToastedAndEndsItsSpinner() throws Exception {
        final MallFragBinding mall = openTab(newLoggedInUser(), 1);
        final RecyclerView grid = mall.rvMall;
        waitUntil("first page", () -> grid.getAdapter().getItemCount() == 12);
        // Later requests fail from here on, so both pulls below end in an error.
        cutBackend();

        // -300 pulls up to load more; 300 pulls down to refresh.
        for (float dy : new float[]{-300, 300}) {
            // The toast record is cleared so the wait below sees only the toast from this pull.
            ShadowToast.reset();
            pull(mall.refreshLayout, dy);
            waitUntil("toast", () -> ShadowToast.getTextOfLatestToast() != null);
            for (int i = 0; i < mall.refreshLayout.getChildCount(); i++) {
                View child = mall.refreshLayout.getChildAt(i);
                // After a failure, neither the load-more footer nor the refresh header may stay
                // visible.
                if (child instanceof BallPulseFooter || child instanceof MaterialHeader) {
                    assertEquals(View.GONE, child.getVisibility());
                }
            }
        }
    }

    /**
     * Scrolls to the end of the grid and pulls it up without lifting the finger: whether the
     * footer offers to load more.
     */
    private static boolean footerShowsWhilePullingUp(MallFragBinding mall) {
        // rowView scrolls the last item into view, so the pull starts at the end of the grid.
        rowView(mall.rvMall, mall.rvMall.getAdapter().getItemCount() - 1);
        View layout = mall.refreshLayout;
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // The down time press returns is reused by the cancel below, so both events belong to one
        // gesture.
        long down = press(layout, x, y, 0, -300);
        boolean shown = false;
        for (int i = 0; i < mall.refreshLayout.getChildCount(); i++) {
            View child = mall.refreshLayout.getChildAt(i);
            // With |=, a visible footer found among any of the children makes the result true.
            shown |= child instanceof BallPulseFooter && child.getVisibility() == View.VISIBLE;
        }
        // Cancelling at the point the finger was pulled to ends the gesture without releasing it,
        // so no load starts.
        touch(layout, down, 110, MotionEvent.ACTION_CANCEL, x, y - 300);
        return shown;
    }
}
