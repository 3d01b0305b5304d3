package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassFilter {
    public static final String TAG = StringFog.decrypt("", "");

    public static final ConcurrentHashMap<MethodKey, Method> methodCache = new ConcurrentHashMap<MethodKey, Method>();

    public static boolean argsAssignable(Class<?>[] paramTypes, List<?> args) {
        for (int i = 0; i < paramTypes.length; i++) {
            Object arg = args.get(i);
            if (arg == null && !Object.class.isAssignableFrom(paramTypes[i])) {
                return false;
            }
            if (arg != null) {
                Class<?> paramType = paramTypes[i];
                Class<?> argType = arg.getClass();
                if ((!paramType.isAssignableFrom(byte.class) || !argType.isAssignableFrom(Byte.class))
                        && (!paramType.isAssignableFrom(short.class) || !argType.isAssignableFrom(Short.class))
                        && (!paramType.isAssignableFrom(short.class) || !argType.isAssignableFrom(Byte.class))
                        && (!paramType.isAssignableFrom(int.class) || !argType.isAssignableFrom(Integer.class))
                        && (!paramType.isAssignableFrom(int.class) || !argType.isAssignableFrom(Short.class))
                        && (!paramType.isAssignableFrom(int.class) || !argType.isAssignableFrom(Byte.class))
                        && (!paramType.isAssignableFrom(long.class) || !argType.isAssignableFrom(Long.class))
                        && (!paramType.isAssignableFrom(long.class) || !argType.isAssignableFrom(Integer.class))
                        && (!paramType.isAssignableFrom(long.class) || !argType.isAssignableFrom(Short.class))
                        && (!paramType.isAssignableFrom(long.class) || !argType.isAssignableFrom(Byte.class))
                        && (!paramType.isAssignableFrom(float.class) || !argType.isAssignableFrom(Float.class))
                        && (!paramType.isAssignableFrom(float.class) || !argType.isAssignableFrom(Long.class))
                        && (!paramType.isAssignableFrom(float.class) || !argType.isAssignableFrom(Integer.class))
                        && (!paramType.isAssignableFrom(float.class) || !argType.isAssignableFrom(Short.class))
                        && (!paramType.isAssignableFrom(float.class) || !argType.isAssignableFrom(Byte.class))
                        && (!paramType.isAssignableFrom(double.class) || !argType.isAssignableFrom(Double.class))
                        && (!paramType.isAssignableFrom(double.class) || !argType.isAssignableFrom(Float.class))
                        && (!paramType.isAssignableFrom(double.class) || !argType.isAssignableFrom(Long.class))
                        && (!paramType.isAssignableFrom(double.class) || !argType.isAssignableFrom(Integer.class))
                        && (!paramType.isAssignableFrom(double.class) || !argType.isAssignableFrom(Short.class))
                        && (!paramType.isAssignableFrom(double.class) || !argType.isAssignableFrom(Byte.class))
                        && (!paramType.isAssignableFrom(boolean.class) || !argType.isAssignableFrom(Boolean.class))) {
                    if (!paramType.isAssignableFrom(argType)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static Method findMethodIn(Class<?> clazz, String methodName, List<?> args, boolean staticOnly) {
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(methodName)
                    && method.getParameterTypes().length == args.size()
                    && Modifier.isStatic(method.getModifiers()) == staticOnly
                    && argsAssignable(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    public static Method resolveMethod(Object target, String methodName, List<?> args) {
        ArrayList<Class<?>> argTypes = new ArrayList<Class<?>>();
        for (Object arg : args) {
            argTypes.add(arg != null ? arg.getClass() : Object.class);
        }
        MethodKey key = new MethodKey(target, methodName, argTypes);
        Method cached = methodCache.get(key);
        if (cached != null) {
            if (argsAssignable(cached.getParameterTypes(), args)) {
                return cached;
            }
            ErrorLogger.log(TAG, StringFog.decrypt("", "") + key, null, null);
        }
        Method resolved = null;
        if (target instanceof Class) {
            resolved = findMethodIn((Class<?>) target, methodName, args, true);
            if (resolved == null) {
                resolved = findMethodIn(Class.class.getClass(), methodName, args, false);
            }
        } else {
            resolved = findMethodIn(target.getClass(), methodName, args, false);
        }
        if (resolved != null) {
            methodCache.put(key, resolved);
        }
        return resolved;
    }

    public static Method getPublicMethod(Object target, String methodName, ArrayList<?> argTypes) {
        try {
            Class<?>[] paramTypesArray = new Class[argTypes.size()];
            for (int i = 0; i < argTypes.size(); i++) {
                paramTypesArray[i] = (Class<?>) argTypes.get(i);
            }
            if (target instanceof Class) {
                try {
                    return ((Class<?>) target).getMethod(methodName, paramTypesArray);
                } catch (NoSuchMethodException e) {
                    return Class.class.getMethod(methodName, paramTypesArray);
                }
            }
            return target.getClass().getMethod(methodName, paramTypesArray);
        } catch (NoSuchMethodException e) {
            String msg = MessageFormatter.format("D/Sffw==\n", "QZu/WCP4pwM=\n", new StringBuilder(), methodName)
                    .append(StringFog.decrypt("", ""))
                    .append(target)
                    .toString();
            ErrorLogger.log(TAG, msg, e, null);
            return null;
        }
    }

    public static boolean matchesPackageFilter(Class<?> clazz, List<String> allowedPackages) {
        if (allowedPackages == null || allowedPackages.isEmpty()) {
            return true;
        }
        for (String pkg : allowedPackages) {
            if (pkg.equals("") && (clazz.getPackage() == null || clazz.getPackage().getName().equals(""))) {
                return true;
            }
            if (!pkg.equals("") && clazz.getName().startsWith(pkg)) {
                return true;
            }
        }
        if (!ClassFilter.class.getName().startsWith(StringFog.decrypt("", ""))) {
            if (ClassFilter.class.getPackage() != null || clazz.getPackage() != null) {
                return ClassFilter.class.getPackage() != null && ClassFilter.class.getPackage().equals(clazz.getPackage());
            }
            return true;
        }
        return false;
    }
}
