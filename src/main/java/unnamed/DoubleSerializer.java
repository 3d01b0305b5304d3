/*
 * Stateless singleton that reads and writes double values through the decoder and encoder,
 * described by a primitive descriptor named kotlin.Double.
 */
package unnamed;

public final class DoubleSerializer implements ValueSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    private static final TypeDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);

    private DoubleSerializer() {}

    @Override
    public Double deserialize(ValueDecoder decoder) {
        return decoder.decodeDouble();
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        // Any Number is accepted and widened with doubleValue, so an Integer 3 is written as 3.0;
        // a value that is not a Number throws ClassCastException.
        serialize(encoder, ((Number) obj).doubleValue());
    }

    public void serialize(ValueEncoder encoder, double d) {
        encoder.encodeDouble(d);
    }
}
