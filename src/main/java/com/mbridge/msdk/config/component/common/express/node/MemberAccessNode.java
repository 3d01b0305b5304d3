/*
 * Resolves a member access on a target. In normal mode the key is read from the target value: an
 * ObjectWrapper through getField, a Map through get, and anything else gives null. In ASSIGNMENT
 * mode it builds a VariableReference one level deeper, so a chain like "$a.b" names field "b" on
 * the value held in "a".
 */
package com.mbridge.msdk.config.component.common.express.node;

import com.mbridge.msdk.config.component.common.express.EvalMode;
import com.mbridge.msdk.config.component.common.express.OperatorDispatcher;
import com.mbridge.msdk.config.component.common.express.entities.VariableReference;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.ObjectWrapper;

import java.util.Map;

public class MemberAccessNode extends ExpressionNode {
   ExpressionNode target;

   String key;

   public MemberAccessNode(ExpressionNode target, String key) {
      this.target = target;
      this.key = key;
   }

   @Override
   public Object evaluate(OperatorDispatcher operatorDispatcher, EvalMode evalMode, ObjectWrapper root) {
      Object result;
      if (evalMode == EvalMode.ASSIGNMENT) {
         VariableReference reference = new VariableReference();
         result = this.target.evaluate(operatorDispatcher, evalMode, root);
         // The target must have produced a VariableReference whose owner is an ObjectWrapper;
         // otherwise the casts throw, and this method does not catch it. For example, "$a" gives
         // owner root and name "a", so the new reference's owner is root.getField("a") and its
         // name is the key.
         VariableReference parent = (VariableReference)result;
         reference.setOwner(((ObjectWrapper)parent.getOwner()).getField((Object) parent.getName()));
         reference.setName(this.key);
         result = reference;
      } else {
         result = this.target.evaluate(operatorDispatcher, evalMode, root);
         if (result instanceof ObjectWrapper) {
            return ((ObjectWrapper)result).getField((Object) this.key);
         }

         if (result instanceof Map) {
            return ((Map)result).get(this.key);
         }

         result = null;
      }

      return result;
   }
}
