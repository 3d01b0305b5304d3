/*
 * Singleton registry of ad sessions kept in two lists: every added session and the active ones. It
 * calls i.c().d() when the active list goes from empty to non-empty, and i.c().e() when it goes
 * back to empty.
 */
package com.iab.omid.library.startio.internal;

import com.iab.omid.library.startio.adsession.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class c {
    private final ArrayList<a> b = new ArrayList();
    private final ArrayList<a> a = new ArrayList();
    private static c c = new c();

    public static c c() {
        return c;
    }

    public void a(a paramA) {
        this.a.add(paramA);
    }

    public void b(a paramA) {
        // Sampled before removal, so e() fires only when the last active session leaves.
        boolean previouslyHadActiveSessions = d();
        this.a.remove(paramA);
        this.b.remove(paramA);
        if ((previouslyHadActiveSessions) && (!d())) {
            i.c().e();
        }
    }

    public Collection<a> a() {
        return Collections.unmodifiableCollection(this.b);
    }

    public Collection<a> b() {
        return Collections.unmodifiableCollection(this.a);
    }

    public boolean d() {
        return this.b.size() > 0;
    }

    public void c(a adSession) {
        boolean bool = d();
        // No duplicate check: a session added twice needs two removals before the list empties.
        this.b.add(adSession);
        if (!bool)
            i.c().d();
    }

    private c() {}

}
