package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.bmgbzh.qiushuo.R;

public class FragmentCalendarBinding {
    public final LinearLayout a, b, c, d, e, f, g, h, i, j, k, l, m;

    public FragmentCalendarBinding(View root) {
        a = root.findViewById(R.id.llIncludeCalendar1);
        b = root.findViewById(R.id.llIncludeCalendar10);
        c = root.findViewById(R.id.llIncludeCalendar11);
        d = root.findViewById(R.id.llIncludeCalendar12);
        e = root.findViewById(R.id.llIncludeCalendar13);
        f = root.findViewById(R.id.llIncludeCalendar2);
        g = root.findViewById(R.id.llIncludeCalendar3);
        h = root.findViewById(R.id.llIncludeCalendar4);
        i = root.findViewById(R.id.llIncludeCalendar5);
        j = root.findViewById(R.id.llIncludeCalendar6);
        k = root.findViewById(R.id.llIncludeCalendar7);
        l = root.findViewById(R.id.llIncludeCalendar8);
        m = root.findViewById(R.id.llIncludeCalendar9);
    }
}
