package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bmgbzh.qiushuo.R;

public class FragmentWidgetBinding {
    public final ViewGroup a, b;
    public final View c, d, e, f;
    public final TextView g, h, i, j;

    public FragmentWidgetBinding(View root) {
        a = root.findViewById(R.id.event1);
        b = root.findViewById(R.id.event5);
        c = root.findViewById(R.id.indicator1);
        d = root.findViewById(R.id.indicator2);
        e = root.findViewById(R.id.indicator3);
        f = root.findViewById(R.id.indicator4);
        g = root.findViewById(R.id.tvType1);
        h = root.findViewById(R.id.tvType2);
        i = root.findViewById(R.id.tvType3);
        j = root.findViewById(R.id.tvType4);
    }
}
