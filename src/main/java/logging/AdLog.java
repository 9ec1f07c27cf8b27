/*
 * Writes debug messages to logcat under the tag AdLog.
 */
package logging;

import android.util.Log;

public final class AdLog {
    public static void d(String msg) {
        Log.d("AdLog", msg);
    }
}
