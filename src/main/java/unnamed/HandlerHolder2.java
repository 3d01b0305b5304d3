/*
 * Mutable holder of a context, a provider built from that context, and handler-related fields.
 * Kind 1 builds the provider with 6 and any other kind with 5; the remaining fields start at Java
 * defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class HandlerHolder2 {
   public boolean started;
   public long timestamp;
   public Handler handler;
   public int count;
   public Object state;
   public final Context context;
   public Object provider;

   public HandlerHolder2(Context context, int kind) {
      switch(kind) {
         case 1:
            this.context = context;
            this.provider = new ProviderImpl(context, 6, false);
            return;
         default:
            this.context = context;
            this.provider = new ProviderImpl(context, 5, false);
            return;
      }
   }
}
