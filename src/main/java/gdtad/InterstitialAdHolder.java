/*
 * Binds the holder's ad to UnifiedInterstitialAD and its wrapper to InterstitialAdWrapper.
 */
package gdtad;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdHolder extends AdHolderBase<UnifiedInterstitialAD, InterstitialAdWrapper> {
}
