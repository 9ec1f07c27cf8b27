// Stand-in for the Tencent ad SDK's express ad view (outside code; no ads are shown).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
