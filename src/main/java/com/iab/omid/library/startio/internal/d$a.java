/*
 * Receives the app's new foreground state from the lifecycle tracker.
 */
package com.iab.omid.library.startio.internal;

public interface d$a {
    void a(boolean foreground);
}
