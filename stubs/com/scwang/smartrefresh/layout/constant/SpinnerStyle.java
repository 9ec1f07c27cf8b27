// Stand-in for the SmartRefreshLayout library's spinner style (how a header or footer follows the spinner).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate(false), Scale(true), FixedBehind(false);

    public final boolean scale;

    SpinnerStyle(boolean scale) {
        this.scale = scale;
    }
}
