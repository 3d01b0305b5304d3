/*
 * Thread factory whose kind picks the thread it builds. Kind 0 gives a wrapped thread named
 * glide-active-resources, kind 1 a PriorityThread, kind 2 a default-factory thread around a
 * wrapped runnable, and any other value a BackgroundThread.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
   public final int kind;

   public GlideThreadFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      switch(this.kind) {
         case 0:
            return new Thread(new WrapperRunnable(runnable, 0), "glide-active-resources");
         case 1:
            return new PriorityThread(runnable);
         case 2:
            return Executors.defaultThreadFactory().newThread(new WrapperRunnable(runnable, 1));
         default:
            return new BackgroundThread(runnable);
      }
   }
}
