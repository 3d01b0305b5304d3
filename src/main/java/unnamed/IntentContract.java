/*
 * Contract for starting an activity for a result. createIntent turns the input into an Intent, and
 * parseResult turns the returned code and Intent into output.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class IntentContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    /**
     * The default of null means no synchronous result is available, so the intent has to be
     * launched.
     */
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return null;
    }
}
