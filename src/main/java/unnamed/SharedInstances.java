/*
 * Holds one ScopeRegistry, created when the class initializes and shared by every caller.
 */
package unnamed;

public abstract class SharedInstances {
  public static final ScopeRegistry instance = new ScopeRegistry();
}
