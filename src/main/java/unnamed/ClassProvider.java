/*
 * ValueProvider that builds its value by passing the stored class and dependency source to
 * ProviderFactory.create.
 */
package unnamed;

public final class ClassProvider implements ValueProvider {

    public final int type;

    public final Class cls;

    public final DependencySource source;

    /**
     * The registry builder is kept as the DependencySource, and every get call hands it, together
     * with the class, to ProviderFactory.
     */
    public ClassProvider(Class cls, RegistryBuilder registryBuilder, int type) {
        this.type = type;
        this.cls = cls;
        this.source = registryBuilder;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return ProviderFactory.create(this.cls, this.source);
            case 1:
                return ProviderFactory.create(this.cls, this.source);
            default:
                return ProviderFactory.create(this.cls, this.source);
        }
    }
}
