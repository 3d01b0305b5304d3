/*
 * Evaluates one key node and one value node, key first, and returns a new HashMap with that single
 * entry; a null key or value is stored as is, since HashMap accepts both.
 */
package com.mbridge.msdk.config.component.common.express.node;

import com.mbridge.msdk.config.component.common.express.EvalMode;
import com.mbridge.msdk.config.component.common.express.OperatorDispatcher;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.ObjectWrapper;

import java.util.HashMap;

public class MapNode extends ExpressionNode {
   ExpressionNode key;
   ExpressionNode value;

   public MapNode(ExpressionNode key, ExpressionNode value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public Object evaluate(OperatorDispatcher operatorDispatcher, EvalMode evalMode, ObjectWrapper root) {
      Object keyResult = this.key.evaluate(operatorDispatcher, evalMode, root);
      Object valueResult = this.value.evaluate(operatorDispatcher, evalMode, root);
      HashMap map = new HashMap();
      map.put(keyResult, valueResult);
      return map;
   }
}
