/*
 * Stand-in for Banner 1.4.x (not served by any registry here): a tap on the banner's current item.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
