/*
 * Launches one seek step on a coroutine scope only when the seek bar host allows it, and reports
 * whether it launched. Kinds 0 and 2 check canIncrement and start step job 0. Kind 1, kind 3 and
 * any other value check canDecrement and start step job 1.
 */
package unnamed;

public final class ConditionalLaunchTask implements Alignment2 {
    public final CoroutineScope scope;

    public final SeekBarHost owner;
    public final int kind;

    public ConditionalLaunchTask(SeekBarHost owner, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        boolean launched;
        int k = this.kind;
        CoroutineScope scope = this.scope;
        SeekBarHost holder = this.owner;
        switch (k) {
            case 0:
                // The check runs before the launch, so a false result starts no job; the returned
                // Boolean is the check result, not the job's outcome.
                launched = holder.canIncrement();
                if (launched) {
                    CoroutineDelays.launch(scope, null, null, new SeekStepJob(holder, null, 0), 3);
                }
                return Boolean.valueOf(launched);
            case 1:
                launched = holder.canDecrement();
                if (launched) {
                    CoroutineDelays.launch(scope, null, null, new SeekStepJob(holder, null, 1), 3);
                }
                return Boolean.valueOf(launched);
            case 2:
                launched = holder.canIncrement();
                if (launched) {
                    CoroutineDelays.launch(scope, null, null, new SeekStepJob(holder, null, 0), 3);
                }
                return Boolean.valueOf(launched);
            // Kind 3 and any other value take this branch.
            default:
                launched = holder.canDecrement();
                if (launched) {
                    CoroutineDelays.launch(scope, null, null, new SeekStepJob(holder, null, 1), 3);
                }
                return Boolean.valueOf(launched);
        }
    }
}
