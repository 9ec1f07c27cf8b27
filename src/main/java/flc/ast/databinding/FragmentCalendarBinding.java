/*
 * Looks up the calendar tab's thirteen preview layouts by id in the inflated fragment view, once,
 * at construction. CalendarFragment makes each one clickable and maps its id to the matching
 * widget_calendar layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.bmgbzh.qiushuo.R;

public class FragmentCalendarBinding {
    public final LinearLayout llIncludeCalendar1, llIncludeCalendar10, llIncludeCalendar11, llIncludeCalendar12, llIncludeCalendar13, llIncludeCalendar2, llIncludeCalendar3, llIncludeCalendar4, llIncludeCalendar5, llIncludeCalendar6, llIncludeCalendar7, llIncludeCalendar8, llIncludeCalendar9;

    /**
     * root must be the fragment's inflated view; an id absent from it leaves that field null.
     */
    public FragmentCalendarBinding(View root) {
        llIncludeCalendar1 = root.findViewById(R.id.llIncludeCalendar1);
        llIncludeCalendar10 = root.findViewById(R.id.llIncludeCalendar10);
        llIncludeCalendar11 = root.findViewById(R.id.llIncludeCalendar11);
        llIncludeCalendar12 = root.findViewById(R.id.llIncludeCalendar12);
        llIncludeCalendar13 = root.findViewById(R.id.llIncludeCalendar13);
        llIncludeCalendar2 = root.findViewById(R.id.llIncludeCalendar2);
        llIncludeCalendar3 = root.findViewById(R.id.llIncludeCalendar3);
        llIncludeCalendar4 = root.findViewById(R.id.llIncludeCalendar4);
        llIncludeCalendar5 = root.findViewById(R.id.llIncludeCalendar5);
        llIncludeCalendar6 = root.findViewById(R.id.llIncludeCalendar6);
        llIncludeCalendar7 = root.findViewById(R.id.llIncludeCalendar7);
        llIncludeCalendar8 = root.findViewById(R.id.llIncludeCalendar8);
        llIncludeCalendar9 = root.findViewById(R.id.llIncludeCalendar9);
    }
}
