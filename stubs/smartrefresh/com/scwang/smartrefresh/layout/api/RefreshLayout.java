/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): the refresh layout as its callers see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
