/*
 * Turns a leaf token into a value: "$" paths are resolved against the root through
 * ExpressionExecutor.evaluate, quoted text is unquoted, and other text is returned literally. In
 * ASSIGNMENT mode it returns a VariableReference naming a variable on the root instead of the
 * value.
 */
package com.mbridge.msdk.config.component.common.express.node;

import com.mbridge.msdk.config.component.common.express.EvalMode;
import com.mbridge.msdk.config.component.common.express.ExpressionExecutor;
import com.mbridge.msdk.config.component.common.express.OperatorDispatcher;
import com.mbridge.msdk.config.component.common.express.entities.VariableReference;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.ObjectWrapper;

import unnamed.HashCombiner;

public class ValueNode extends ExpressionNode {
    String text;

    public ValueNode(String text) {
        this.text = text;
    }

    @Override
    public Object evaluate(OperatorDispatcher operatorDispatcher, EvalMode evalMode, ObjectWrapper root) {
        Object value;
        if (this.text.startsWith("$")) {
            value = ExpressionExecutor.evaluate(this.text, root);
        } else {
            // Text that starts with a backslash and ends with backslash-quote loses its first
            // character and last two, then gets a quote appended: the six characters \abc\" become
            // abc".
            if (this.text.startsWith("\\") && this.text.endsWith("\\\"")) {
                value = this.text.substring(1, this.text.length() - 2).concat("\"");
            } else if (this.text.startsWith("\"") && this.text.endsWith("\"")) {
                value = HashCombiner.stripEnds(1, 1, this.text);
            } else {
                value = this.text;
            }

        }

        // The value computed above is still evaluated, then discarded. The reference name is the
        // text minus its first character, so "$count" names "count".
        if (evalMode == EvalMode.ASSIGNMENT) {
            VariableReference reference = new VariableReference();
            value = reference;
            reference.setOwner(root);
            reference.setName(this.text.substring(1));
        }

        return value;
    }
}
