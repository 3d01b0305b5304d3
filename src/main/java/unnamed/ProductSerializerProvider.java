/*
 * Returns the shared ProductSerializer instance, the same object on every call.
 */
package unnamed;

public final class ProductSerializerProvider {
    public final Serializer serializer() {
        return ProductSerializer.INSTANCE;
    }
}
