// Stand-in for the SmartRefreshLayout library's refresh header API.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
