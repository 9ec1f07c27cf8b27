/*
 * Resolves the clicked preview's id to a layout resource. Then, by kind, it casts the fragment and
 * calls its static startCreateWidget with WidgetProvider and the preview id. Fragment and id are
 * fixed per listener; CalendarFragment makes a new one on each click.
 */
package listener;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bmgbzh.qiushuo.R;

import java.util.Locale;

import flc.ast.fragment.CalendarFragment;
import flc.ast.fragment.PremiumFragment;
import flc.ast.fragment.TimeFragment;
import flc.ast.fragment.WeatherFragment;
import widget.WidgetProvider;

/**
 * The popup's add button: adds the widget of the clicked preview. A tab's preview llIncludeXxxN adds
 * widget_xxxN; the Premium pictures ivPhoto1..6 add the layouts below, in picture order.
 */
public class FragmentClickListener implements View.OnClickListener {
    private static final int[] PREMIUM_LAYOUTS = {R.layout.widget_time1, R.layout.widget_time9,
            R.layout.widget_time10, R.layout.widget_time3, R.layout.widget_weather6, R.layout.widget_time11};

    private final Fragment fragment;
    private final int viewId;
    private final int kind;

    /** kind: 3 Premium, 4 Time, 5 Weather, 6 Calendar. */
    public FragmentClickListener(Fragment fragment, int viewId, int kind) {
        this.fragment = fragment;
        this.viewId = viewId;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Resources res = fragment.getResources();
        String name = res.getResourceEntryName(viewId);
        // Premium uses the id name's last character: ivPhoto2 gives '2' - '1' = 1, so
        // widget_time9. Other kinds rename: llIncludeCalendar10 becomes widget_calendar10 after
        // lowercasing. getIdentifier returns 0 when no such layout exists.
        int layoutId = kind == 3 ? PREMIUM_LAYOUTS[name.charAt(name.length() - 1) - '1']
                : res.getIdentifier(name.replace("llInclude", "widget_").toLowerCase(Locale.ROOT), "layout",
                fragment.requireContext().getPackageName());
        // kind must match the fragment's class or the cast throws ClassCastException; any kind
        // other than 3, 4 or 5 goes to CalendarFragment.
        switch (kind) {
            case 3:
                PremiumFragment.startCreateWidget((PremiumFragment) fragment, layoutId, WidgetProvider.class, viewId);
                break;
            case 4:
                TimeFragment.startCreateWidget((TimeFragment) fragment, layoutId, WidgetProvider.class, viewId);
                break;
            case 5:
                WeatherFragment.startCreateWidget((WeatherFragment) fragment, layoutId, WidgetProvider.class, viewId);
                break;
            default:
                CalendarFragment.startCreateWidget((CalendarFragment) fragment, layoutId, WidgetProvider.class, viewId);
                break;
        }
    }
}
