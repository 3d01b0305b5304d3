/*
 * Marker interface extending BaseListener without adding any methods.
 */
package unnamed;

public interface ConsentListener extends BaseListener {}
