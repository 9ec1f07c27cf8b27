/*
 * Like InterstitialAdHolder, but its wrapper type is InterstitialAdWrapperLite.
 */
package gdtad;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdHolderLite extends AdHolderBase<UnifiedInterstitialAD, InterstitialAdWrapperLite> {
}
