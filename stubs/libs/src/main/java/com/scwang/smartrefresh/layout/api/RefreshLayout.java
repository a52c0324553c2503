// Stand-in for SmartRefreshLayout's RefreshLayout interface (library not served): called members only.
package com.scwang.smartrefresh.layout.api;

/**
 * A pull-to-refresh container.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
