/*
 * Stand-in for MagicIndicator (not served by any registry here): the tab strip a MagicIndicator shows.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
