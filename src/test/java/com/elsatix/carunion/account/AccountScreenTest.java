package com.elsatix.carunion.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.account.info.InfoActivity;
import com.elsatix.carunion.databinding.AccountFragBinding;
import com.elsatix.carunion.databinding.InfoFragBinding;
import com.elsatix.carunion.main.MainActivity;

import me.yokeyword.indexablerv.IndexableLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Helpers for the account screens' tests: opening the screen the app just started so that it can
 * later be returned to, and touching the screen where a finger would.
 */
public abstract class AccountScreenTest extends AppTest {

    /**
     * Starts the activity the app starts next, asserted to be of the given class.
     */
    protected static <T extends Activity> ActivityController<T> open(Class<T> activityClass) throws Exception {
        waitUntil("an activity to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(activityClass, started(activityClass)).setup();
    }

    /**
     * Opens the user's info by tapping the head on the account tab.
     */
    protected static InfoFragBinding openInfo(MainActivity main) throws Exception {
        AccountFragBinding account = openTab(main, 3);
        ((View) account.tvAccountName.getParent()).performClick();
        return binding(open(InfoActivity.class).get(), R.id.fl_info);
    }

    /**
     * Comes back to an activity another one covered: it stops and then resumes, as it would
     * under a screen that has since closed.
     */
    protected static void returnTo(ActivityController<?> controller) {
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row of the indexed list that shows this name, or null.
     */
    protected static View shownRow(IndexableLayout list, String name) {
        RecyclerView rows = (RecyclerView) list.getChildAt(0);
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View text = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.equals(text(text))) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Waits until the indexed list shows a row with this name, and taps it.
     */
    protected static void tapRow(final IndexableLayout list, final String name) throws Exception {
        waitUntil("a row " + name, () -> shownRow(list, name) != null);
        tap(shownRow(list, name));
    }

    /**
     * Drags a finger from the right end of the view leftwards by this many pixels and lifts it.
     */
    protected static void swipeLeft(View view, float dx) {
        drag(view, view.getWidth() - 2, view.getHeight() / 2f, -dx, 0);
    }
}
