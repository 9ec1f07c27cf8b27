/*
 * Finds the widget screen's two event containers, four indicator views and four type labels by id
 * in the fragment's root, at construction. Each field is its own lookup, and an id absent from the
 * view leaves that field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bmgbzh.qiushuo.R;

public class FragmentWidgetBinding {
    public final ViewGroup event1, event5;
    public final View indicator1, indicator2, indicator3, indicator4;
    public final TextView tvType1, tvType2, tvType3, tvType4;

    public FragmentWidgetBinding(View root) {
        event1 = root.findViewById(R.id.event1);
        event5 = root.findViewById(R.id.event5);
        indicator1 = root.findViewById(R.id.indicator1);
        indicator2 = root.findViewById(R.id.indicator2);
        indicator3 = root.findViewById(R.id.indicator3);
        indicator4 = root.findViewById(R.id.indicator4);
        tvType1 = root.findViewById(R.id.tvType1);
        tvType2 = root.findViewById(R.id.tvType2);
        tvType3 = root.findViewById(R.id.tvType3);
        tvType4 = root.findViewById(R.id.tvType4);
    }
}
