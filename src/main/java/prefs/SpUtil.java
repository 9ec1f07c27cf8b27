/*
 * Holds one SharedPreferences for the private file app, opened when the class first loads.
 * WeatherAppWidgetView reads its weather settings from it.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The app's preferences (the time widgets' colours). */
public final class SpUtil {
    public static final SpUtil instance = new SpUtil();

    public final SharedPreferences preferences = Utils.getApp().getSharedPreferences("app", Context.MODE_PRIVATE);
}
