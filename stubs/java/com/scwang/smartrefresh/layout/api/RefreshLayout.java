// Stand-in for the SmartRefreshLayout library 1.0.x (not served here): the refresh layout as its
// listeners receive it, with the calls that end and reset its refresh and load-more states.
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that refreshes its list when pulled down and loads more when pulled up.
 */
public interface RefreshLayout {

    /**
     * Ends a running refresh.
     */
    void finishRefresh();

    /**
     * Ends a running load-more.
     */
    void finishLoadmore();

    /**
     * Ends a running load-more and stops further ones until {@link #resetNoMoreData()}.
     */
    void finishLoadmoreWithNoMoreData();

    /**
     * true: the same as {@link #finishLoadmoreWithNoMoreData()}; false: load-more works again.
     */
    void setLoadmoreFinished(boolean finished);

    /**
     * Lets load-more work again after the no-more-data state.
     */
    void resetNoMoreData();
}
