/*
 * Routes back-navigation events to a single target object whose type is chosen by kind. Kind 0
 * forwards started, progressed, cancelled and pressed events to a BackGestureHandler. Every other
 * kind reacts only to a press and leaves the other events to the base class.
 */
package unnamed;

public final class BackPressedCallback extends OnBackPressedCallback {
   public final int kind;
   public final Object target;

   public BackPressedCallback(Action onBack) {
      super(true);
      this.kind = 4;
      this.target = onBack;
   }

   /**
    * Unlike the other two constructors, this one starts the callback disabled.
    */
   public BackPressedCallback(Object target, int kind) {
      super(false);
      this.kind = kind;
      this.target = target;
   }

   public BackPressedCallback(UnaryFunction onBack) {
      super(true);
      this.kind = 3;
      this.target = onBack;
   }

   @Override
   public void handleOnBackCancelled() {
      if (this.kind == 0) {
         ((BackGestureHandler)this.target).onCancelled();
      } else {
         super.handleOnBackCancelled();
      }

   }

   @Override
   public final void handleOnBackPressed() {
      switch(this.kind) {
         case 0:
            ((BackGestureHandler)this.target).onPressed();
            break;
         // Pending fragment transactions run first so the back stack is current. If the manager's
         // own callback is enabled, the top entry is popped; otherwise the press is passed on to
         // the manager's dispatcher.
         case 1:
            androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager)this.target;
            fragmentManager.execPendingActions(true);
            if (fragmentManager.mOnBackPressedCallback.isEnabled()) {
               fragmentManager.popBackStackImmediate();
            } else {
               fragmentManager.mOnBackPressedDispatcher.onBackPressed();
            }
            break;
         case 2:
            ((BackNavigator)this.target).navigateBack();
            break;
         case 3:
            ((UnaryFunction)this.target).invoke(this);
            break;
         // Kind 4 and any unlisted kind land here and cast the target to Action.
         default:
            ((Action)this.target).invoke();
      }

   }

   @Override
   public void handleOnBackProgressed(BackEvent backEvent) {
      if (this.kind == 0) {
         ((BackGestureHandler)this.target).onProgressed(backEvent);
      } else {
         super.handleOnBackProgressed(backEvent);
      }

   }

   @Override
   public void handleOnBackStarted(BackEvent backEvent) {
      if (this.kind == 0) {
         ((BackGestureHandler)this.target).onStarted();
      } else {
         super.handleOnBackStarted(backEvent);
      }

   }
}
