package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class PropertyInvoker extends ArgUtils implements CallResult, WebClientListener {
    public Field field;
    public final Object target;
    public final CallResult parent;
    public Collection collection;
    public Map map;
    public static final String tagKey = StringFog.decrypt("", "");

    public static final String getKey = StringFog.decrypt("", "");

    public static final String setKey = StringFog.decrypt("", "");

    public static final String hasFieldKey = StringFog.decrypt("", "");


    public static final String fieldKey = StringFog.decrypt("", "");
    public static final String hasCollectionKey = StringFog.decrypt("", "");
    public static final String collectionKey = StringFog.decrypt("", "");

    public static final String hasMapKey = StringFog.decrypt("", "");

    public static final String mapKey = StringFog.decrypt("", "");

    public static final String parentKey = StringFog.decrypt("", "");

    public static final String targetKey = StringFog.decrypt("", "");

    public PropertyInvoker(Field field, Object target, CallResult parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    public PropertyInvoker(Collection collection, Object target, CallResult parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    public PropertyInvoker(Map map, Object target, CallResult parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    public final Object getValue() {
        if (field != null) {
            try {
                return field.get(target);
            } catch (Exception ignored) {
            }
        } else {
            if ((collection != null) || (map != null)) {
                return target;
            }
        }
        return null;
    }

    @Override
    public final Object invokeMember(EventController eventController, String name, ArrayList args, CallContext context, Scope scope) {
        try {
            switch (name.hashCode()) {
                case -2039060844:
                    if (name.equals(collectionKey)) {
                        return collection;
                    }
                    break;

                case -1661939189:
                    if (name.equals(targetKey)) {
                        return target;
                    }
                    break;

                case -1249356250:
                    if (name.equals(mapKey)) {
                        return map;
                    }
                    break;

                case 100472786:
                    if (name.equals(hasMapKey)) {
                        return map != null;
                    }
                    break;
                case 429960040:
                    if (name.equals(hasCollectionKey)) {
                        return collection != null;
                    }
                    break;

                case 700591008:
                    if (name.equals(parentKey)) {
                        return parent;
                    }
                    break;

                case 1406685743:
                    if (name.equals(setKey)) {
                        Object propertyValue = getArg(args, 0, Object.class);
                        if (field != null) {
                            try {
                                field.set(target, propertyValue);
                            } catch (Exception ignored) {
                            }
                        }

                        return null;
                    }
                    break;
                case 1953253188:
                    if (name.equals(fieldKey)) {
                        return field;
                    }
                    break;

                case 1967798203:
                    if (name.equals(getKey)) {
                        return getValue();
                    }
                    break;

                case 2058833392:
                    if (name.equals(hasFieldKey)) {
                        return field != null;
                    }
                    break;
            }

            CommandTask commandTask = new CommandTask(eventController, scope, tagKey, name);
            commandTask.execute(eventController.getLogTag());
        } catch (Exception ex) {
            ErrorLogger.log(eventController.getLogTag(), MessageFormatter2.format("tQ==\n", "kljNBKLx9gs=\n",
                    MessageFormatter.appendDecrypted("",
                            "", new StringBuilder(), name)), ex, null);
        }

        return null;
    }

}
