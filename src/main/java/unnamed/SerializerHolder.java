/*
 * Each call returns the serializer held in the static field r70.a.
 */
package unnamed;

public final class SerializerHolder {
    public final bd4 serializer() {
        bd4 serializer = r70.a;
        return serializer;
    }
}
