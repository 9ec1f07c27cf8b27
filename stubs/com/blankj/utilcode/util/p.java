// Stand-in for the util library's permission answer under its shrunk name (outside code).
package com.blankj.utilcode.util;

public interface p {
    void A(boolean isAllGranted);
}
