/*
 * Fills a table once, at class load, giving the branch number for each kind. Each assignment sits
 * in its own try block, so a constant that is missing from the loaded library is skipped without
 * failing initialisation; its entry stays 0.
 */
package unnamed;

import com.explorestack.protobuf.Value;

// Maps Value.KindCase ordinals to switch branch numbers.
public abstract class ValueKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count, so every ordinal is a valid index.
        int[] mapping = new int[Value.KindCase.values().length];
        try {
            mapping[Value.KindCase.NUMBER_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Value.KindCase.STRING_VALUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Value.KindCase.BOOL_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Value.KindCase.STRUCT_VALUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Value.KindCase.LIST_VALUE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
