/*
 * Binds a view and its callbacks to a scope and uses that scope's context as its own. Collect
 * never returns normally: it runs a scoped lambda built from the target, this binding and the
 * pending reference. That reference starts empty.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

internal class ViewBinding(
    private val view: View,
    private val callbacks: ViewCallbacks,
    private val scope: CoroutineScope,
) : CoroutineScope {
    private val pending = AtomicReference<Any?>(null)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Runs the session for the target; the reference holds the session that is currently active.
    suspend fun collect(target: ViewEvent): Nothing =
        SuspendScopes.scoped(
            MultiStateSuspendLambda(
                SessionFactoryLambda(2, target, this),
                pending,
                BindingSuspendLambda(this, null, 4),
                null,
                21,
            ),
        )
}
