/*
 * A holder pairing a RewardVideoAD with the RewardAdWrapper made for it.
 */
package gdtad;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class RewardAdHolderBase extends AdHolderBase<RewardVideoAD, RewardAdWrapper> {
}
