/*
 * Maps MappedEnum ordinals to switch case labels: ordinal 0 gives 1, ordinal 1 gives 2, and any
 * further ordinal stays 0.
 */
package unnamed;

/**
 * A helper class for switches on enum types
 */
public abstract class EnumSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static
    {
        int[] mapping = new int[MappedEnum.values().length];
        try
        {
            mapping[0] = 1;
        }
        catch ( NoSuchFieldError ignored )
        {
        }
        try
        {
            mapping[1] = 2;
        }
        catch ( NoSuchFieldError ignored )
        {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
