/*
 * Stand-in for SwipeToLoadLayout's refresh listener (the library is not served here).
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
