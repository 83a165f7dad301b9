// Stand-in for the wuhenzhizao titlebar library (com.wuhenzhizao.titlebar, not served here): in a
// window drawn under a transparent status bar the soft keyboard does not shrink the content, so
// this shrinks the content view to end where the keyboard begins, and gives it back its height
// when the keyboard goes.
package com.wuhenzhizao.titlebar.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

public class KeyboardConflictCompat {

    public static void assistWindow(Window window) {
        ViewGroup contentParent = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        final View content = contentParent.getChildAt(0);
        final int originalHeight = content.getLayoutParams().height;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int rootHeight = content.getRootView().getHeight();
                // A keyboard covers more than a quarter of the window; system bars cover less.
                boolean keyboardShown = rootHeight - visible.bottom > rootHeight / 4;
                int[] location = new int[2];
                content.getLocationInWindow(location);
                int height = keyboardShown ? visible.bottom - location[1] : originalHeight;
                ViewGroup.LayoutParams params = content.getLayoutParams();
                if (params.height != height) {
                    params.height = height;
                    content.requestLayout();
                }
            }
        });
    }
}
