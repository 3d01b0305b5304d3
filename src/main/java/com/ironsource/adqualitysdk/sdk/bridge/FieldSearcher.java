package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldSearcher {
    public ArrayList<Field> cachedFields;

    public FieldFilter typeFilter;

    public SearchState2 searchState;


    public final Field findFirstField(Class<?> targetClass, FieldFilter filter) {
        synchronized (Constants.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList<>();
            }
            this.cachedFields.clear();
            searchFields(targetClass, filter, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }
            return this.cachedFields.get(0);
        }
    }

    public final void searchFields(Class<?> targetClass, FieldFilter filter, ArrayList<Field> list) {
        synchronized (FieldSearcher.class) {
            if (this.searchState == null) {
                this.searchState = new SearchState2();
            }
            this.searchState.filter = filter;
            this.searchState.remaining = filter.maxCount;
            collectFields(targetClass, this.searchState, list);
        }
    }

    public static void collectFields(Class<?> cls, SearchState2 searchState, ArrayList<Field> list) {
        Field[] declaredFields;
        FieldSearchOptions options = searchState.filter;
        if (options != null && options.recurse) {
            declaredFields = getAllFields(cls, options.recurse, options.depth, null);
        } else {
            try {
                declaredFields = cls.getDeclaredFields();
            } catch (Error e) {
                declaredFields = cls.getFields();
            }
        }
        for (Field field : declaredFields) {
            boolean matches = false;
            if (searchState.filter != null && (field.getModifiers() & searchState.filter.requiredModifiers) == searchState.filter.requiredModifiers && (field.getModifiers() & searchState.filter.excludedModifiers) == 0 && !searchState.filter.excludedTypes.contains(field.getType())) {
                boolean typeMatches = searchState.filter.exactMatch ? field.getType().equals(searchState.filter.targetType) : searchState.filter.targetType.isAssignableFrom(field.getType());
                if (typeMatches) {
                    // Skips the configured number of matches before taking one.
                    if (searchState.remaining == 0) {
                        matches = true;
                    } else {
                        searchState.remaining--;
                    }
                }
            }
            if (matches) {
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    public static Field[] getAllFields(Class<?> cls, boolean recurse, int depth, List<String> excludePackages) {
        while (cls != null && !ClassFilter.matchesPackageFilter(cls, excludePackages)) {
            cls = cls.getSuperclass();
        }
        Field[] empty = new Field[0];
        if (cls != null) {
            int i = 0;
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];
            try {
                declaredFields = cls.getDeclaredFields();
            } catch (Error e) {
            }
            try {
                publicFields = cls.getFields();
            } catch (Error e) {
            }
            String tag = ClassFilter.tag;
            Field[] allFields = new Field[declaredFields.length + publicFields.length];
            System.arraycopy(declaredFields, 0, allFields, 0, declaredFields.length);
            System.arraycopy(publicFields, 0, allFields, declaredFields.length, publicFields.length);
            if (!recurse) {
                return allFields;
            }
            Class<?> superclass = cls.getSuperclass();
            while (superclass != null && i != depth) {
                try {
                    Field[] superDeclared = superclass.getDeclaredFields();
                    Field[] merged = new Field[allFields.length + superDeclared.length];
                    System.arraycopy(allFields, 0, merged, 0, allFields.length);
                    System.arraycopy(superDeclared, 0, merged, allFields.length, superDeclared.length);
                    allFields = merged;
                } catch (Error e) {
                }
                try {
                    Field[] superPublic = superclass.getFields();
                    Field[] merged = new Field[allFields.length + superPublic.length];
                    System.arraycopy(allFields, 0, merged, 0, allFields.length);
                    System.arraycopy(superPublic, 0, merged, allFields.length, superPublic.length);
                    allFields = merged;
                } catch (Error e) {
                }
                superclass = superclass.getSuperclass();
                i++;
            }
            return allFields;
        }
        return empty;
    }

    public final Field findFieldByType(Class<?> targetClass, Class<?> type) {
        synchronized (Constants.class) {
            if (this.typeFilter == null) {
                this.typeFilter = new FieldFilter();
            }
            this.typeFilter.targetType = type;
            return findFirstField(targetClass, this.typeFilter);
        }
    }
}
