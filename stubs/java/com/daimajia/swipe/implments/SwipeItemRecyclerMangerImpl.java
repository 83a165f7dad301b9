// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe, not served here; the package name
// is spelled so): keeps which rows of a RecyclerView are swiped open, by position, across the
// recycling of their views; in Single mode opening one row closes the others.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl {

    private final SwipeAdapterInterface mAdapter;
    private final Set<Integer> mOpenPositions = new HashSet<>();
    /**
     * The swipe layouts of the row views bound so far.
     */
    private final Set<SwipeLayout> mLayouts = new HashSet<>();
    private Attributes.Mode mMode;

    public SwipeItemRecyclerMangerImpl(SwipeAdapterInterface adapter) {
        mAdapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        mMode = mode;
    }

    /**
     * Finds the row's SwipeLayout, shows it open or closed as the row at this position was left,
     * and follows its swipes from now on.
     */
    public void bindView(View view, final int position) {
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(mAdapter.getSwipeLayoutResourceId(position));
        mLayouts.add(swipeLayout);
        if (mOpenPositions.contains(position)) {
            swipeLayout.open();
        } else {
            swipeLayout.close();
        }
        swipeLayout.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                if (mMode == Attributes.Mode.Single) {
                    mOpenPositions.clear();
                    for (SwipeLayout other : mLayouts) {
                        if (other != layout) {
                            other.close();
                        }
                    }
                }
                mOpenPositions.add(position);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                mOpenPositions.remove(position);
            }
        });
    }
}
