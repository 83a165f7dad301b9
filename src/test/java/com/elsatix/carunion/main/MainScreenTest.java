package com.elsatix.carunion.main;

import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;

/**
 * Helpers for tests that start on the main screen: tapping a tab and reading the rows of a
 * tab's list.
 */
public abstract class MainScreenTest extends AppTest {

    /**
     * Taps the tab at this position and returns the binding of the fragment it shows.
     */
    public static <B extends ViewDataBinding> B openTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tl_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        throw new AssertionError("no tab shows");
    }

    /**
     * The binding of the list's row at this position, laid out as the screen shows it.
     */
    public static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Measures and lays out the view's window at its size, as the next frame would.
     */
    public static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }
}
