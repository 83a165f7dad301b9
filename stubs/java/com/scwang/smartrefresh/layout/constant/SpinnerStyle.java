// Stand-in for the SmartRefreshLayout library 1.0.x (not served here): how a footer follows the
// pull.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /**
     * The footer grows with the pull, up to its full size at the load-more distance.
     */
    Scale
}
