/*
 * Creates one shared protobuf d5 instance when the class loads and exposes it as EMPTY_REGISTRY.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class ProtoRegistryHolder {
    public static final com.explorestack.protobuf.d5 EMPTY_REGISTRY;

    static {
        Map map = Collections.EMPTY_MAP;
        EMPTY_REGISTRY = new com.explorestack.protobuf.d5();
    }
}
