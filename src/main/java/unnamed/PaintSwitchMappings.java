/*
 * Holds lookup tables from the ordinals of Paint.Style, Paint.Cap and Paint.Join to small case
 * numbers used by switch statements. The tables are filled once, when the class loads.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Each table is sized to the enum's value count at run time. Slots not listed stay 0, so
        // STROKE maps to 1 and every other style maps to 0.
        int[] styles = new int[Paint.Style.values().length];
        // Each assignment has its own catch. A constant missing at run time leaves only its own
        // slot at 0, and the rest of the table still fills.
        try {
            styles[Paint.Style.STROKE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = styles;
        int[] caps = new int[Paint.Cap.values().length];
        try {
            caps[Paint.Cap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            caps[Paint.Cap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            caps[Paint.Cap.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = caps;
        int[] joins = new int[Paint.Join.values().length];
        try {
            joins[Paint.Join.MITER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            joins[Paint.Join.BEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            joins[Paint.Join.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$2 = joins;
    }
}
