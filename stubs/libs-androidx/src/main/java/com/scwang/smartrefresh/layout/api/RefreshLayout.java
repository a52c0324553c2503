// Stand-in for SmartRefreshLayout's RefreshLayout (library not served): the members the program calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();
}
