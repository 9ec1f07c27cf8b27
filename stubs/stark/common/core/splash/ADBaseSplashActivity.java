// Stand-in for the maker's framework splash screen base (outside code; no ads are shown).
package stark.common.core.splash;

import android.app.Activity;

public class ADBaseSplashActivity extends Activity {
    public void goToMainActivity() {
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
