/*
 * Singleton that holds the application context of whatever context it is given, or null when given
 * null.
 */
package com.iab.omid.library.startio.internal;

import android.content.Context;

public class g {

    private Context a;

    private static g b = new g();

    public void a(Context context) {
        a = (context != null) ? context.getApplicationContext() : null;
    }

    public Context a() {
        return a;
    }

    private g() {

    }

    public static g b() {
        return b;
    }

}
