/*
 * Stateless Kind subclass used through the shared INSTANCE.
 */
package unnamed;

public final class Unspecified extends Kind {
   public static final Unspecified INSTANCE = new Unspecified();
}
