/*
 * Abstract base that declares BaseContract and adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseType implements BaseContract {
}
