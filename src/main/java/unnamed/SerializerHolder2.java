package unnamed;

public final class SerializerHolder2 {
    /**
     * Always returns the single ModelSerializer instance.
     */
    public final DualCallbackSource serializer() {
        return ModelSerializer.INSTANCE;
    }
}
