/*
 * Class with no state whose shared instance is created when it loads.
 */
package unnamed;

public final class SingletonHolderC {
    public static final SingletonHolderC instance = new SingletonHolderC();
}
