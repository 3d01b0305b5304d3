/*
 * Applies an assignment operator. The target is evaluated in ASSIGNMENT mode, so it yields a
 * reference instead of a value, while the right-hand side is evaluated in the caller's mode. Both
 * then go to OperatorDispatcher.dispatch with the operator string, the value being the only
 * argument.
 */
package com.mbridge.msdk.config.component.common.express.node;

import com.mbridge.msdk.config.component.common.express.EvalMode;
import com.mbridge.msdk.config.component.common.express.OperatorDispatcher;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.ObjectWrapper;

import java.util.ArrayList;
import java.util.Set;

public class AssignmentNode extends ExpressionNode {
   private static final Set<String> ASSIGNMENT_OPERATORS = Set.of("=", "+=", "-=", "*=", "/=", "%=");
   String operator;
   ExpressionNode target;
   ExpressionNode value;

   public AssignmentNode(String operator, ExpressionNode target, ExpressionNode value) {
      this.operator = operator;
      this.target = target;
      this.value = value;
   }

   @Override
   public Object evaluate(OperatorDispatcher operatorDispatcher, EvalMode evalMode, ObjectWrapper root) {
      // The target is evaluated before the value, so its side effects come first.
      Object targetResult = this.target.evaluate(operatorDispatcher, EvalMode.ASSIGNMENT, root);
      Object valueResult = this.value.evaluate(operatorDispatcher, evalMode, root);
      ArrayList arguments = new ArrayList();
      arguments.add(valueResult);
      return operatorDispatcher.dispatch(targetResult, arguments, this.operator, root);
   }
}
