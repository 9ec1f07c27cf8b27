/*
 * Finds the time tab's ten preview layouts by id in the fragment's root, once, at construction.
 * FragmentClickListener turns each id's name into a layout name, so llIncludeTime11 leads to
 * widget_time11. A field is null if its id is not in the inflated view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.bmgbzh.qiushuo.R;

public class FragmentTimeBinding {
    public final LinearLayout llIncludeTime1, llIncludeTime11, llIncludeTime12, llIncludeTime2, llIncludeTime3, llIncludeTime4, llIncludeTime5, llIncludeTime6, llIncludeTime7, llIncludeTime8;

    public FragmentTimeBinding(View root) {
        llIncludeTime1 = root.findViewById(R.id.llIncludeTime1);
        llIncludeTime11 = root.findViewById(R.id.llIncludeTime11);
        llIncludeTime12 = root.findViewById(R.id.llIncludeTime12);
        llIncludeTime2 = root.findViewById(R.id.llIncludeTime2);
        llIncludeTime3 = root.findViewById(R.id.llIncludeTime3);
        llIncludeTime4 = root.findViewById(R.id.llIncludeTime4);
        llIncludeTime5 = root.findViewById(R.id.llIncludeTime5);
        llIncludeTime6 = root.findViewById(R.id.llIncludeTime6);
        llIncludeTime7 = root.findViewById(R.id.llIncludeTime7);
        llIncludeTime8 = root.findViewById(R.id.llIncludeTime8);
    }
}
