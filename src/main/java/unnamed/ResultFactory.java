/*
 * Single-method contract that turns a SelectionState into a TransformResult.
 */
package unnamed;

public interface ResultFactory {
    TransformResult createResult(SelectionState state);
}
