/*
 * Holds the mediation init config in a public field anyone may set.
 */
package gdtbridge;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class InitCallbackBridge {
    public MediationInitConfig initConfig;
}
