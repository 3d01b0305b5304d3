/*
 * Abstract Android Service base class with a static marker field that is set to zero.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {

    public static final int marker;

    static {
        marker = 0;
    }
}
