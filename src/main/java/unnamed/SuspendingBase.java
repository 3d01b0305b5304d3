/*
 * Empty abstract subclass of BaseComponent that adds no members.
 */
package unnamed;

public abstract class SuspendingBase extends BaseComponent {
}
