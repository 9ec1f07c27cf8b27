/*
 * Behaves as its parent; CalendarFragment passes one to the overlay request, so calendar widgets
 * are added through it.
 */
package permission;

import android.appwidget.AppWidgetProvider;

import androidx.fragment.app.Fragment;

public class WeatherWidgetPermissionTask extends PremiumWidgetPermissionTask {

    public WeatherWidgetPermissionTask(Fragment fragment, int layoutId, Class<? extends AppWidgetProvider> cls) {
        super(fragment, layoutId, cls);
    }
}
