package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import com.bmgbzh.qiushuo.R;

public class FragmentPremiumBinding {
    public final ImageView a, b, c, d, e, f;

    public FragmentPremiumBinding(View root) {
        a = root.findViewById(R.id.ivPhoto1);
        b = root.findViewById(R.id.ivPhoto2);
        c = root.findViewById(R.id.ivPhoto3);
        d = root.findViewById(R.id.ivPhoto4);
        e = root.findViewById(R.id.ivPhoto5);
        f = root.findViewById(R.id.ivPhoto6);
    }
}
