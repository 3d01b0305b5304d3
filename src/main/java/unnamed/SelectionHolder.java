/*
 * Keeps the starting SelectionState in initial, while current starts equal to it and may later be
 * replaced.
 */
package unnamed;

public final class SelectionHolder {
    public SelectionState current;
    public final SelectionState initial;

    public SelectionHolder(SelectionState state) {
        this.initial = state;
        this.current = state;
    }
}
