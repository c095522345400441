/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): the pull-down header, as listeners name it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
