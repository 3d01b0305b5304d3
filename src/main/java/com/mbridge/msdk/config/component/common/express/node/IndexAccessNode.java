/*
 * Reads one element by position from an array of any element type or from a List, with the index
 * given as decimal text. Out-of-range indexes, unsupported target types and any exception all give
 * null.
 */
package com.mbridge.msdk.config.component.common.express.node;

import android.text.TextUtils;

import com.mbridge.msdk.config.component.common.express.EvalMode;
import com.mbridge.msdk.config.component.common.express.OperatorDispatcher;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.ObjectWrapper;

import java.util.List;

import unnamed.LogHelper;

public class IndexAccessNode extends ExpressionNode {
   ExpressionNode target;
   ExpressionNode index;


   public IndexAccessNode(ExpressionNode target, ExpressionNode index) {
      this.target = target;
      this.index = index;
   }

   @Override
   public Object evaluate(OperatorDispatcher operatorDispatcher, EvalMode evalMode, ObjectWrapper root) {
      try {
         Object target = this.target.evaluate(operatorDispatcher, evalMode, root);
         // The index node must yield a String; any other type throws ClassCastException, which the
         // catch turns into a logged null.
         String index = (String)this.index.evaluate(operatorDispatcher, evalMode, root);
         // A null target or an empty index returns null before any parsing.
         if (target == null || TextUtils.isEmpty(index)) {
            return null;
         }
         // Non-numeric text such as "x" throws NumberFormatException, handled by the same catch.
         int idx = Integer.parseInt(index);
         if (target instanceof Object[]) {
            // Only the upper bound is checked. For length 3, "3" gives null directly, while "-1"
            // passes the check; the resulting ArrayIndexOutOfBoundsException is caught, so it also
            // ends as null.
            if (idx < ((Object[]) target).length) {
               return ((Object[]) target)[idx];
            }
            return null;
         }
         if (target instanceof int[]) {
            if (idx < ((int[]) target).length) {
               // Primitive elements are autoboxed, so an int comes back as an Integer.
               return ((int[]) target)[idx];
            }
            return null;
         }
         if (target instanceof long[]) {
            if (idx < ((long[]) target).length) {
               return ((long[]) target)[idx];
            }
            return null;
         }
         if (target instanceof double[]) {
            if (idx < ((double[]) target).length) {
               return ((double[]) target)[idx];
            }
            return null;
         }
         if (target instanceof float[]) {
            if (idx < ((float[]) target).length) {
               return ((float[]) target)[idx];
            }
            return null;
         }
         if (target instanceof boolean[]) {
            if (idx < ((boolean[]) target).length) {
               return ((boolean[]) target)[idx];
            }
            return null;
         }
         if (target instanceof char[]) {
            if (idx < ((char[]) target).length) {
               return ((char[]) target)[idx];
            }
            return null;
         }
         if (target instanceof byte[]) {
            if (idx < ((byte[]) target).length) {
               return ((byte[]) target)[idx];
            }
            return null;
         }
         if (target instanceof short[]) {
            if (idx < ((short[]) target).length) {
               return ((short[]) target)[idx];
            }
            return null;
         }
         if (target instanceof List) {
            if (idx < ((List) target).size()) {
               return ((List) target).get(idx);
            }
            return null;
         }
         // Any other target type, such as a Map or a String, has no indexed access here and gives
         // null.
         return null;
      } catch (Exception e) {
         LogHelper.logError(e, new StringBuilder("IndexAccessNode error: "), "IndexAccessNode");
      }
      return null;
   }
}
