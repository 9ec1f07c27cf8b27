// Stand-in for the maker's widget library's widget adder (outside code): pins widgets and binds their views.
package com.stark.appwidget.lib;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

/**
 * addWidget asks the launcher to pin a widget and remembers its layout; the provider's first onUpdate
 * for the new id gives that layout to the id (kept in preferences) and has the listener make its view.
 */
public final class AppWidgetAdder {
    private static final AppWidgetAdder INSTANCE = new AppWidgetAdder();
    private static final String PENDING = "pending";

    private final SparseArray<BaseAppWidgetView> views = new SparseArray<>();
    private CreateAppWidgetViewListener listener;

    public static AppWidgetAdder getInstance() {
        return INSTANCE;
    }

    /** Nothing to load: the widgets' layouts are read from preferences when needed. */
    public void init() {
    }

    public void setCreateAppWidgetViewListener(CreateAppWidgetViewListener listener) {
        this.listener = listener;
    }

    public void addWidget(Context context, int layoutId, Class<? extends AppWidgetProvider> cls) {
        prefs(context).edit().putInt(PENDING, layoutId).apply();
        AppWidgetManager.getInstance(context).requestPinAppWidget(new ComponentName(context, cls), null, null);
    }

    public void onUpdate(Context context, int[] ids) {
        SharedPreferences prefs = prefs(context);
        for (int id : ids) {
            String key = String.valueOf(id);
            BaseAppWidgetView view = views.get(id);
            if (!prefs.contains(key)) {
                prefs.edit().putInt(key, prefs.getInt(PENDING, 0)).remove(PENDING).apply();
                view = null;
            }
            if (view == null) {
                view = listener.createView(prefs.getInt(key, 0), id);
                views.put(id, view);
            }
            view.update(context);
        }
    }

    public void onDeleted(Context context, int[] ids) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (int id : ids) {
            BaseAppWidgetView view = views.get(id);
            if (view != null) {
                view.destroy();
                views.remove(id);
            }
            editor.remove(String.valueOf(id));
        }
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_widgets", Context.MODE_PRIVATE);
    }

    public interface CreateAppWidgetViewListener {
        BaseAppWidgetView createView(int layoutId, int appWidgetId);
    }
}
