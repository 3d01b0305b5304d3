/*
 * Converts MeshData into what an OpenGL draw call needs: float buffers for vertex and texture
 * coordinates, a vertex count, and a primitive type. The two constructors compute the same values;
 * they differ only in which helper builds the buffers.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class MeshBuffers {
    public final int vertexCount;
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public final int drawMode;

    public MeshBuffers(MeshData data) {
        float[] vertices = data.vertices;
        // Three floats per vertex, with integer division dropping any remainder; for example, 9
        // floats give 3 vertices and 10 also give 3.
        vertexCount = vertices.length / 3;
        this.vertexBuffer = DrawingUtils.floatBufferOf(vertices);
        this.textureBuffer = DrawingUtils.floatBufferOf(data.textureCoords);
        // Maps the mesh mode to an OpenGL primitive type.
        int mode = data.mode;
        // Mode 1 gives 5 (GL_TRIANGLE_STRIP), mode 2 gives 6 (GL_TRIANGLE_FAN), and any other
        // mode, 0 included, gives 4 (GL_TRIANGLES).
        if (mode != 1) {
            if (mode != 2) {
                drawMode = 4;
                return;
            }
            drawMode = 6;
            return;
        }
        drawMode = 5;
    }

    /**
     * Same count and mode mapping as the other constructor, but the buffers come from
     * GraphicsUtils.wrapFloats; the boolean only selects this overload.
     */
    public MeshBuffers(MeshData data, boolean wrapped) {
        float[] vertices = data.vertices;
        vertexCount = vertices.length / 3;
        this.vertexBuffer = GraphicsUtils.wrapFloats(vertices);
        this.textureBuffer = GraphicsUtils.wrapFloats(data.textureCoords);
        int mode = data.mode;
        if (mode != 1) {
            if (mode != 2) {
                drawMode = 4;
                return;
            }
            drawMode = 6;
            return;
        }
        drawMode = 5;
    }
}
