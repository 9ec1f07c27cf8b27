// Stand-in for the SmartRefreshLayout library's kernel API.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The refresh layout's kernel: what SmartRefreshLayout calls back to change its state and spinner.
 */
public interface RefreshKernel {
    void setState(RefreshState state);

    void moveSpinner(int spinner, boolean isDragging);
}
