/*
 * Memoizes reflective lookups in concurrent maps: classes by name, methods by owner, name and
 * parameter types, fields by owner, name and static-ness, per-class reference fields, and
 * per-class interface sets. Misses are cached too, as NotFound or an empty array or set, so a
 * failed lookup is never retried for the same key. Each cache is filled with putIfAbsent, so when
 * threads race, the first stored value wins and every caller returns that one. callMethod and
 * callStaticMethod resolve through the method cache and turn any lookup or invocation failure into
 * null. Cached Field and Method objects are made accessible once and then shared.
 */
package io.bidmachine.analytics.internal.support;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ArraySequences;
import unnamed.BaseLambda;
import unnamed.CollectionsKt;
import unnamed.CoroutineScopeMarker;
import unnamed.EmptyList;
import unnamed.EmptySet;
import unnamed.ErrorResult;
import unnamed.FilteredSequence;
import unnamed.FlatMappedSequence;
import unnamed.LambdaAdapter;
import unnamed.LazySequence;
import unnamed.MappedSequence;
import unnamed.NamedIcon;
import unnamed.Objects2;
import unnamed.PrefixSequence;
import unnamed.SequenceIterators;
import unnamed.Sequences;
import unnamed.StringUtils;
import unnamed.Unit;

public final class ReflectionCache {
    /**
     * Maps a class name to its Class, or to NotFound when loading failed.
     */
    private final ConcurrentHashMap classesByName = new ConcurrentHashMap();

    /**
     * Maps a MethodKey to the resolved Method, or to NotFound.
     */
    private final ConcurrentHashMap methodCache = new ConcurrentHashMap();

    /**
     * Maps a class to its collected reference fields; an empty array also stands for a failed
     * collection.
     */
    private final ConcurrentHashMap declaredFieldsCache = new ConcurrentHashMap();

    /**
     * Maps a FieldKey to the resolved Field, or to NotFound.
     */
    private final ConcurrentHashMap fieldCache = new ConcurrentHashMap();

    /**
     * Maps a class to the set of interfaces built by getCachedHierarchy.
     */
    private final ConcurrentHashMap superclassesCache = new ConcurrentHashMap();

    /** Cached marker for a lookup that found nothing. */
    public static final class NotFound {
        /**
         * ConcurrentHashMap cannot hold null values, so this single object stands for a cached
         * miss; each getter maps it back to null with an instanceof check.
         */
        public static final NotFound INSTANCE = new NotFound();

        private NotFound() {
        }
    }

    /**
     * Each args entry pairs a parameter Class (first) with the argument value (second); the lookup
     * uses those declared types rather than the runtime types of the values, e.g. calling
     * foo(CharSequence) with a String needs the pair (CharSequence.class, "x"). A null result can
     * mean not found, a thrown invocation, a void method or a real null return.
     */
    public final Object callMethod(Object target, String name, final List args) {
        Object invokeResult;
        // Resolution starts from the target's runtime class; a null target throws
        // NullPointerException here, outside any try block.
        final Class<?> cls = target.getClass();
        final ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(args, 10));
        Iterator iterator = args.iterator();
        while (iterator.hasNext()) {
            Object first = ((NamedIcon) iterator.next()).first;
            arrayList.add((Class) first);
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(args, 10));
        Iterator it = args.iterator();
        while (it.hasNext()) {
            Object second = ((NamedIcon) it.next()).second;
            arrayList2.add(second);
        }
        Object[] array = arrayList2.toArray(new Object[0]);
        Method findCachedMethod = findCachedMethod(cls, name, arrayList);
        if (findCachedMethod == null) {
            return null;
        }
        try {
            invokeResult = findCachedMethod.invoke(target, Arrays.copyOf(array, array.length));
        } catch (Throwable th) {
            invokeResult = null;
        }
        return invokeResult;
    }

    /**
     * Mask bit 4 means args were omitted, which selects the no-argument overload.
     */
    public static Object callMethod$default(ReflectionCache reflectionCache, Object target, String name, List list, int mask, Object marker) {
        if ((mask & 4) != 0) {
            list = EmptyList.INSTANCE;
        }
        return reflectionCache.callMethod(target, name, list);
    }

    /**
     * Lets HierarchyLookup and HierarchyBuilder reach the private typeHierarchyOf.
     */
    public static final LazySequence access$typeHierarchyOf(ReflectionCache reflectionCache, Class<?> cls) {
        return reflectionCache.typeHierarchyOf(cls);
    }

    /** Non-static, non-primitive, non-enum, non-String fields of the class and its superclasses, made accessible. */
    public final Field[] getCachedFields(final Class<?> cls) {
        // Builds the chain of the class and its superclasses up to but excluding Object, flattens
        // each class's declared fields with subclass fields first, keeps the instance fields of
        // reference type other than enums and String, and passes each one through FieldAccessor to
        // make it accessible.
        Object result;
        ConcurrentHashMap concurrentHashMap = declaredFieldsCache;
        Field[] array = (Field[]) concurrentHashMap.get(cls);
        if (array == null) {
            try {
                LazySequence map = Sequences.generate(SuperclassMapper.INSTANCE, cls);
                NotObjectFilter filter = NotObjectFilter.INSTANCE;
                PrefixSequence personFlow = new PrefixSequence(map, filter);
                DeclaredFieldsMapper fields = DeclaredFieldsMapper.INSTANCE;
                FlatMappedSequence flatMap = new FlatMappedSequence(personFlow, fields, SequenceIterators.ITERATOR);
                NonStaticFieldFilter staticFilter = NonStaticFieldFilter.INSTANCE;
                FilteredSequence nonStaticFields = new FilteredSequence(flatMap, true, staticFilter);
                CoroutineScopeMarker filter4 = ReferenceFieldFilter.INSTANCE;
                FilteredSequence referenceFields = new FilteredSequence(nonStaticFields, true, filter4);
                FieldAccessor fieldAccessor = new FieldAccessor();
                LambdaAdapter transform = new LambdaAdapter(24, fieldAccessor);
                MappedSequence accessibleFields = new MappedSequence(referenceFields, transform);
                List list = Sequences.toList(accessibleFields);
                result = list.toArray(new Field[0]);
            } catch (Throwable th) {
                result = new ErrorResult(th);
            }
            // A failure anywhere in the collection is cached as an empty array, so that class is
            // never walked again and is treated as having no fields.
            if (result instanceof ErrorResult) {
                result = new Field[0];
            }
            array = (Field[]) result;
            // If another thread stored an array first, that array is returned instead, so all
            // callers see one shared instance.
            Field[] fieldArr = (Field[]) concurrentHashMap.putIfAbsent(cls, array);
            if (fieldArr != null) {
                array = fieldArr;
            }
        }
        return array;
    }

    /** All interfaces implemented by the class and its superclasses, including inherited interfaces. */
    public final Set getCachedHierarchy(final Class<?> cls) {
        Object result;
        ConcurrentHashMap concurrentHashMap = superclassesCache;
        Set set = (Set) concurrentHashMap.get(cls);
        if (set == null) {
            try {
                LazySequence map = Sequences.generate(SuperclassChainMapper.INSTANCE, cls);
                NotObjectChainFilter chainFilter = NotObjectChainFilter.INSTANCE;
                PrefixSequence personFlow = new PrefixSequence(map, chainFilter);
                FlatMappedSequence flatMap = new FlatMappedSequence(personFlow, new HierarchyLookup(this), SequenceIterators.ITERATOR);
                result = Sequences.toSet(flatMap);
            } catch (Throwable th) {
                result = new ErrorResult(th);
            }
            if (result instanceof ErrorResult) {
                result = EmptySet.INSTANCE;
            }
            Set set2 = (Set) result;
            Set set3 = (Set) concurrentHashMap.putIfAbsent(cls, set2);
            if (set3 != null) {
                set2 = set3;
            }
            return set2;
        } else {
            return set;
        }
    }

    /**
     * getMethod is tried first and finds public methods, inherited or declared by interfaces
     * included; otherwise each class up to but excluding Object is searched for a declared method
     * of any visibility, and the first match is made accessible. Parameter types must match
     * exactly, so a subtype in the list does not find a supertype overload.
     */
    private final Method findMethod(final Class<?> cls, String name, final List args) {
        final Class<?>[] classArr = (Class[]) args.toArray(new Class[0]);
        Method value = null;
        try {
            value = cls.getMethod(name, Arrays.copyOf(classArr, classArr.length));
        } catch (Throwable th) {
        }
        if (value != null) {
            return value;
        }
        for (Class<?> walkerSuperclass = cls; walkerSuperclass != null && !walkerSuperclass.equals(Object.class); walkerSuperclass = walkerSuperclass.getSuperclass()) {
            Method methodResult = null;
            try {
                methodResult = walkerSuperclass.getDeclaredMethod(name, Arrays.copyOf(classArr, classArr.length));
            } catch (Throwable th2) {
            }
            if (methodResult != null) {
                try {
                    methodResult.setAccessible(true);
                } catch (Throwable th3) {
                }
                return methodResult;
            }
        }
        return null;
    }

    private final LazySequence typeHierarchyOf(Class<?> forClass) {
        LazySequence interfaces = ArraySequences.asSequence(forClass.getInterfaces());
        FlatMappedSequence flatMap = new FlatMappedSequence(interfaces, new HierarchyBuilder(this), SequenceIterators.ITERATOR);
        return flatMap;
    }

    /**
     * Class.forName loads and initializes the class; any failure, including an exception thrown by
     * its static initializer, is cached as NotFound and never retried. A null name throws
     * NullPointerException from the map lookup before the try.
     */
    public final Class findClass(String name) {
        Object potentialClass;
        ConcurrentHashMap concurrentHashMap = classesByName;
        potentialClass = concurrentHashMap.get(name);
        if (potentialClass == null) {
            potentialClass = null;
            try {
                potentialClass = Class.forName(name);
            } catch (Throwable th) {
                potentialClass = null;
            }
            if (potentialClass == null) {
                potentialClass = NotFound.INSTANCE;
            }
            Object existing = concurrentHashMap.putIfAbsent(name, potentialClass);
            if (existing != null) {
                potentialClass = existing;
            }
        }
        return potentialClass instanceof Class ? (Class) potentialClass : null;
    }

    public static Object callStaticMethod$default(ReflectionCache reflectionCache, Class<?> cls, String name, List list, int mask, Object marker) {
        if ((mask & 4) != 0) {
            list = EmptyList.INSTANCE;
        }
        return reflectionCache.callStaticMethod(cls, name, list);
    }

    /**
     * The static flag is part of the key, so looking up a name as static and as instance is cached
     * separately, and each lookup can resolve to a different field.
     */
    public final Field findField(final Class<?> cls, String name, boolean isStatic) {
        Object cached;
        FieldKey fieldKey = new FieldKey(cls, name, isStatic);
        ConcurrentHashMap concurrentHashMap = fieldCache;
        cached = concurrentHashMap.get(fieldKey);
        if (cached == null) {
            cached = findDeclaredField(cls, name, isStatic);
            if (cached == null) {
                cached = NotFound.INSTANCE;
            }
            Object existing = concurrentHashMap.putIfAbsent(fieldKey, cached);
            if (existing != null) {
                cached = existing;
            }
        }
        return (cached instanceof Field ? (Field) cached : (Field) null);
    }

    /**
     * An instance lookup with a null target returns null without touching the cache, while a
     * static lookup ignores target. The field is searched from cls upward, so a target that is not
     * an instance of the declaring class makes get throw, which is returned as null.
     */
    public final Object getFieldValue(final Class<?> cls, final Object target, String name, boolean isStatic) {
        Object invoke;
        if (!isStatic && target == null) {
            return null;
        }
        Field findField = findField(cls, name, isStatic);
        if (findField == null) {
            return null;
        }
        try {
            if (isStatic) {
                invoke = findField.get((Object) null);
            } else {
                invoke = findField.get(target);
            }
        } catch (Throwable th) {
            invoke = null;
        }
        return invoke;
    }

    /**
     * Uses the same (type, value) pairs as callMethod but invokes with a null receiver; an
     * instance method with a matching signature is found the same way, and invoking it then fails
     * and yields null.
     */
    public final Object callStaticMethod(final Class<?> cls, final String name, final List list) {
        Object invoke;
        final ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object value = ((NamedIcon) iterator.next()).first;
            arrayList.add((Class) value);
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object value2 = ((NamedIcon) it.next()).second;
            arrayList2.add(value2);
        }
        Object[] array = arrayList2.toArray(new Object[0]);
        Method method = findCachedMethod(cls, name, arrayList);
        if (method == null) {
            return null;
        }
        try {
            invoke = method.invoke((Object) null, Arrays.copyOf(array, array.length));
        } catch (Throwable th) {
            invoke = null;
        }
        return invoke;
    }

    /**
     * The parameterTypes list is stored in the key as given, so it must not be changed afterwards
     * or the cached key's hash would no longer match; callMethod and callStaticMethod always pass
     * a freshly built list.
     */
    public final Method findCachedMethod(final Class<?> cls, final String name, final List parameterTypes) {
        Object cached;
        MethodKey methodKey = new MethodKey(cls, name, parameterTypes);
        ConcurrentHashMap concurrentHashMap = methodCache;
        cached = concurrentHashMap.get(methodKey);
        if (cached == null) {
            cached = findMethod(cls, name, parameterTypes);
            if (cached == null) {
                cached = NotFound.INSTANCE;
            }
            Object existing = concurrentHashMap.putIfAbsent(methodKey, cached);
            if (existing != null) {
                cached = existing;
            }
        }
        return (cached instanceof Method ? (Method) cached : (Method) null);
    }

    /** Walks up from the class to the first declared field with this name and matching static-ness. */
    private final Field findDeclaredField(final Class clazz, final String name, final boolean isStatic) {
        Class walker = clazz;
        while (walker != null && !walker.equals(Object.class)) {
            Field value;
            try {
                value = walker.getDeclaredField(name);
            } catch (Throwable th) {
                value = null;
            }
            if (value != null) {
                // A field of the right name but the wrong static-ness does not end the search;
                // e.g. looking up instance field x where the subclass declares a static x and the
                // parent an instance x returns the parent's field.
                if (Modifier.isStatic(value.getModifiers()) != isStatic) {
                    walker = walker.getSuperclass();
                    continue;
                }
                try {
                    value.setAccessible(true);
                } catch (Throwable th3) {
                }
                return value;
            }
            walker = walker.getSuperclass();
        }
        return null;
    }

    /**
     * Makes each field accessible; a refusal is ignored and the field is kept, so a later read of
     * it may throw, which ObjectGraphWalker treats as a null value.
     */
    private static final class FieldAccessor extends BaseLambda implements CoroutineScopeMarker {
        public FieldAccessor() {
            super(1);
        }

        @Override
        public Object invoke(Object field) {
            makeAccessible((Field) field);
            return Unit.INSTANCE;
        }

        private static void makeAccessible(final Field field) {
            try {
                field.setAccessible(true);
            } catch (Throwable th) {
            }
        }
    }

    public static final class FieldKey {
        private final Class<?> owner;
        private final String name;
        private final boolean isStatic;

        public FieldKey(final Class<?> owner, final String name, final boolean isStatic) {
            this.owner = owner;
            this.name = name;
            this.isStatic = isStatic;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FieldKey)) {
                return false;
            }
            FieldKey fieldKey = (FieldKey) other;
            if (!Objects2.areEqual(this.owner, fieldKey.owner)) {
                return false;
            }
            if (!Objects2.areEqual(this.name, fieldKey.name)) {
                return false;
            }
            if (this.isStatic != fieldKey.isStatic) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // All three parts that equals compares feed the hash, with static-ness adding 1, so
            // equal keys always hash alike.
            int hash = StringUtils.mixHash(this.owner.hashCode() * 31, 31, this.name);
            boolean flag = this.isStatic;

            int i2 = flag ? 1 : 0;
            return hash + i2;
        }

        @Override
        public String toString() {
            return "FieldKey(owner=" + this.owner + ", name=" + this.name + ", isStatic=" + this.isStatic + ')';
        }
    }

    /**
     * For one class in the superclass chain, returns only that class's interface tree, not the
     * class itself.
     */
    private static final class HierarchyLookup extends BaseLambda implements CoroutineScopeMarker {
        final ReflectionCache this$0;

        public HierarchyLookup(final ReflectionCache reflectionCache) {
            super(1);
            this.this$0 = reflectionCache;
        }

        public final LazySequence invoke(final Class<?> cls) {
            return ReflectionCache.access$typeHierarchyOf(this$0, cls);
        }

        @Override
        public Object invoke(Object cls) {
            return invoke((Class<?>) cls);
        }
    }

    /**
     * For one interface, yields the interface followed by its own superinterfaces, which makes the
     * expansion recursive.
     */
    private static final class HierarchyBuilder extends BaseLambda implements CoroutineScopeMarker {
        final ReflectionCache this$0;

        public HierarchyBuilder(final ReflectionCache reflectionCache) {
            super(1);
            this.this$0 = reflectionCache;
        }

        public final LazySequence invoke(final Class<?> cls) {
            return Sequences.plus(ArraySequences.asSequence(new Class[]{cls}), ReflectionCache.access$typeHierarchyOf(this$0, cls));
        }

        @Override
        public Object invoke(Object cls) {
            return invoke((Class<?>) cls);
        }
    }

    public static final class MethodKey {
        private final Class<?> owner;
        private final String name;
        private final List parameterTypes;

        public MethodKey(final Class<?> owner, final String name, final List parameterTypes) {
            this.owner = owner;
            this.name = name;
            this.parameterTypes = parameterTypes;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MethodKey)) {
                return false;
            }
            MethodKey methodKey = (MethodKey) other;
            if (!Objects2.areEqual(this.owner, methodKey.owner)) {
                return false;
            }
            if (!Objects2.areEqual(this.name, methodKey.name)) {
                return false;
            }
            if (!Objects2.areEqual(this.parameterTypes, methodKey.parameterTypes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The list hash depends on its elements in order, so two separately built lists with
            // the same types form equal keys.
            return this.parameterTypes.hashCode() + StringUtils.mixHash(this.owner.hashCode() * 31, 31, this.name);
        }

        @Override
        public String toString() {
            return "MethodKey(owner=" + this.owner + ", name=" + this.name + ", parameterTypes=" + this.parameterTypes + ')';
        }
    }

}
