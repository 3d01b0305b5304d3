/*
 * Returns the shared product serializer instance held by ProductSerializerImpl.
 */
package unnamed;

public final class ProductSerializers {
    public final DualCallbackSource serializer() {
        return ProductSerializerImpl.INSTANCE;
    }
}
