/*
 * Shared coroutine scope built once from a new job and dispatcher.
 */
package unnamed;

public abstract class ScopeHolder {

    public static final CoroutineScope2 scope = CoroutineBuilders.scopeOf(
            CollectorScopeFactory.plus(FlowUtils.newJob(), DispatcherHolder.dispatcher)
    );
}
