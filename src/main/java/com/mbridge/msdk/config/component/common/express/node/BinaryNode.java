/*
 * Evaluates a two-operand operator by dispatching the left result with the right result as the
 * only argument. In ASSIGNMENT mode it instead expects the left side to be a VariableReference. It
 * applies the operator to that reference and returns a new reference with the same name whose
 * owner is the dispatch result, so an enclosing assignment can keep writing through it.
 */
package com.mbridge.msdk.config.component.common.express.node;

import com.mbridge.msdk.config.component.common.express.EvalMode;
import com.mbridge.msdk.config.component.common.express.OperatorDispatcher;
import com.mbridge.msdk.config.component.common.express.entities.VariableReference;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.ObjectWrapper;

import java.util.ArrayList;

public class BinaryNode extends ExpressionNode {
   String operator;
   ExpressionNode left;
   ExpressionNode right;

   public BinaryNode(String operator, ExpressionNode left, ExpressionNode right) {
      this.operator = operator;
      this.left = left;
      this.right = right;
   }

   @Override
   public Object evaluate(OperatorDispatcher operatorDispatcher, EvalMode evalMode, ObjectWrapper root) {
      // Both sides are always evaluated, left before right, before the mode is checked.
      Object evaluate = this.left.evaluate(operatorDispatcher, evalMode, root);
      Object rightResult = this.right.evaluate(operatorDispatcher, evalMode, root);
      if (evalMode == EvalMode.ASSIGNMENT) {
         VariableReference result = new VariableReference();
         if (evaluate instanceof VariableReference) {
            VariableReference reference = (VariableReference)evaluate;
            String name = reference.getName();
            ArrayList arguments = new ArrayList();
            arguments.add(rightResult);
            rightResult = operatorDispatcher.dispatch(reference, arguments, this.operator, root);
            result.setName(name);
            result.setOwner(rightResult);
            evaluate = result;
         } else {
            // A left side that is not a reference cannot be assigned through, so the result is
            // null.
            evaluate = null;
         }

         return evaluate;
      } else {
         ArrayList arguments = new ArrayList();
         arguments.add(rightResult);
         return operatorDispatcher.dispatch(evaluate, arguments, this.operator, root);
      }
   }
}
