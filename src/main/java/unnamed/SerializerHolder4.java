/*
 * Returns the shared ModelSerializer4 instance as this holder's serializer.
 */
package unnamed;

public final class SerializerHolder4 {
   public final DualCallbackSource serializer() {
      return ModelSerializer4.INSTANCE;
   }
}
