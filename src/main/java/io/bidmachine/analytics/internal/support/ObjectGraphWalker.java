/*
 * Searches an object graph breadth-first from a root and returns every reached object that the
 * predicate accepts, paired in a NamedIcon with a path of field names. The walk follows map
 * values, iterable and array elements, and reflected instance fields supplied by ReflectionCache.
 * An identity map marks objects as they are queued, so cycles and shared references are visited
 * once. Depth, total results and items taken per container are bounded by the three limits.
 * Children whose class name starts with java.lang. or kotlin. are skipped, although the root
 * itself is still tested.
 */
package io.bidmachine.analytics.internal.support;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArrayQueue;
import unnamed.ArraySequences;
import unnamed.CoroutineScopeMarker;
import unnamed.DefaultConstructorMarker;
import unnamed.EmptyList;
import unnamed.FilteredIterator;
import unnamed.FilteredSequence;
import unnamed.IterableSequence;
import unnamed.ListUtils;
import unnamed.NamedIcon;
import unnamed.Sequences;
import unnamed.StringPrefixes;
import unnamed.Triple;

public final class ObjectGraphWalker {
    public static final Companion Companion = new Companion(null);
    /**
     * Provides the per-class field lists for plain objects; it can be shared with other users of
     * the same cache.
     */
    private final ReflectionCache reflection;
    /**
     * Depth of the root is 0; objects at this depth are tested by the predicate but not expanded.
     */
    private final int maxDepth;
    /**
     * Upper bound on the returned list; the loop stops as soon as it is reached.
     */
    private final int maxResults;
    /**
     * Number of values taken from each map, iterable or array before null values are dropped.
     */
    private final int maxItems;

    /**
     * Mask bits select defaults: 1 gives a new ReflectionCache, 2 a maxDepth of 10, 4 a maxResults
     * of 1000, 8 a maxItems of 32; e.g. mask 6 keeps the given cache and maxItems but uses depth
     * 10 and 1000 results.
     */
    public ObjectGraphWalker(ReflectionCache reflectionCache, int maxDepth, int maxResults, int maxItems, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new ReflectionCache() : reflectionCache, (mask & 2) != 0 ? 10 : maxDepth, (mask & 4) != 0 ? 1000 : maxResults, (mask & 8) != 0 ? 32 : maxItems);
    }

    public ObjectGraphWalker(ReflectionCache reflectionCache, int maxDepth, int maxResults, int maxItems) {
        this.reflection = reflectionCache;
        this.maxDepth = maxDepth;
        this.maxResults = maxResults;
        this.maxItems = maxItems;
    }

    public static final ReflectionCache access$getReflection$p(ObjectGraphWalker walker) {
        return walker.reflection;
    }

    public static final boolean access$isPlatformClass(ObjectGraphWalker walker, Object value) {
        return walker.isPlatformClass(value);
    }

    public static final int access$getMaxItems$p(ObjectGraphWalker walker) {
        return walker.maxItems;
    }

    /**
     * Breadth-first walk over the object graph that collects every value accepted by the predicate
     * together with its field path, joined by the separator.
     */
    public final List collectMatches(Object root, String separator, CoroutineScopeMarker predicate) {
        // A null root yields an empty list without touching the cache.
        if (root == null) {
            return EmptyList.INSTANCE;
        }
        IdentityHashMap identityHashMap = new IdentityHashMap();
        ArrayList arrayList = new ArrayList();
        ArrayQueue queue = new ArrayQueue();
        // Queue entries are (object, depth, path); the root's path is the empty string, which lets
        // its fields get bare names with no leading separator.
        queue.addLast(new Triple(root, 0, ""));
        identityHashMap.put(root, Boolean.TRUE);
        // Each pass adds at most one result, so the list never grows past maxResults.
        while (!queue.isEmpty() && arrayList.size() < this.maxResults) {
            // Any Throwable while handling one node, whether from the predicate, a container
            // iterator or reflection, abandons that node's remaining children; the node has
            // already been removed, so the loop goes on with the next entry.
            try {
                Triple triple = (Triple) queue.removeFirst();
                Object current = triple.first;
                int intValue = ((Number) triple.second).intValue();
                String path = (String) triple.third;
                if (((Boolean) predicate.invoke(current)).booleanValue()) {
                    arrayList.add(new NamedIcon(current, path));
                }
                if (intValue >= this.maxDepth) {
                    continue;
                }
                if (current instanceof Map) {
                    // The first maxItems values are taken before nulls are dropped, so nulls count
                    // toward the limit; with maxItems 32 and 32 leading null values nothing is
                    // queued. Map keys are never followed. Container children get a null path, and
                    // that null passes on to all their descendants.
                    for (Object next : Sequences.toList(Sequences.filterNotNull(Sequences.take(ListUtils.asSequence(((Map) current).values()), this.maxItems)))) {
                        // IdentityHashMap.put returns null only on the first sight of an object,
                        // so this one call both tests and marks it as visited; equal but distinct
                        // objects are each visited.
                        if (!isPlatformClass(next) && identityHashMap.put(next, Boolean.TRUE) == null) {
                            queue.addLast(new Triple(next, intValue + 1, null));
                        }
                    }
                    continue;
                }
                // Map is checked before Iterable, so a map that is also iterable is expanded by
                // its values only.
                if (current instanceof Iterable) {
                    for (Object next2 : Sequences.toList(Sequences.filterNotNull(Sequences.take(new IterableSequence((Iterable) current, 1), this.maxItems)))) {
                        if (!isPlatformClass(next2) && identityHashMap.put(next2, Boolean.TRUE) == null) {
                            queue.addLast(new Triple(next2, intValue + 1, null));
                        }
                    }
                    continue;
                }
                if (current instanceof Object[]) {
                    FilteredSequence items = Sequences.filterNotNull(Sequences.take(ArraySequences.asSequence((Object[]) current), this.maxItems));
                    FilteredIterator iterator = new FilteredIterator(items);
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (!isPlatformClass(element) && identityHashMap.put(element, Boolean.TRUE) == null) {
                            queue.addLast(new Triple(element, intValue + 1, null));
                        }
                    }
                    continue;
                }
                // These are the instance fields of reference type (excluding enums and String)
                // declared by the class and its superclasses below Object.
                for (Field field : this.reflection.getCachedFields(current.getClass())) {
                    Object fieldValue;
                    try {
                        // A field that cannot be read is treated as null and therefore not
                        // followed.
                        fieldValue = field.get(current);
                    } catch (Throwable th) {
                        fieldValue = null;
                    }
                    if (fieldValue != null && !isPlatformClass(fieldValue) && identityHashMap.put(fieldValue, Boolean.TRUE) == null) {
                        String childPath;
                        // Path rule: a null path stays null, the root's children get the bare
                        // field name, and deeper fields are joined with the separator; e.g.
                        // separator "." with root field "config" whose field is "url" gives
                        // "config.url".
                        if (path == null) {
                            childPath = null;
                        } else if (path.equals("")) {
                            childPath = field.getName();
                        } else {
                            childPath = String.valueOf(path) + separator + field.getName();
                        }
                        queue.addLast(new Triple(fieldValue, intValue + 1, childPath));
                    }
                }
            } catch (Throwable th2) {
            }
        }
        return arrayList;
    }

    /**
     * Matches on the runtime class name, so boxed numbers and strings are excluded while
     * collections from other packages such as java.util are still expanded.
     */
    private final boolean isPlatformClass(Object value) {
        String name = value.getClass().getName();
        if (StringPrefixes.startsWith(name, "java.lang.", false) || StringPrefixes.startsWith(name, "kotlin.", false)) {
            return true;
        }
        return false;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
