/*
 * Abstract base for argument types that store and read a value in an Android Bundle under a string
 * key, parse it from text and turn it back into text. Subclasses provide get, put,
 * parseValue(String) and getTypeName, and the nullable flag is fixed at construction. Shared
 * BuiltinType and NullableBuiltinType instances, told apart by an int index, are created once as
 * static constants.
 */
package unnamed;

import android.os.Bundle;

public abstract class NavType {
    /**
     * The first constructor argument is false for BuiltinType indices 0 to 3 and true for index 4;
     * every NullableBuiltinType constant passes true.
     */
    public static final BuiltinType NON_NULL_TYPE_0 = new BuiltinType(false, 0);
    public static final BuiltinType NON_NULL_TYPE_1 = new BuiltinType(false, 1);
    public static final BuiltinType NON_NULL_TYPE_2 = new BuiltinType(false, 2);
    public static final BuiltinType NON_NULL_TYPE_3 = new BuiltinType(false, 3);
    public static final BuiltinType NON_NULL_TYPE_4 = new BuiltinType(true, 4);
    public static final NullableBuiltinType NULLABLE_TYPE_0 = new NullableBuiltinType(true, 0);
    public static final NullableBuiltinType NULLABLE_TYPE_1 = new NullableBuiltinType(true, 1);
    public static final NullableBuiltinType NULLABLE_TYPE_2 = new NullableBuiltinType(true, 2);
    public static final NullableBuiltinType NULLABLE_TYPE_3 = new NullableBuiltinType(true, 3);
    public static final NullableBuiltinType NULLABLE_TYPE_4 = new NullableBuiltinType(true, 4);
    public static final NullableBuiltinType NULLABLE_TYPE_5 = new NullableBuiltinType(true, 5);
    public static final NullableBuiltinType NULLABLE_TYPE_6 = new NullableBuiltinType(true, 6);
    public static final NullableBuiltinType NULLABLE_TYPE_7 = new NullableBuiltinType(true, 7);
    public static final NullableBuiltinType NULLABLE_TYPE_8 = new NullableBuiltinType(true, 8);
    public static final NullableBuiltinType NULLABLE_TYPE_9 = new NullableBuiltinType(true, 9);
    public final boolean nullable;

    public NavType(boolean z) {
        this.nullable = z;
    }

    public abstract Object get(Bundle bundle, String str);

    public abstract String getTypeName();

    public abstract Object parseValue(String str);

    public abstract void put(Bundle bundle, String str, Object obj);

    /**
     * By default the previous value is ignored and the text alone is parsed; subclasses may
     * override this to combine the text with an existing value.
     */
    public Object parseValue(Object obj, String value) {
        return parseValue(value);
    }

    public String serializeAsValue(Object obj) {
        // Default serialization is String.valueOf, so a null value becomes the text "null".
        return String.valueOf(obj);
    }

    @Override
    public final String toString() {
        // Printing an instance yields the subclass's type name.
        return getTypeName();
    }
}
