/*
 * Passes a load failure to the holder's callback as a SparseArray result pack. The SDK error is
 * wrapped in AdErrorWrapper under key 50006. Without a callback nothing happens.
 */
package gdtad;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

public class NativeExpressHolder extends CallbackHolder {
    public static void notifyLoadFailed(NativeExpressHolder holder, AdError error) {
        if (holder.callback != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            resultPack.put(-99999987, 60001);
            resultPack.put(-99999985, null);
            resultPack.put(50006, new AdErrorWrapper(error));
            holder.callback.apply(resultPack);
        }
    }
}
