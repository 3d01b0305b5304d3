/*
 * Evaluates template strings against an ObjectWrapper: text starting with "$" is one dotted path,
 * text starting with "[" is a comma-separated list of paths, and any other text is returned
 * unchanged. evaluate picks the form and hands the paths to resolvePaths. resolvePaths walks each
 * segment, using readWrapperField while the current value is an ObjectWrapper and findFieldValue
 * (map lookup or reflection) otherwise. Lookup failures in the two readers are logged and become
 * null, so a missing field yields null rather than an exception.
 */
package com.mbridge.msdk.config.component.common.express;

import android.text.TextUtils;

import com.mbridge.msdk.config.dynamic.binddata.wrapper.ObjectWrapper;
import com.mbridge.msdk.foundation.tools.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExpressionExecutor {
   // Resolves each dotted "$" path against the wrapper; a single path yields its value, several yield a list.
   private static Object resolvePaths(ObjectWrapper wrapper, String... paths) {
      if (paths.length == 0) {
         return null;
      } else {
         ArrayList results = new ArrayList();
         String[] pathArray = paths;
         int pathCount = paths.length;

         for(int i = 0; i < pathCount; ++i) {
            // Every "$" is stripped, not only the leading one, and the rest is split on dots:
            // "$user.name" gives the segments "user" and "name".
            String[] segments = pathArray[i].replace("$", "").split("\\.");
            // A path made only of dots splits into no segments and is skipped, so the result list
            // can be shorter than the number of paths.
            if (segments.length != 0) {
               Object current;
               // The first segment either names a field of the wrapper or names the wrapper itself
               // as root. In the second case a one-entry map from that segment to the wrapper is
               // built, so walking the first segment lands back on the wrapper. For example,
               // "$item.title" on a wrapper without an "item" field: the map yields the wrapper,
               // then "title" is read from it.
               if (wrapper.hasField(segments[0])) {
                  current = wrapper;
               } else {
                  HashMap rootMap = new HashMap();
                  current = rootMap;
                  rootMap.put(segments[0], wrapper);
               }

               int segmentCount = segments.length;

               for(int j = 0; j < segmentCount; ++j) {
                  String segment = segments[j];
                  // Each step picks its reader by the type of the value reached so far, so a path
                  // can pass from wrapper fields into plain maps or objects. Once a step yields
                  // null, every later step yields null too.
                  if (current instanceof ObjectWrapper) {
                     current = readWrapperField((ObjectWrapper)current, segment);
                  } else {
                     current = findFieldValue(current, segment);
                  }
               }

               // With a single path the value itself is returned, not a one-element list; if that
               // single path had no segments, the empty list is returned instead.
               if (paths.length == 1) {
                  return current;
               }

               results.add(current);
            }
         }

         return results;
      }
   }

   public static Object evaluate(String expression, ObjectWrapper wrapper) {
      if (TextUtils.isEmpty(expression)) {
         return null;
      } else if (!expression.startsWith("$") && !expression.startsWith("[")) {
         return expression;
      } else {
         String content;
         if (expression.startsWith("[")) {
            // The brackets are removed and the content is split on commas, so "[$a,$b]" resolves
            // as the two paths "a" and "b".
            content = expression.replaceAll("[\\[\\]]", "");
            if (content.split(",").length == 0) {
               return null;
            } else {
               // Spaces after commas are kept, so "[$a, $b]" looks up " b" with its leading space.
               return resolvePaths(wrapper, content.split(","));
            }
         } else if (expression.startsWith("$")) {
            return resolvePaths(wrapper, expression);
         } else {
            return null;
         }
      }
   }

   /**
    * Returns null both when the wrapper lacks the field and when getField throws; the exception is
    * only logged.
    */
   private static Object readWrapperField(ObjectWrapper wrapper, String name) {
      try {
         if (wrapper.hasField(name)) {
            return wrapper.getField((Object) name);
         }
      } catch (Exception e) {
         Logger.error("ExpressionExecutor", e.getMessage(), e);
      }

      return null;
   }

   /**
    * Reads a map entry by key, or else a field declared directly on the object's runtime class
    * through reflection, private fields included. Inherited fields are not found by
    * getDeclaredField, so they throw, are logged and give null.
    */
   private static Object findFieldValue(Object target, String name) {
      try {
         if (target instanceof Map) {
            return ((Map)target).get(name);
         } else if (target == null) {
            return null;
         } else {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
         }
      } catch (Exception e) {
         Logger.error("ExpressionExecutor", e.getMessage(), e);
         return null;
      }
   }
}
