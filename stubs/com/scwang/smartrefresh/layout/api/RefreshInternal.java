// Stand-in for the SmartRefreshLayout library's internal part API (a header or a footer).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onMoving(boolean isDragging, int offset, int height, int maxDragHeight, float percent);

    void onHorizontalDrag(int offsetX, float percentX, int width);

    boolean isSupportHorizontalDrag();
}
