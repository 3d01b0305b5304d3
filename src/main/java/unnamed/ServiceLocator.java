/*
 * Creates two static providers once during class initialization: a ProviderImpl built
 * reflectively, or null if that throws, and a DefaultProvider.
 */
package unnamed;

public abstract class ServiceLocator {
   public static final Provider loadedProvider;
   public static final DefaultProvider defaultProvider;

   static {
      Provider provider;
      // Left null when the implementation cannot be instantiated.
      try {
         provider = (Provider)ProviderImpl.class.getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         provider = null;
      }

      loadedProvider = provider;
      defaultProvider = new DefaultProvider();
   }
}
