/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): called when the user pulls up far enough at the end of the content.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
