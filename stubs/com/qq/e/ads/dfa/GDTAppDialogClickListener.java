// Stand-in for the Tencent ad SDK's download dialog listener (outside code; no ads are shown).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int result);
}
