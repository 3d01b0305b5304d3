/*
 * Two int tables filled once when the class loads, sized by the lengths of EnumOrdinals.values(4)
 * and EnumOrdinals.values(9). Any slot not assigned keeps the default 0.
 */
package unnamed;

/**
 * Lookup tables indexed by ordinal.
 */
public abstract class IntTables {
    public static final int[] SEQUENTIAL_VALUES;
    public static final int[] SCATTERED_VALUES;

    static {
        // Indexes 0 through 3 hold 1 through 4 in order, so the table needs at least four slots.
        int[] sequential = new int[EnumOrdinals.values(4).length];
        sequential[0] = 1;
        sequential[1] = 2;
        sequential[2] = 3;
        sequential[3] = 4;
        SEQUENTIAL_VALUES = sequential;
        // Each index holds a value from 1 to 9 in a non-sequential order; for example, index 0
        // holds 7 and index 1 holds 9.
        int[] scattered = new int[EnumOrdinals.values(9).length];
        scattered[2] = 1;
        scattered[6] = 2;
        scattered[3] = 3;
        scattered[4] = 4;
        scattered[5] = 5;
        scattered[7] = 6;
        scattered[0] = 7;
        scattered[8] = 8;
        scattered[1] = 9;
        SCATTERED_VALUES = scattered;
    }
}
