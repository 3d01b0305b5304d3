package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ReferenceFinder {
    public final String tag = StringFog.decrypt("", "");
    public final HashMap cache = new HashMap();

    /**
     * Searches for a target object within a given source object using two-phase strategy:
     * 1. Cache lookup for previously found patterns
     * 2. Full tree search if cache miss or validation fails
     */
    public final CallResult find(Object data, DepthLimit limit) {
        long startTime = System.currentTimeMillis();
        Class<?> type = data.getClass();
        FilterConfig config = limit.config;
        config.targetType = type;

        SearchState searchState = (SearchState) cache.get(config);

        // Phase 1: Cache lookup and validation
        if (searchState != null) {
            CallResult result = null;
            try {
                PropertyInvoker invoker = null;
                Object currentObj = data;
                Class<?> weakRefClass = WeakReference.class;

                // Apply cached access path
                List<Field> accessPath = (List<Field>) searchState.fieldPaths.get(0);
                for (Field field : accessPath) {
                    Object obj = null;
                    if (weakRefClass.isAssignableFrom(field.getType())) {
                        obj = ((WeakReference<?>) field.get(currentObj)).get();
                    } else {
                        obj = field.get(currentObj);
                    }
                    invoker = new PropertyInvoker(field, currentObj, invoker);
                    currentObj = obj;
                }

                result = searchFromLevel(invoker, searchState, 1);
            } catch (Exception e) {
                Logger3.reportException(tag, tag, StringFog.decrypt("", ""), e, null, false);
            }

            if (result != null) {
                // Validate cached result
                boolean valid = false;
                try {
                    valid = limit.matcher.matches(result);
                } catch (Exception ignored) {}

                if (valid) {
                    String duration = Logger2.build("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - startTime));
                    logResult(result, data, duration);
                    return result;
                }
            }

            Logger3.warn(tag, data + StringFog.decrypt("", ""));
            cache.remove(config);
        }

        // Phase 2: Full tree search
        Collector collector = new Collector(limit);
        CallResult result = searchObject(data, collector, 0, null);

        if (result != null) {
            String msg = Logger2.build("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - startTime).append(StringFog.decrypt("", "")).append(collector.visited.size()));
            logResult(result, data, msg);
            cache.put(config, collector.state);
        } else {
            String msg = Logger2.build("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - startTime).append(StringFog.decrypt("", "")).append(collector.visited.size()));
            logResult(null, data, msg);
        }

        return result;
    }

    // Traverses object graph from specified level using cached field paths
    public final CallResult searchFromLevel(CallResult parent, SearchState state, int level) {
        if (level >= state.fieldPaths.size()) {
            return parent;
        }

        List<Field> fieldPath = (List<Field>) state.fieldPaths.get(level);
        PropertyInvoker invoker = (PropertyInvoker) parent;
        Object currentObj = invoker.getValue();

        ArrayList<Object> children = toChildList(currentObj, true, true, true);
        if (children == null) {
            Logger3.warn(tag, StringFog.decrypt("", "") + currentObj.getClass());
            return null;
        }

        for (Object child : children) {
            try {
                // Recreate parent chain structure
                PropertyInvoker prevInvoker = null;
                if (currentObj != null) {
                    if (currentObj instanceof Collection) {
                        prevInvoker = new PropertyInvoker((Collection<?>) currentObj, child, invoker);
                    } else if (currentObj instanceof Map) {
                        prevInvoker = new PropertyInvoker((Map<?, ?>) currentObj, child, invoker);
                    } else if (currentObj.getClass().isArray()) {
                        prevInvoker = new PropertyInvoker(new ArrayList<>(Arrays.asList(currentObj)), child, invoker);
                    }
                }

                // Follow cached field path
                Object nextObj = child;
                PropertyInvoker currentInvoker = prevInvoker;
                for (Field field : fieldPath) {
                    Object obj = null;
                    if (WeakReference.class.isAssignableFrom(field.getType())) {
                        obj = ((WeakReference<?>) field.get(nextObj)).get();
                    } else {
                        obj = field.get(nextObj);
                    }
                    currentInvoker = new PropertyInvoker(field, nextObj, currentInvoker);
                    nextObj = obj;
                }

                if (currentInvoker != null) {
                    CallResult deeper = searchFromLevel(currentInvoker, state, level + 1);
                    if (deeper != null) {
                        return deeper;
                    }
                }
            } catch (Exception ignored) {
                // Silently skip invalid paths
            }
        }

        return null;
    }

    // Traverses object graph with collector state management
    public final CallResult searchObject(Object current, Collector collector, int depth, PropertyInvoker parent) {
        // Safety checks for null, cycles, and activity limits
        if (depth == collector.limit.config.maxDepth) return null;
        if (current == null) return null;
        if (collector.visited.contains(current)) return null;
        if (depth > 0 && current instanceof Activity) return null;

        collector.visited.add(current);

        try {
            Field[] fields = null;
            if (collector.limit.fieldFilter != null) {
                FieldSearcher searcher = ServiceLocator.getInstance().fieldSearcher;
                List filterTypes = collector.limit.fieldFilter.types;
                fields = searcher.getAllFields(current.getClass(), true, -1, filterTypes);
            } else {
                int superLimit = 0;
                Class<?> type = current.getClass();
                DepthLimit limit = collector.limit;

                if (DepthLimit.isWithin(depth, limit.config.fieldDepth)) {
                    superLimit = limit.config.superclassDepth;
                }

                fields = type.getDeclaredFields();

                int count = 0;
                while (type != null && count != superLimit) {
                    type = type.getSuperclass();
                    if (type != null) {
                        Field[] superFields = type.getDeclaredFields();
                        Field[] merged = new Field[fields.length + superFields.length];
                        System.arraycopy(fields, 0, merged, 0, fields.length);
                        System.arraycopy(superFields, 0, merged, fields.length, superFields.length);
                        fields = merged;
                    }
                    ++count;
                }
            }

            // Track field path in state
            SearchState state = collector.state;
            for (Field field : fields) {
                field.setAccessible(true);
                ((List) state.fieldPaths.get(state.currentIndex)).add(field);

                CallResult result = searchNode(new PropertyInvoker(field, current, parent), collector, depth);
                if (result != null && !collector.collectAll) {
                    return result;
                }

                ((List) state.fieldPaths.get(state.currentIndex)).remove(((List) state.fieldPaths.get(state.currentIndex)).lastIndexOf(field));
            }
        } catch (Throwable t) {
            Logger3.reportException(tag, tag, StringFog.decrypt("", ""), t, null, false);
        }

        return null;
    }

    // Processes individual object nodes in graph
    public final CallResult searchNode(PropertyInvoker invoker, Collector collector, int depth) {
        Object value = invoker.getValue();

        // Skip previously visited values
        if (collector.visited.contains(value) || collector.matchedValues.contains(value)) {
            return null;
        }

        // Check for match at valid depth
        if (DepthLimit.isWithin(depth, collector.limit.config.minDepth)) {
            boolean matches = false;
            try {
                matches = collector.limit.matcher.matches(invoker);
            } catch (Exception ignored) {}

            if (matches) {
                if (collector.collectAll) {
                    collector.matches.add(invoker);
                    collector.matchedValues.add(value);
                }
                return invoker;
            }
        }

        // Handle WeakReference unwrapping
        if (value instanceof WeakReference) {
            WeakReference<?> ref = (WeakReference<?>) value;
            if (ref.get() != null && DepthLimit.isWithin(depth, collector.limit.config.weakRefDepth)) {
                Object targetObj = ref.get();
                List<Class<?>> skipTypes = collector.limit.config.skipTypes;
                boolean selfReferential = targetObj != null ? ClassFilter.matchesPackageFilter(targetObj.getClass(), skipTypes) : false;

                if (selfReferential) {
                    return searchObject(ref.get(), collector, depth + 1, invoker);
                }
            }
        }

        CallResult result = null;
        List<Class<?>> skipTypes = collector.limit.config.skipTypes;
        boolean selfReferential = value != null ? ClassFilter.matchesPackageFilter(value.getClass(), skipTypes) : false;

        if (selfReferential) {
            result = searchObject(value, collector, depth + 1, invoker);
        } else {
            if (collector.limit.config.trackVisited && value != null) {
                collector.visited.add(value);
            }

            DepthLimit limit = collector.limit;
            int colLimit = DepthLimit.isWithin(depth, limit.config.collectionLimit) ? Integer.MAX_VALUE : 0;
            int mapLimitVal = DepthLimit.isWithin(depth, limit.config.mapLimit) ? Integer.MAX_VALUE : 0;
            int arrayLimitVal = DepthLimit.isWithin(depth, limit.config.arrayLimit) ? Integer.MAX_VALUE : 0;

            ArrayList<Object> children = toChildList(value, colLimit != 0, mapLimitVal != 0, arrayLimitVal != 0);

            SearchState state = collector.state;
            if (children != null) {
                for (Object child : children) {
                    PropertyInvoker newInvoker = null;
                    if (value != null) {
                        if (value instanceof Collection) {
                            newInvoker = new PropertyInvoker((Collection<?>) value, child, invoker);
                        } else if (value instanceof Map) {
                            newInvoker = new PropertyInvoker((Map<?, ?>) value, child, invoker);
                        } else if (value.getClass().isArray()) {
                            newInvoker = new PropertyInvoker(new ArrayList<>(Arrays.asList(value)), child, invoker);
                        }
                    }

                    state.currentIndex++;
                    state.fieldPaths.add(state.currentIndex, new ArrayList<>());

                    result = searchNode(newInvoker, collector, depth);
                    if (result != null && !collector.collectAll) {
                        return result;
                    }

                    state.fieldPaths.remove(state.currentIndex);
                    state.currentIndex--;
                }
            }
        }

        return result;
    }

    // Converts supported container types to ArrayList
    public static ArrayList<Object> toChildList(Object container, boolean collections, boolean maps, boolean arrays) {
        ArrayList<Object> children = null;
        if (container != null) {
            if (container instanceof Collection && collections) {
                children = new ArrayList<>((Collection<?>) container);
            } else if (container.getClass().isArray() && arrays) {
                children = new ArrayList<>();
                for (int i = 0; i < Array.getLength(container); i++) {
                    children.add(Array.get(container, i));
                }
            } else if (container instanceof Map && maps) {
                Map<?, ?> map = (Map<?, ?>) container;
                children = new ArrayList<>(map.values());
                children.addAll(map.keySet());
            }
        }
        return children;
    }

    public static String findStringField(Object sourceObject, Class cls, String pattern) {
        if (cls == null || cls.equals(Object.class)) {
            return null;
        }
        ArrayList stringFields = new ArrayList();
        for (Field field : cls.getDeclaredFields()) {
            if (field.getType().equals(String.class)) {
                stringFields.add(field);
            }
        }
        for (Field stringField : (Field[]) stringFields.toArray(new Field[0])) {
            stringField.setAccessible(true);
            try {
                String value = (String) stringField.get(sourceObject);
                if (value != null && Pattern.compile(pattern).matcher(value).matches()) {
                    return value;
                }
            } catch (Exception ignored) {
            }
        }
        return findStringField(sourceObject, cls.getSuperclass(), pattern);
    }

    public final void logResult(CallResult result, Object source, String searchInfo) {
        String tag = this.tag;
        if (result == null) {
            Logger3.debug(tag, source + StringFog.decrypt("", "") + searchInfo);
        } else {
            Logger3.debug(tag, StringBuilderHelper.append("SXg=\n", "c1g/ezDMNlg=\n", new StringBuilder().append(source), searchInfo).append(StringFog.decrypt("", "")).append(((PropertyInvoker) result).getValue()).toString());
        }
    }
}
