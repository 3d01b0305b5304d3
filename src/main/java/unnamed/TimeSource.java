/*
 * Declares intrinsic width and height queries for a given size, measurement under long
 * constraints, and parent data.
 */
package unnamed;

public interface TimeSource {
    int minIntrinsicWidth(int size);

    int minIntrinsicHeight(int size);

    int maxIntrinsicWidth(int size);

    MeasuredItem measure(long constraints);

    Object getParentData();

    int maxIntrinsicHeight(int size);
}
