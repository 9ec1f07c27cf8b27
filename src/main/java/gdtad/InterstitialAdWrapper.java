/*
 * A loaded UnifiedInterstitialAD with its callback; adds nothing to AdWrapperBase.
 */
package gdtad;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdWrapper extends AdWrapperBase<UnifiedInterstitialAD> {
}
