/*
 * Lookup tables that map the ordinals of StatusType, ModeType, CategoryType and OptionType to
 * 1-based case numbers for switch statements. Each array is sized to its enum's value count, and
 * slot i holds i + 1; for example, ordinal 2 of CategoryType maps to 3. Every store is wrapped in
 * a catch of NoSuchFieldError, and any slot left unwritten keeps the value 0, which matches no
 * case.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // StatusType receives six entries, 1 to 6, for ordinals 0 to 5.
        int[] mapping0 = new int[StatusType.values().length];
        try {
            mapping0[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping0[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping0[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping0[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping0[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping0[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping0;
        // ModeType and OptionType each receive two entries, 1 and 2.
        int[] mapping1 = new int[ModeType.values().length];
        try {
            mapping1[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping1[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = mapping1;
        // CategoryType receives five entries, 1 to 5.
        int[] mapping2 = new int[CategoryType.values().length];
        try {
            mapping2[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping2[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping2[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping2[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping2[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$2 = mapping2;
        int[] mapping3 = new int[OptionType.values().length];
        try {
            mapping3[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping3[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$3 = mapping3;
    }
}
