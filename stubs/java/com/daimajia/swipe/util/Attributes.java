// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe, not served here): the modes of
// SwipeItemRecyclerMangerImpl.
package com.daimajia.swipe.util;

public class Attributes {

    public enum Mode {
        /**
         * At most one row is open: swiping one open closes the others.
         */
        Single
    }
}
