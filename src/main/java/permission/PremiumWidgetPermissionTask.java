/*
 * Serves as the overlay-permission callback. It keeps the fragment, layout and provider class
 * given at creation and uses them only when the grant arrives.
 */
package permission;

import android.appwidget.AppWidgetProvider;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;
import com.stark.appwidget.lib.AppWidgetAdder;

/** Once the permission is granted, has the adder add the widget; when denied nothing is added. */
public class PremiumWidgetPermissionTask implements PermissionUtils.SimpleCallback {
    private final Fragment fragment;
    private final int layoutId;
    private final Class<? extends AppWidgetProvider> cls;

    public PremiumWidgetPermissionTask(Fragment fragment, int layoutId, Class<? extends AppWidgetProvider> cls) {
        this.fragment = fragment;
        this.layoutId = layoutId;
        this.cls = cls;
    }

    @Override
    public void onGranted() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the grant arrives.
        AppWidgetAdder.getInstance().addWidget(fragment.requireContext(), layoutId, cls);
    }

    @Override
    public void onDenied() {
    }
}
