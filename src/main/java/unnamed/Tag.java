/*
 * Declares Tag as a sub-interface of BaseTag that adds no members.
 */
package unnamed;

public interface Tag extends BaseTag {}
