package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.bmgbzh.qiushuo.R;

public class FragmentTimeBinding {
    public final LinearLayout a, b, c, d, e, f, g, h, i, j;

    public FragmentTimeBinding(View root) {
        a = root.findViewById(R.id.llIncludeTime1);
        b = root.findViewById(R.id.llIncludeTime11);
        c = root.findViewById(R.id.llIncludeTime12);
        d = root.findViewById(R.id.llIncludeTime2);
        e = root.findViewById(R.id.llIncludeTime3);
        f = root.findViewById(R.id.llIncludeTime4);
        g = root.findViewById(R.id.llIncludeTime5);
        h = root.findViewById(R.id.llIncludeTime6);
        i = root.findViewById(R.id.llIncludeTime7);
        j = root.findViewById(R.id.llIncludeTime8);
    }
}
