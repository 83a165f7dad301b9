// Stand-in for the SmartRefreshLayout library 1.0.x (not served here): called when the list is
// pulled down past its top.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
