package unnamed;

import android.os.Binder;

/**
 * Base Stub class for implementing the {@link RemoteInterface} as {@link Binder}.
 */
public abstract class BinderStub extends Binder implements RemoteInterface {

    /**
     * Always 0; the field is assigned once in the static block.
     */
    public static final int FIRST_CODE;

    static {
        FIRST_CODE = 0;
    }
}
