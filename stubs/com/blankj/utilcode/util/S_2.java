// Stand-in for the util library's toast under its shrunk name (outside code); hands on to utilcodex's ToastUtils.
package com.blankj.utilcode.util;

public final class S_2 {

    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }
}
