/*
 * Contract for work that reports a target class and priority, can run or be cancelled, and is
 * queued with a priority and callback.
 */
package unnamed;

public interface BackgroundTask {
   Class getTargetClass();

   void run();

   int getPriority();

   void cancel();

   void enqueue(LoadPriority priority, LoadCallback callback);
}
