/*
 * Holds a single SharedLock, created once when the class initializes and shared by every reader of
 * sharedLock.
 */
package unnamed;

public abstract class Defaults {

    public static final SharedLock sharedLock = new SharedLock();
}
