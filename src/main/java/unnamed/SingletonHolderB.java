/*
 * Class with no state whose shared instance is created when it loads.
 */
package unnamed;

public final class SingletonHolderB {
    public static final SingletonHolderB instance = new SingletonHolderB();
}
