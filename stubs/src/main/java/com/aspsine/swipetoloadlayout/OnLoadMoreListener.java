/*
 * Stand-in for SwipeToLoadLayout's load-more listener (the library is not served here).
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
