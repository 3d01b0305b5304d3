/*
 * Holds a copy-on-write listener list. Both kind branches build the same empty list, and iteration
 * sees a snapshot that concurrent adds or removes do not affect.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
   public final CopyOnWriteArrayList listeners;

   public ListenerRegistry(int kind) {
      switch(kind) {
         case 1:
            this.listeners = new CopyOnWriteArrayList();
            return;
         default:
            this.listeners = new CopyOnWriteArrayList();
            return;
      }
   }
}
