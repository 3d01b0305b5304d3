package unnamed;

/**
 * Loading this class is enough to run the setup once.
 */
public final class LibraryLoader implements ModuleMarker {
    // runs the one-time native setup when the class loads
    static {
        NativeSetup.initialize();
    }
}
