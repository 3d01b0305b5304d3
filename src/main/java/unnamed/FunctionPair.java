/*
 * Holds two UnaryCallback functions, first and second, which are set once at construction.
 */
package unnamed;

public final class FunctionPair {
    public final UnaryCallback first;
    public final UnaryCallback second;

    public FunctionPair(UnaryCallback first, UnaryCallback second) {
        this.first = first;
        this.second = second;
    }
}
