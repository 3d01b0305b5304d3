/*
 * Publishes focus semantics for the view hosting this node: whether the node is attached with a
 * focusable view, and bounds computed from the focused view and the host.
 */
package unnamed;

import android.view.View;

public final class FocusSemanticsNode extends ModifierNode implements SemanticsModifier {
    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        View view = NodeUtils.requireView(this);
        receiver.setFocused(node.attached && NodeUtils.requireView(this).hasFocusable());
        View findFocus = view.findFocus();
        // No bounds are set when nothing in the host view holds focus.
        if (findFocus != null) {
            receiver.setFocusBounds(FocusRectUtils.computeBounds(findFocus, view));
        }
    }
}
