/*
 * Drawing context exposing a canvas, a size held as a long, and the layout direction.
 */
package unnamed;

public interface LayoutScope {
    public abstract DrawCanvas getCanvas();
     long getSize();
    public abstract LayoutDirectionKind getLayoutDirection();
}
