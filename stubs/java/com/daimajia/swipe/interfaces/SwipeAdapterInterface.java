// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe, not served here): an adapter whose
// rows hold a SwipeLayout.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {

    /**
     * Id of the SwipeLayout in the row at this position (the row root may be that layout).
     */
    int getSwipeLayoutResourceId(int position);
}
