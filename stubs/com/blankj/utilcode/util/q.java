// Stand-in for the util library's permission screen delegate under its shrunk name (outside code; utilcodex keeps it private).
package com.blankj.utilcode.util;

import android.os.Bundle;

import ads.bridge.AdEventDispatcher;

public class q extends UtilsTransActivity.TransActivityDelegate {
    /** Decides whether to ask; gets the screen's answer. */
    public static PermissionUtils.OnRationaleListener rationale;

    @Override
    public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
        rationale.rationale(activity, new AdEventDispatcher(this, activity));
    }
}
