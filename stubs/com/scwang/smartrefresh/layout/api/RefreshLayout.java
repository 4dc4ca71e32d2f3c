// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): the layout as seen by
// its callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    /** Ends loading and stops further load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
