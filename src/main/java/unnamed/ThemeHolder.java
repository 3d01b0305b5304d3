package unnamed;

/**
 * Holds one shared, lazily provided theme value created from a DefaultThemeFactory.
 */
public abstract class ThemeHolder implements ThemeProvider
{
    public static final LazyValue LOCAL_THEME;

    static {
        LOCAL_THEME = androidx.compose.runtime.d.j(new DefaultThemeFactory(0));
    }
}
