/*
 * Singleton lifecycle tracker that counts the app as foreground when any active session's view has
 * window focus. It passes each state change to every registered session, not just the active ones.
 */
package com.iab.omid.library.startio.internal;

import android.view.View;

import com.iab.omid.library.startio.adsession.a;

import java.util.Iterator;

public class b extends d {
    private static b d = new b();

    private b() {}

    public static b g() {
        return d;
    }

    @Override
    public boolean d() {
        Iterator adSessions = c.c().a().iterator();
        a adSession;
        View focusedView;

        while (adSessions.hasNext()) {
            adSession = (a) adSessions.next();
            focusedView = adSession.e();
            // Null views are skipped, and the first focused view ends the search.
            if ((focusedView != null) &&
                    (focusedView.hasWindowFocus())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b(boolean newFocused) {
        Iterator adSessions = c.c().b().iterator();
        while (adSessions.hasNext()) {
            ((a) adSessions.next()).d().a(newFocused);
        }
    }
}
