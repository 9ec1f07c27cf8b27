// Stand-in for the maker's widget library's base widget view (outside code).
package com.stark.appwidget.lib;

import android.content.Context;

/** One home-screen widget: update draws it, destroy stops whatever keeps it redrawing. */
public abstract class BaseAppWidgetView {
    public final int appWidgetId;

    public BaseAppWidgetView(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public abstract void update(Context context);

    public void destroy() {
    }
}
