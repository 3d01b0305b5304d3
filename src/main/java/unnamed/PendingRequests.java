/*
 * Keeps a queue of waiting continuations and either cancels all of them or resumes all of them,
 * emptying the queue in both cases. The queue starts with room for 16 items, and the array type
 * depends on the kind given to the constructor.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PendingRequests {
    public final ItemList queue;

    public PendingRequests(int kind) {
        switch (kind) {
            case 1:
                this.queue = new ItemList(new QueuedEntry[16]);
                return;
            default:
                this.queue = new ItemList(new PendingRequest[16]);
                return;
        }
    }

    public void cancelAll(CancellationException cause) {
        ItemList list = this.queue;
        int count = list.size;
        // Continuations are copied out first so the loop that cancels them does not walk the list
        // while cancellation callbacks may change it.
        CancellableContinuation[] continuations = new CancellableContinuation[count];
        int idx = 0;
        while (idx < count) {
            continuations[idx] = ((PendingRequest) list.items[idx]).continuation;
            idx++;
        }
        idx = 0;
        while (idx < count) {
            continuations[idx].cancel(cause);
            idx++;
        }
        // Any entry left after every copied continuation was cancelled is reported through
        // Preconditions.requireState.
        if (list.size != 0) {
            Preconditions.requireState("uncancelled requests present");
        }
    }

    public void resumeAll() {
        ItemList list = this.queue;
        IntRange range = MathUtils.intRange(0, list.size);
        int i = range.first;
        int max = range.last;
        // An empty range skips the loop, but the list is still cleared afterwards.
        if (i <= max) {
            while (true) {
                ((PendingRequest)list.items[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == max) {
                    break;
                } else {
                    ++i;
                }
            }
        }
        list.clear();
    }
}
