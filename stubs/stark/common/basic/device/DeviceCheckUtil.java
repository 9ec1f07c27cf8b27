// Stand-in for the maker's framework device check (outside code).
package stark.common.basic.device;

import android.os.Build;

public class DeviceCheckUtil {
    // An emulator gives itself away in its build fields.
    public static boolean isRealUserDevice() {
        return !(Build.FINGERPRINT.startsWith("generic")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk"));
    }
}
