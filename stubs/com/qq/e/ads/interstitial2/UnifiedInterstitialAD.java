// Stand-in for the Tencent ad SDK's interstitial ad (outside code; no ads are shown).
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
