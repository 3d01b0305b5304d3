/*
 * Defers a flush of its owner to whatever runs this Runnable, either plainly or after marking the
 * owner cancelled.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final TaskOwner owner;

    public DeferredTask(TaskOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                this.owner.flush();
                break;
            }
            default: {
                // The cancelled flag is set before flush, so that flush already sees it.
                this.owner.cancelled = true;
                this.owner.flush();
                break;
            }
        }
    }
}
