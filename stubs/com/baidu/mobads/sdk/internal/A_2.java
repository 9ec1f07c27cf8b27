// Stand-in for the Baidu ad SDK's pack and log helpers (outside code; no ads are shown).
package com.baidu.mobads.sdk.internal;

import android.util.Log;
import android.util.SparseArray;

public class A_2 {
    public static void k(int code, SparseArray<Object> pack, int codeKey, int valueKey, Object value) {
        pack.put(codeKey, code);
        pack.put(valueKey, value);
    }

    public static void y(String text, Object value) {
        Log.d("A_2", text + value);
    }
}
