/*
 * Marker implementation exposed as one shared instance created at class load.
 */
package unnamed;

public final class SingletonHolderA implements Marker {
    public static final SingletonHolderA instance = new SingletonHolderA();
}
