/*
 * Declares an index check and a float setter for implementers to supply.
 */
package unnamed;

public interface FloatSink {
    boolean accepts(int index);

    void setValue(float value);
}
