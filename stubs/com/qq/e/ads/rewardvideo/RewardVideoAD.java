// Stand-in for the Tencent ad SDK's reward video ad (outside code; no ads are shown).
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
}
