/*
 * Holds the six Premium picture views, found by id in the fragment's root. FragmentClickListener
 * maps ivPhoto1 to 6 onto its layout table by the id's last digit.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import com.bmgbzh.qiushuo.R;

public class FragmentPremiumBinding {
    public final ImageView ivPhoto1, ivPhoto2, ivPhoto3, ivPhoto4, ivPhoto5, ivPhoto6;

    public FragmentPremiumBinding(View root) {
        ivPhoto1 = root.findViewById(R.id.ivPhoto1);
        ivPhoto2 = root.findViewById(R.id.ivPhoto2);
        ivPhoto3 = root.findViewById(R.id.ivPhoto3);
        ivPhoto4 = root.findViewById(R.id.ivPhoto4);
        ivPhoto5 = root.findViewById(R.id.ivPhoto5);
        ivPhoto6 = root.findViewById(R.id.ivPhoto6);
    }
}
