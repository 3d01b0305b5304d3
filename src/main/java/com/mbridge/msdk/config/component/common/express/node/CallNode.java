/*
 * Calls a named operation through OperatorDispatcher, passing the target's value and a list of
 * argument values. For a few names taken from StringLookup, the first argument is wrapped in a
 * LazyArgument holding the dispatcher, mode, node and root, so the operation itself decides
 * whether and when to evaluate it. All other arguments are evaluated in order up front.
 */
package com.mbridge.msdk.config.component.common.express.node;

import com.mbridge.msdk.config.component.common.express.EvalMode;
import com.mbridge.msdk.config.component.common.express.OperatorDispatcher;
import com.mbridge.msdk.config.component.common.express.operator.parts.LazyArgument;
import com.mbridge.msdk.config.component.common.util.StringLookup;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.ObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CallNode extends ExpressionNode {
   ExpressionNode target;
   String name;
   List<ExpressionNode> arguments;

   public CallNode(ExpressionNode target, String name, List<ExpressionNode> arguments) {
      this.target = target;
      this.name = name;
      this.arguments = arguments;
   }

   @Override
   public Object evaluate(OperatorDispatcher operatorDispatcher, EvalMode evalMode, ObjectWrapper root) {
      // A null argument list returns null without evaluating the target; an empty list is still
      // dispatched.
      if (this.arguments == null) {
         return null;
      } else {
         ArrayList values = new ArrayList();
         // For these operators the first argument is passed unevaluated
         if (Arrays.asList(StringLookup.get("876"), StringLookup.get("877"), StringLookup.get("878")).contains(this.name)) {
            // These names need at least one argument, because get(0) is read without a size check.
            values.add(new LazyArgument(operatorDispatcher, evalMode, this.arguments.get(0), root));

            for(int i = 1; i < this.arguments.size(); ++i) {
               values.add(this.arguments.get(i).evaluate(operatorDispatcher, evalMode, root));
            }
         } else {
            Iterator iterator = this.arguments.iterator();

            while(iterator.hasNext()) {
               values.add(((ExpressionNode)iterator.next()).evaluate(operatorDispatcher, evalMode, root));
            }
         }

         // The target is evaluated only after all eagerly evaluated arguments.
         return operatorDispatcher.dispatch(this.target.evaluate(operatorDispatcher, evalMode, root), values, this.name, root);
      }
   }
}
