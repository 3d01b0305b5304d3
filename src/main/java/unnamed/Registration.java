/*
 * Singleton marker action type: every Registration equals every other one, hashes to one fixed
 * constant and prints as Registration. Its serializer is built lazily from SerializerFactory(17)
 * on the first serializer() call and reused after that.
 */
package unnamed;

@SerialType
public final class Registration implements ActionType {
    public static final Registration INSTANCE = new Registration();
    public static final LazyValue serializerLazy = Lazies.lazyOf(LazyMode.PUBLICATION, new SerializerFactory(17));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Registration;
    }

    @Override
    public final int hashCode() {
        return -492146855;
    }

    public final DualCallbackSource serializer() {
        return (DualCallbackSource) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Registration";
    }
}
