/*
 * Sets how a wrapped ActivityOptions treats background activity starts from pending intents,
 * choosing the platform call by SDK level, and returns itself so calls can be chained.
 */
package unnamed;

import android.app.ActivityOptions;
import android.os.Build;

public final class ActivityOptionsWrapper extends ActivityOptionsBase {
   public final ActivityOptions options;

   public ActivityOptionsWrapper(ActivityOptions options) {
      this.options = options;
   }

   public final ActivityOptionsWrapper setBackgroundStartMode(int mode) {
      if(Build.VERSION.SDK_INT >= 34) {
         this.options.setPendingIntentBackgroundActivityStartMode(mode);
      } else if(Build.VERSION.SDK_INT >= 33) {
         // only an allowed/denied flag exists here; mode 2 means denied
         ActivityOptions options = this.options;
         boolean allowed;
         // Every mode except 2, such as 0 or 1, gives allowed = true; below SDK 33 neither branch
         // runs and the options are left unchanged.
         if(mode != 2) {
            allowed = true;
         } else {
            allowed = false;
         }

         options.setPendingIntentBackgroundActivityLaunchAllowed(allowed);
      }

      return this;
   }
}
