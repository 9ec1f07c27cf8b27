// Stand-in for the util library's permission screen delegate under its shrunk name (outside code).
package com.blankj.utilcode.util;

import android.os.Bundle;

import ads.bridge.AdEventDispatcher;

public class q extends UtilsTransActivity.TransActivityDelegate {
    /** Decides whether to ask; gets the screen's answer. */
    public static Utils.Consumer<p> rationale;

    @Override
    public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
        rationale.accept(new AdEventDispatcher(this, activity));
    }
}
