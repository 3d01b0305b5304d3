/*
 * Every instance points at the same LazyTable, built once from w85.p when the class initializes.
 */
package unnamed;

public final class StateHolder {
  public static final LazyTable sharedState = SharedHelpers.buildPrintConfig(w85.p);
  public final LazyTable state;

  public StateHolder() {
    this.state = sharedState;
  }
}
