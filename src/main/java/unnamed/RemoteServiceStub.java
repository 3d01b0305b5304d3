package unnamed;

import android.os.Binder;

public abstract class RemoteServiceStub extends Binder implements RemoteServiceApi {
    public static final int FIRST_TRANSACTION;

    static {
        // Set to 0 in a static block rather than as a constant.
        FIRST_TRANSACTION = 0;
    }
}
