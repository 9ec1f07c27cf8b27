// Stand-in for the SmartRefreshLayout library's refresh footer API.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
