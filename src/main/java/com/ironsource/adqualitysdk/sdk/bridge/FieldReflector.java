package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldReflector extends ArgumentReader {
    static {
        // Decrypted on class load; the results are not kept.
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static List<Field> findFieldList(ArrayList<Object> args) {
        if (!(args.get(0) instanceof Class)) {
            Object target = ArgumentReader.read(args, 0, Object.class);
            boolean recurse = args.size() > 1 ? ((Boolean) ArgumentReader.read(args, 1, Boolean.class)).booleanValue() : false;
            FieldSearcher fieldFinder = CacheCleaner.getInstance().searcher;
            return Arrays.asList(FieldSearcher.getAllFields(target.getClass(), recurse, -1, null));
        }
        if (args.size() <= 1) {
            return new ArrayList();
        }
        Class targetClass = (Class) ArgumentReader.read(args, 0, Class.class);
        FieldFilter filter = (FieldFilter) ArgumentReader.read(args, 1, FieldFilter.class);
        FieldSearcher fieldFinder = CacheCleaner.getInstance().searcher;
        ArrayList<Field> list = new ArrayList<>();
        fieldFinder.searchFields(targetClass, filter, list);
        return list;
    }

    public static Field findFieldByClassPair(ArrayList<Object> args) {
        if (!(args.get(0) instanceof Class)) {
            Object target = ArgumentReader.read(args, 0, Object.class);
            Class<?> type = (Class) ArgumentReader.read(args, 1, Class.class);
            FieldSearcher fieldFinder = CacheCleaner.getInstance().searcher;
            return fieldFinder.findFieldByType(target.getClass(), type);
        }
        Class targetClass = (Class) ArgumentReader.read(args, 0, Class.class);
        if (args.get(1) instanceof Class) {
            Class<?> type2 = (Class) ArgumentReader.read(args, 1, Class.class);
            return CacheCleaner.getInstance().searcher.findFieldByType(targetClass, type2);
        }
        FieldFilter filter = (FieldFilter) ArgumentReader.read(args, 1, FieldFilter.class);
        FieldSearcher fieldFinder2 = CacheCleaner.getInstance().searcher;
        return fieldFinder2.findFirstField(targetClass, filter);
    }

    public static FieldFinderBuilder newFinder() {
        FieldSearcher fieldFinder = CacheCleaner.getInstance().searcher;
        return new FieldFinderBuilder();
    }

    public static Field findFieldByArgs(ArrayList<Object> args) {
        Class targetClass = (Class) ArgumentReader.read(args, 0, Class.class);
        FieldFilter filter = (FieldFilter) ArgumentReader.read(args, 1, FieldFilter.class);
        FieldSearcher fieldFinder = CacheCleaner.getInstance().searcher;
        return fieldFinder.findFirstField(targetClass, filter);
    }

    public static Field findFieldByTypeName(ArrayList<Object> args) {
        Class targetClass = (Class) ArgumentReader.read(args, 0, Class.class);
        String prefix = (String) ArgumentReader.read(args, 1, String.class);
        FieldSearcher fieldFinder = CacheCleaner.getInstance().searcher;
        synchronized (FieldSearcher.class) {
            if (fieldFinder.cachedFields == null) {
                fieldFinder.cachedFields = new ArrayList<>();
            }
            fieldFinder.cachedFields.clear();
            ArrayList<Field> cache = fieldFinder.cachedFields;
            Field[] fields = null;
            try {
                fields = targetClass.getDeclaredFields();
            } catch (Error e) {
            }
            if (fields == null) {
                fields = targetClass.getFields();
            }
            for (Field field : fields) {
                if (field.getType().getName().toLowerCase().startsWith(prefix.toLowerCase())) {
                    field.setAccessible(true);
                    cache.add(field);
                }
            }
            if (fieldFinder.cachedFields.isEmpty()) {
                return null;
            }
            return (Field) fieldFinder.cachedFields.get(0);
        }
    }
}
