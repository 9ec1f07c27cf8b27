/*
 * Holds one MediationAdLoader in a public field anyone may set.
 */
package gdtbridge;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationAdLoader;

public class AdSlotConfig {
    public MediationAdLoader loader;
}
