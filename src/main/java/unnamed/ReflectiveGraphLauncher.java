/*
 * Loads a graph factory class by name, builds it from the config and calls its start method, all
 * through reflection.
 */
package unnamed;

public final class ReflectiveGraphLauncher {
   public final ConfigHolder config;

   public ReflectiveGraphLauncher(ConfigHolder config) {
      this.config = config;
   }

   public final void start() {
      try {
         Object factory = Class.forName("io.bidmachine.media3.effect.PreviewingSingleInputVideoGraph$Factory").getConstructor(ConfigHolder.class).newInstance(this.config);
         factory.getClass().getMethod("start").invoke(factory);
      } catch (Exception e) {
         // Failures are wrapped in ReflectiveException unless they already are one, then rethrown
         // unchecked.
         throw rethrow(e instanceof ReflectiveException ? (ReflectiveException)e : new ReflectiveException(e));
      }
   }

   // Throws the given throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime and never checked, and the RuntimeException return type
      // lets callers write throw rethrow(...).
      throw (T)thrown;
   }
}
