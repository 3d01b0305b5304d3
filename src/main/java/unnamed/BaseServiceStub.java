/*
 * Abstract stub that ties the service interface to its parent class, calling the parent
 * constructor with null.
 */
package unnamed;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class BaseServiceStub extends zzb implements HpoaService {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseServiceStub() {
        super(null);
    }
}
