package widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.stark.appwidget.lib.AppWidgetAdder;

/** The one provider of every widget the app adds; the adder knows each widget's layout. */
public class WidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppWidgetAdder.getInstance().onUpdate(context, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        AppWidgetAdder.getInstance().onDeleted(context, appWidgetIds);
    }
}
