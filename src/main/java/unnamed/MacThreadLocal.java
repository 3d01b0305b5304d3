/*
 * Gives each thread its own Mac, because a Mac keeps state between calls. The Mac is created for
 * the configured algorithm and initialised with the configured key the first time that thread
 * calls get().
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    public final MacConfig params;

    public MacThreadLocal(MacConfig macConfig) {
        this.params = macConfig;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        Mac mac;
        try {
            MacFactory macFactory = MacFactory.INSTANCE;
            MacConfig macConfig = this.params;
            mac = (Mac) macFactory.provider.create((String) macConfig.algorithm);
            mac.init((SecretKeySpec) macConfig.key);
        } catch (GeneralSecurityException e) {
            ErrorReporter.report(e);
            // ThreadLocal caches this null for the thread, so later get() calls there return null
            // until remove() is called.
            mac = null;
        }
        return mac;
    }
}
