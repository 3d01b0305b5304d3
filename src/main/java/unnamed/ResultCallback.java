/*
 * Callback interface receiving one ra5 result through onResult.
 */
package unnamed;

public interface ResultCallback {
  void onResult(ra5 result);
}
