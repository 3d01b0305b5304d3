/*
 * Binds a coroutine context to an app lifecycle and cancels the context once the lifecycle is at
 * or before DESTROYED.
 */
package unnamed;

public final class LifecycleContextBinder implements LifecycleEventListener, CoroutineScope {
   public final AppLifecycle lifecycle;
   public final CollectorContext coroutineContext;

   public LifecycleContextBinder(AppLifecycle lifecycle, CollectorContext coroutineContext) {
      super();
      this.lifecycle = lifecycle;
      this.coroutineContext = coroutineContext;
      // Building the binder on a lifecycle that is already destroyed cancels the context
      // immediately, so a late binder does not leave the context live.
      if (this.lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
         DispatchQueue.cancel(this.getCoroutineContext(), null);
      }

   }

   public CollectorContext getCoroutineContext() {
      return this.coroutineContext;
   }

   public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      AppLifecycle lifecycle = this.lifecycle;
      // compareTo <= 0 treats DESTROYED and any state ordered before it as final. The observer
      // removes itself before cancelling, so it is not notified again.
      if (lifecycle.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
         lifecycle.removeObserver(this);
         DispatchQueue.cancel(this.getCoroutineContext(), null);
      }
   }
}
