/*
 * Callback set whose defaults report not collapsed, no back handling and dismissible; implementers
 * must supply bind.
 */
package unnamed;

public interface VisibilityCallbacks extends BaseCallbacks {

    default boolean isCollapsed() {
        return false;
    }

    default boolean shouldHandleBack() {
        return false;
    }

    default boolean isDismissible() {
        return true;
    }

    void bind(VisibilityTarget target);
}
