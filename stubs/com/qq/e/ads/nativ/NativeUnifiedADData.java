// Stand-in for the Tencent ad SDK's native ad data (outside code; no ads are shown).
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
}
