/*
 * Session manager that handles no DRM scheme: a format whose r field is set gets an error session
 * and crypto type 1, and any other format needs no session.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionProvider implements SessionManager {

    @Override
    public final TypeSwitchWrapper acquireSession(SessionEventDispatcher eventDispatcher, io.bidmachine.media3.common.b format) {
        // A null result tells the caller that no session is needed for this format.
        if (format.r == null) {
            return null;
        }
        return new TypeSwitchWrapper(new SessionFailure(new UnsupportedSchemeError(), 6001), 26);
    }

    /**
     * Prepare keeps no state, so there is nothing to set up.
     */
    @Override
    public final void prepare(Looper looper, PlayerInfo playerInfo) {
    }

    @Override
    public final int getCryptoType(io.bidmachine.media3.common.b format) {
        if (format.r != null) {
            return 1;
        }
        return 0;
    }
}
