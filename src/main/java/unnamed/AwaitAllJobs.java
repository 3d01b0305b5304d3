/*
 * Suspends a coroutine until a fixed array of deferred tasks has completed. await starts each
 * task, attaches one AwaitNode per task that shares a single CancellableWaiter, then gives every
 * node the same CancelHandlers so all registrations can be disposed together.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllJobs {
   /**
    * The field updater gives atomic compare-and-set access to the volatile counter below, which
    * starts at the number of deferreds.
    */
   public static final AtomicIntegerFieldUpdater NOT_COMPLETED_COUNT = AtomicIntegerFieldUpdater.newUpdater(AwaitAllJobs.class, "notCompletedCount$volatile");
   public final DeferredTask[] deferreds;
   private volatile int notCompletedCount$volatile;

   public AwaitAllJobs(DeferredTask[] deferreds) {
      this.deferreds = deferreds;
      this.notCompletedCount$volatile = deferreds.length;
   }

   public final Object await(CoroutineContinuation continuation) {
      CancellableWaiter waiter = new CancellableWaiter(1, CoroutineIntrinsics.intercepted(continuation));
      waiter.prepare();
      DeferredTask[] deferreds = this.deferreds;
      int length = deferreds.length;
      AwaitNode[] nodes = new AwaitNode[length];

      for(int i = 0; i < length; ++i) {
         BackgroundTask task = deferreds[i];
         task.start();
         AwaitNode node = new AwaitNode(this, waiter);
         node.handle = TaskCompletion.onCompletion(task, true, node);
         nodes[i] = node;
      }

      // Built only after the first loop because it needs the complete nodes array; each node then
      // reaches it through DISPOSER.
      CancelHandlers cancelHandlers = new CancelHandlers(nodes);

      for(int i = 0; i < length; ++i) {
         AwaitNode node = nodes[i];
         node.getClass();
         AwaitNode.DISPOSER.set(node, cancelHandlers);
      }

      // already resumed: release the handlers now, otherwise on cancellation
      if(!(CancellableWaiter.STATE.get(waiter) instanceof Incomplete)) {
         cancelHandlers.disposeAll();
      } else {
         waiter.onCancel(cancelHandlers);
      }

      return waiter.getResult();
   }
}
