/*
 * Behaves exactly as its parent: adds the widget on grant, nothing on denial.
 */
package permission;

import android.appwidget.AppWidgetProvider;

import androidx.fragment.app.Fragment;

public class TimeWidgetPermissionTask extends PremiumWidgetPermissionTask {

    public TimeWidgetPermissionTask(Fragment fragment, int layoutId, Class<? extends AppWidgetProvider> cls) {
        super(fragment, layoutId, cls);
    }
}
