/*
 * Finds the weather tab's eight preview layouts by id in the fragment's root at construction.
 * FragmentClickListener maps each id name to a layout, so llIncludeWeather7 becomes
 * widget_weather7. An id absent from the view leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.bmgbzh.qiushuo.R;

public class FragmentWeatherBinding {
    public final LinearLayout llIncludeWeather1, llIncludeWeather2, llIncludeWeather3, llIncludeWeather4, llIncludeWeather5, llIncludeWeather7, llIncludeWeather8, llIncludeWeather9;

    public FragmentWeatherBinding(View root) {
        llIncludeWeather1 = root.findViewById(R.id.llIncludeWeather1);
        llIncludeWeather2 = root.findViewById(R.id.llIncludeWeather2);
        llIncludeWeather3 = root.findViewById(R.id.llIncludeWeather3);
        llIncludeWeather4 = root.findViewById(R.id.llIncludeWeather4);
        llIncludeWeather5 = root.findViewById(R.id.llIncludeWeather5);
        llIncludeWeather7 = root.findViewById(R.id.llIncludeWeather7);
        llIncludeWeather8 = root.findViewById(R.id.llIncludeWeather8);
        llIncludeWeather9 = root.findViewById(R.id.llIncludeWeather9);
    }
}
