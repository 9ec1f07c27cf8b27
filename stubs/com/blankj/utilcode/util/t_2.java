// Stand-in for the util library's permission request in progress under its shrunk name (outside code; utilcodex keeps it private).
package com.blankj.utilcode.util;

import java.util.LinkedHashSet;
import java.util.Set;

public final class t_2 {
    /** The request in progress. */
    public static t_2 j;

    /** Its permissions. */
    public final Set<String> f_3 = new LinkedHashSet<>();
}
