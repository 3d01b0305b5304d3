/*
 * Builds a new ArrayList holding each item's evaluated value in item order, one entry per item
 * with null results kept, so an empty item list gives an empty list.
 */
package com.mbridge.msdk.config.component.common.express.node;

import com.mbridge.msdk.config.component.common.express.EvalMode;
import com.mbridge.msdk.config.component.common.express.OperatorDispatcher;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.ObjectWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListNode extends ExpressionNode {
   List<ExpressionNode> items;

   public ListNode(List<ExpressionNode> items) {
      this.items = items;
   }

   @Override
   public Object evaluate(OperatorDispatcher operatorDispatcher, EvalMode evalMode, ObjectWrapper root) {
      ArrayList results = new ArrayList();
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         // Every item is evaluated with the same mode and root as this node.
         results.add(((ExpressionNode)iterator.next()).evaluate(operatorDispatcher, evalMode, root));
      }

      return results;
   }
}
