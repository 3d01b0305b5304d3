/*
 * Holds a ContentResolver and a notify-descendants flag, and passes itself to each new
 * ContentResolverObserver so the observer receives both through this factory.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentObserverFactory implements ObserverFactory {
   public final int variant;
   public final ContentResolver resolver;
   public final boolean notifyDescendants;

   public ContentObserverFactory(ContentResolver resolver, boolean notifyDescendants, int variant) {
      this.variant = variant;
      this.resolver = resolver;
      this.notifyDescendants = notifyDescendants;
   }

   @Override
   public final ResolverObserver createObserver(FactoryContext context) {
      // Every variant value, including unknown ones, builds the same observer type from this
      // factory. The context argument is not used.
      switch(this.variant) {
         case 0:
            return new ContentResolverObserver(this);
         case 1:
            return new ContentResolverObserver(this);
         default:
            return new ContentResolverObserver(this);
      }
   }
}
