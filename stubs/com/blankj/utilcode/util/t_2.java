// Stand-in for the util library's permission helper under its shrunk name (outside code); hands on to utilcodex's PermissionUtils.
package com.blankj.utilcode.util;

import android.Manifest;

import java.util.LinkedHashSet;
import java.util.Set;

public final class t_2 {
    /** The request in progress. */
    public static t_2 j;

    /** Its permissions. */
    public final Set<String> f_3 = new LinkedHashSet<>();

    /** Asks to draw over other apps (the floating popup's permission). */
    public static void f(PermissionUtils.SimpleCallback callback) {
        j = new t_2();
        j.f_3.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        PermissionUtils.requestDrawOverlays(callback);
    }
}
