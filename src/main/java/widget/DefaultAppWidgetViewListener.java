/*
 * Supplies views to the widget adder: each request for a layout and widget id is handed to the
 * widget fragment's shared view factory.
 */
package widget;

import com.stark.appwidget.lib.AppWidgetAdder;
import com.stark.appwidget.lib.BaseAppWidgetView;

import flc.ast.fragment.WidgetFragment;

public class DefaultAppWidgetViewListener implements AppWidgetAdder.CreateAppWidgetViewListener {

    @Override
    public BaseAppWidgetView createView(int layoutId, int appWidgetId) {
        return WidgetFragment.createWidgetView(layoutId, appWidgetId);
    }
}
