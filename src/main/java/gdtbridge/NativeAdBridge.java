package gdtbridge;

import android.util.SparseArray;

import com.baidu.mobads.sdk.internal.A_2;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

// Reports a native ad's clicks (1009) and shows (1008) to its callback, as the banner does.
public class NativeAdBridge extends MediationBaseAdBridge {
    public void notifyOnClickAd() {
        report(1009);
    }

    public void notifyOnShowAd() {
        report(1008);
    }

    private void report(int event) {
        if (mGMAd != null) {
            SparseArray<Object> resultPack = new SparseArray<>();
            A_2.k(event, resultPack, -99999987, -99999985, Void.class);
            mGMAd.apply(resultPack);
        }
    }
}
