/*
 * Draws a group of shadow operations as one. draw forwards to each child in list order, passing
 * the group's own matrix instead of the caller's, together with the same painter, int and canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class ShadowGroup extends ShadowOperation {
    public final ArrayList children;
    public final Matrix matrix;

    public ShadowGroup(ArrayList children, Matrix matrix) {
        super();
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas) {
        ArrayList children = this.children;
        int size = children.size();
        int i1 = 0;
        while (i1 < size) {
            Object o = children.get(i1);
            i1++;
            ((ShadowOperation) o).draw(this.matrix, shadowPainter, i, canvas);
        }
    }
}
