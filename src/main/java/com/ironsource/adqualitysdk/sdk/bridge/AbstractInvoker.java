package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractInvoker extends ArgUtils implements CommandHandler {
    public static final String PRIMARY_MARKER = StringFog.decrypt("", "");
    public static final String SECONDARY_MARKER = StringFog.decrypt("", "");
    public static final String TERTIARY_MARKER = StringFog.decrypt("", "");

    public static final String INT_NAME = StringFog.decrypt("", "");
    public static final String LONG_NAME = StringFog.decrypt("", "");
    public static final String DOUBLE_NAME = StringFog.decrypt("", "");
    public static final String FLOAT_NAME = StringFog.decrypt("", "");
    public static final String BOOLEAN_NAME = StringFog.decrypt("", "");
    public static final String CHAR_NAME = StringFog.decrypt("", "");
    public static final String BYTE_NAME = StringFog.decrypt("", "");
    public static final String VOID_NAME = StringFog.decrypt("", "");
    public static final String SHORT_NAME = StringFog.decrypt("", "");

    public Map<String, ArgHandler> methods;
    public final String sourceName;
    public String cachedName;
    public String name;

    public AbstractInvoker(String source) {
        this.sourceName = source;
    }

    public abstract String computeName();
    public abstract Class loadClass(String className);
    public abstract HashMap<String, ArgHandler> createMethodMap();

    public boolean isParameterized() {
        return this instanceof DefaultConfig;
    }

    public boolean isCollectionType() {
        return this instanceof CollectionInvoker;
    }

    public final synchronized String getName() {
        if (TextUtils.isEmpty(cachedName) || cachedName.equals(StringFog.decrypt("", ""))) {
            cachedName = computeName();
        }
        return cachedName;
    }

    public final Class resolveClass(String className, boolean enabled) {
        try {
            if (className.contains(StringFog.decrypt("", ""))) {
                try {
                    return Class.forName(className);
                } catch (Throwable t) {
                    if (enabled) {
                        ErrorLogger.log(ClassFilter.TAG, StringFog.decrypt("", "") + className + StringFog.decrypt("", ""), t, null);
                    }
                    return null;
                }
            }
            switch (className.hashCode()) {
                case -1325958191:
                    if (className.equals(DOUBLE_NAME)) {
                        return double.class;
                    }
                    break;
                case 104431:
                    if (className.equals(INT_NAME)) {
                        return int.class;
                    }
                    break;
                case 3029738:
                    if (className.equals(BOOLEAN_NAME)) {
                        return boolean.class;
                    }
                    break;
                case 3039496:
                    if (className.equals(BYTE_NAME)) {
                        return byte.class;
                    }
                    break;
                case 3052374:
                    if (className.equals(CHAR_NAME)) {
                        return char.class;
                    }
                    break;
                case 3327612:
                    if (className.equals(LONG_NAME)) {
                        return long.class;
                    }
                    break;
                case 3625364:
                    if (className.equals(VOID_NAME)) {
                        return void.class;
                    }
                    break;
                case 97526364:
                    if (className.equals(FLOAT_NAME)) {
                        return float.class;
                    }
                    break;
                case 109413500:
                    if (className.equals(SHORT_NAME)) {
                        return short.class;
                    }
                    break;
            }
            return loadClass(className);
        } catch (Throwable t) {
            if (enabled) {
                ErrorLogger.log(sourceName, MessageFormatter2.format("TqzZ4PVSxW0Apg==\n", "bsK2lNU0qhg=\n", MessageFormatter.format("zxmMwROV\n", "jHXtsmC1Fn0=\n", new StringBuilder(), className)), t, null);
            }
            return null;
        }
    }

    public String getDisplayName() {
        if (name != null) {
            return name;
        }
        return getName();
    }

    @Override
    public final Object invoke(CommandInfo info, String command, ArrayList args, CallContext context, Scope scope) {
        Object result = null;
        ArgHandler handler = methods.get(command);
        try {
            if (handler != null) {
                result = handler.invoke(args, context);
            } else {
                new CommandTask(info, scope, sourceName, command).execute(sourceName);
            }
        } catch (Exception e) {
            ErrorLogger.log(sourceName, MessageFormatter2.format("uA==\n", "n2H+N+udLqU=\n", MessageFormatter.format("Cfk=\n", "Kd7v4NUsfjQ=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(sourceName), command)), e, null);
        }
        return result;
    }

    public final void postEvent(Event2 event, CallContext context, String commandType, Object... args) {
        Task2 asyncTask;
        try {
            ArrayList<Object> argList = new ArrayList<Object>(Arrays.asList(args));
            argList.add(0, event);
            CommandInfo.tryLoadAd(context.info, commandType, true, false, argList);
            Task2 syncTask = new Task2(context, commandType, false, argList);
            try {
                TaskExecutor.execute(syncTask);
            } catch (Throwable ignored) {
            }
            asyncTask = new Task2(context, commandType, true, argList);
        } catch (Throwable t) {
            ErrorLogger.log(sourceName, StringFog.decrypt("", "") + this, t, null);
            return;
        }
        try {
            TaskExecutor.executeAsync(new TaskRunnable(asyncTask));
        } catch (Throwable ignored) {
        }
    }
}
