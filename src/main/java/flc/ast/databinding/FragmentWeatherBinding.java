package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.bmgbzh.qiushuo.R;

public class FragmentWeatherBinding {
    public final LinearLayout a, b, c, d, e, f, g, h;

    public FragmentWeatherBinding(View root) {
        a = root.findViewById(R.id.llIncludeWeather1);
        b = root.findViewById(R.id.llIncludeWeather2);
        c = root.findViewById(R.id.llIncludeWeather3);
        d = root.findViewById(R.id.llIncludeWeather4);
        e = root.findViewById(R.id.llIncludeWeather5);
        f = root.findViewById(R.id.llIncludeWeather7);
        g = root.findViewById(R.id.llIncludeWeather8);
        h = root.findViewById(R.id.llIncludeWeather9);
    }
}
