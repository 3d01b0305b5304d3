/*
 * Keeps the latest time the app came to the foreground and pushes it to every active ad session.
 * a(Context) sets up once: it registers with the lifecycle tracker, sets this as its listener,
 * starts tracking and records the starting state. Each background-to-foreground change reads a
 * Date from a.a() and keeps it only if it is later than the stored one.
 */
package com.iab.omid.library.startio.internal;

import android.content.Context;

import com.iab.omid.library.startio.utils.f;

import java.util.Date;
import java.util.Iterator;

public class a implements d$a {
    private boolean e;
    private Date b;
    private boolean c_3;
    private static a f = new a(new d());
    private d d;
    protected f a;

    private void c() {
        // Nothing is pushed before setup has run or before any timestamp exists.
        if ((!c_3) || (b == null)) {
            return;
        }
        Iterator iter = c.c().a().iterator();
        while (iter.hasNext()) {
            com.iab.omid.library.startio.adsession.a ad = (com.iab.omid.library.startio.adsession.a) iter.next();
            ad.d().a(b());
        }
    }

    private a(d lifecycle) {
        a = new f();
        d = lifecycle;
    }

    public static a a() {
        return f;
    }

    /**
     * Returns a clone, or null before any timestamp, so callers cannot change the stored one.
     */
    public Date b() {
        Date localDate = null;
        if (this.b != null) {
            localDate = (Date) this.b.clone();
        }
        return localDate;
    }

    public void a(Context localContext) {
        if (!c_3) {
            this.d.a(localContext);
            this.d.a(this);
            this.d.e();
            this.e = this.d.c();
            c_3 = true;
        }
    }

    @Override
    public void a(boolean inForeground) {
        // Only a change from background to foreground records a new time.
        if ((!this.e) && (inForeground)) {
            d();
        }
        this.e = inForeground;
    }

    // only a newer timestamp is taken and pushed to the active sessions
    public void d() {
        Date localDate = this.a.a();
        if ((this.b == null) || (localDate.after(this.b))) {
            this.b = localDate;
            c();
        }
    }
}
