package adcallback;

import refreshconstant.RefreshState;

/**
 * The refresh layout's kernel: what SmartRefreshLayout calls back to change its state and spinner.
 */
public interface AdCallback {
    void setState(RefreshState state);

    void moveSpinner(int spinner, boolean isDragging);
}
