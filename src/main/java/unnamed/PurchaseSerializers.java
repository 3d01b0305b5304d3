/*
 * Returns the shared purchase serializer instance held by PurchaseSerializerImpl.
 */
package unnamed;

public final class PurchaseSerializers {
    public final DualCallbackSource serializer() {
        return PurchaseSerializerImpl.INSTANCE;
    }
}
