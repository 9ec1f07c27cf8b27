package gdtad;

import com.qq.e.ads.nativ.NativeUnifiedADData;

// One loaded native ad of a list.
public class NativeAdWrapper {
    public boolean released;
    public NativeAdItem eventHandler;
    public NativeUnifiedADData adData;
}
