/*
 * Declares float width and height getters and a hasValue check.
 */
package unnamed;

public interface SizeProvider {
    float getHeight();

    float getWidth();

    boolean hasValue();
}
