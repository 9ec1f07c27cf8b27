/*
 * A loaded RewardVideoAD together with the callback its events go to.
 */
package gdtad;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class RewardAdWrapper extends AdWrapperBase<RewardVideoAD> {
}
