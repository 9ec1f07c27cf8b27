/*
 * Same shape as InterstitialAdWrapper, a separate type for the lite holder.
 */
package gdtad;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdWrapperLite extends AdWrapperBase<UnifiedInterstitialAD> {
}
