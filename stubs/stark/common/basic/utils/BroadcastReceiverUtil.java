// Stand-in for the maker's broadcast receiver util (outside code).
package stark.common.basic.utils;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.blankj.utilcode.util.Utils;

public final class BroadcastReceiverUtil {

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Utils.getApp().registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        Utils.getApp().unregisterReceiver(receiver);
    }
}
