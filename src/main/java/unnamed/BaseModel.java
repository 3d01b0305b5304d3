/*
 * An abstract subtype of StateHolder that declares no members of its own.
 */
package unnamed;

public abstract class BaseModel extends StateHolder {}
