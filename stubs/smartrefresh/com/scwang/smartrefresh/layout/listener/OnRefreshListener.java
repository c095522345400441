/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): called when the user pulls down far enough.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
