/*
 * Holds one lookup table, sized to the MappedEnum constant count when the class loads, that turns
 * five ordinals into case numbers 1 to 5.
 */
package unnamed;

public abstract class EnumSwitchMappings {
    // Maps each MappedEnum ordinal to its switch case index.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries not set below stay 0; with five constants, ordinal 2 maps to 1, 3 to 2, 4 to 3,
        // 0 to 4 and 1 to 5.
        int[] mapping = new int[MappedEnum.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
