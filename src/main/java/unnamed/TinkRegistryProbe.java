/*
 * Looks up the shaded protobuf ExtensionRegistry class by name once, when the class loads.
 * extensionRegistryClass is null when that class is not present, so readers must check for null.
 */
package unnamed;

public abstract class TinkRegistryProbe {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> registryClass;
        try {
            registryClass = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            registryClass = null;
        }
        extensionRegistryClass = registryClass;
    }
}
