// Stand-in for the maker's framework app settings: ads are off unless the "app_config" preferences turn them on.
package stark.common.core.appconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAdBlocked(Context context) {
        return prefs(context).getBoolean("ad_blocked", false);
    }

    public boolean isAdEnabled() {
        return prefs(Utils.getApp()).getBoolean("ad_enabled", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }
}
