// Stand-in for the SmartRefreshLayout library's refresh component (header or footer part).
package refreshcomponent;

import android.view.View;

import refreshconstant.SpinnerStyle;

public interface RefreshComponent {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onMoving(boolean isDragging, int offset, int height, int maxDragHeight, float percent);

    void onHorizontalDrag(int offsetX, float percentX, int width);

    boolean isSupportHorizontalDrag();
}
