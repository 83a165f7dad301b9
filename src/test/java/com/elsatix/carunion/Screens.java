package com.elsatix.carunion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;

/**
 * What the tests of the pages do on the screen as the user would: open a tab of the main screen
 * and drag a finger across a view.
 */
public class Screens {

    private static final int TAB_ACCOUNT = 3;

    /**
     * Shows the main screen's Account tab and taps one of its cells.
     */
    public static void tapOnAccountTab(Activity main, int cellId) {
        TabLayout tabs = main.findViewById(R.id.tl_main);
        tabs.getTabAt(TAB_ACCOUNT).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(cellId).performClick();
    }

    /**
     * Puts a finger on the middle of the view, moves it by (dx, dy) in steps and lifts it.
     */
    public static void drag(View view, float dx, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    x + dx * step / 10, y + dy * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
