package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ObjectDumper {
    public final List items;
    public final HashSet visited = new HashSet();
    public final HashSet seenLongStrings = new HashSet();
    public int depth = 0;

    public ObjectDumper(final List list, final int maxDepth) {
        this.items = list;
        this.maxDepth = maxDepth;
    }

    public final int maxDepth;

    public final String dumpCollection(Collection<?> c) {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        boolean first = true;
        for (Object item : c) {
            if (!isEmptyValue(item)) {
                if (!first) {
                    sb.append(StringFog.decrypt("", ""));
                }
                sb.append(dump(item));
                first = false;
            }
        }
        return sb.append(StringFog.decrypt("", "")).toString();
    }

    public static boolean isEmptyValue(Object value) {
        if (value == null) return true;

        if (value instanceof String) return ((String) value).isEmpty();
        if (value instanceof Number) return ((Number) value).doubleValue() == 0;
        if (value instanceof Boolean) return !((Boolean) value);

        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return Array.getLength(value) == 0;

        return false;
    }

    public final String dump(Object value) {
        // Unwrap WeakReference/AtomicReference to see the contents instead of the reference itself
        if (value instanceof WeakReference<?>) {
            value = ((WeakReference<?>) value).get();
        } else if (value instanceof AtomicReference<?>) {
            value = ((AtomicReference<?>) value).get();
        }
        if (value == null) return StringFog.decrypt("", "");
        if (value instanceof String) {
            String s = (String) value;
            if (s.length() > 30) {
                if (this.seenLongStrings.contains(s)) {
                    return StringFog.decrypt("", "");
                }
                this.seenLongStrings.add(s);
            }
            return quote(s);
        }
        if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        if (value instanceof Character) {
            return quote(String.valueOf(value));
        }
        if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            ArrayList<Object> list = new ArrayList();
            for (int i = 0; i < arr.length(); i++) {
                Object element = arr.opt(i);
                if (element != null) {
                    list.add(element);
                }
            }
            return dumpCollection(list);
        }
        if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            Map<String, String> map = new LinkedHashMap<>();
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                map.put(key, jsonObject.optString(key, null));
            }
            return dumpMap(map);
        }
        if (value instanceof Map) {
            return dumpMap((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            return dumpCollection((Collection<?>) value);
        }
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            return dumpCollection(list);
        }
        String extraInfo = null;
        if (value instanceof Bundle) {
            BaseBundle bundle = (Bundle) value;
            Map<String, Object> bundleMap = new HashMap();
            for (String key : bundle.keySet()) {
                bundleMap.put(key, bundle.get(key));
            }
            return Logger2.log("", "", new StringBuilder()
                    .append(StringFog.decrypt("", ""))
                    .append(dumpMap(bundleMap)));
        }
        if (value instanceof SharedPreferences) {
            SharedPreferences sharedPreferences = (SharedPreferences) value;
            return Logger2.log("", "", new StringBuilder()
                    .append(StringFog.decrypt("", ""))
                    .append(dumpMap(sharedPreferences.getAll())));
        }
        if (ClassFilter.matchesPackageFilter(value.getClass(), this.items)) {
            if (this.depth <= this.maxDepth && !this.visited.contains(value)) {
                this.visited.add(value);
                this.depth++;
                StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
                sb.append(quote(value.getClass().getSimpleName()));
                try {
                    String objStr = value.toString();
                    if (!TextUtils.isEmpty(objStr)) {
                        String hexHash = Integer.toHexString(value.hashCode());
                        if (!objStr.equals(value.getClass().getName() + StringFog.decrypt("", "") + hexHash)) {
                            if (!objStr.equals(value.getClass().getSimpleName() + StringFog.decrypt("", "") + hexHash)) {
                                extraInfo = objStr;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                if (!TextUtils.isEmpty(extraInfo)) {
                    sb.append(StringFog.decrypt("", ""));
                    if (extraInfo.length() > 30) {
                        if (this.seenLongStrings.contains(extraInfo)) {
                            sb.append(StringFog.decrypt("", ""));
                        } else {
                            this.seenLongStrings.add(extraInfo);
                            sb.append(quote(extraInfo));
                        }
                    } else {
                        sb.append(quote(extraInfo));
                    }
                }
                try {
                    Class<?> clazz = value.getClass();
                    ArrayList<Field> fields = new ArrayList<>();
                    while (clazz != null && ClassFilter.matchesPackageFilter(clazz, this.items)) {
                        fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
                        clazz = clazz.getSuperclass();
                    }
                    for (Field field : (Field[]) fields.toArray(new Field[0])) {
                        if (!Modifier.isStatic(field.getModifiers()) || (!field.getType().isPrimitive() && field.getType() != String.class)) {
                            field.setAccessible(true);
                            Object fieldValue = field.get(value);
                            if (fieldValue instanceof WeakReference<?>) {
                                fieldValue = ((WeakReference<?>) fieldValue).get();
                            } else if (fieldValue instanceof AtomicReference<?>) {
                                fieldValue = ((AtomicReference<?>) fieldValue).get();
                            }
                            if (!isEmptyValue(fieldValue)) {
                                sb.append(StringFog.decrypt("", ""));
                                sb.append(field.getName());
                                sb.append(StringFog.decrypt("", ""));
                                sb.append(dump(fieldValue));
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                this.depth--;
                return sb.append(StringFog.decrypt("", "")).toString();
            }
            return quote(value.getClass().getSimpleName() + StringFog.decrypt("", "") + Integer.toHexString(value.hashCode()));
        }
        return quote(value.getClass().getSimpleName() + StringFog.decrypt("", "") + Integer.toHexString(value.hashCode()));
    }

    public final String dumpMap(Map<?, ?> m) {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        boolean first = true;
        for (Map.Entry<?, ?> entry : m.entrySet()) {
            if (!isEmptyValue(entry.getValue())) {
                if (!first) {
                    sb.append(StringFog.decrypt("", ""));
                }
                sb.append(quote(String.valueOf(entry.getKey())));
                sb.append(StringFog.decrypt("", ""));
                sb.append(dump(entry.getValue()));
                first = false;
            }
        }
        return sb.append(StringFog.decrypt("", "")).toString();
    }

    public static String quote(String s) {
        return Logger2.log("",
                "", new StringBuilder()
                        .append(StringFog.decrypt("", ""))
                        .append(s.replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))
                                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))
                                .replace("\n", StringFog.decrypt("", ""))
                                .replace("\r", StringFog.decrypt("", ""))
                                .replace("\t", StringFog.decrypt("", ""))));
    }
}
