// Stand-in for the mediation SDK's ad loader that takes an adapter's load result (outside code; no ads are shown).
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

public interface MediationAdLoader {
    boolean isClientBidding();

    boolean isMultiBidding();

    void notifyAdSuccess(MediationBaseAdBridge ad, Function<SparseArray<Object>, Object> callback);

    void notifyAdFailed(int code, String message);
}
