/*
 * Suspend-style action that takes one boolean and a Continuation for its result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendFlagAction {
   Object invokeWithFlag(boolean flag, Continuation continuation);
}
