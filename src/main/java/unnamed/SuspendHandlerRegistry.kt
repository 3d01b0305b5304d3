/*
 * Keeps suspend handlers in a HandlerVector. For a given range, it dispatches a new RangeCallback
 * to each stored handler in index order, one at a time.
 */
package unnamed

class SuspendHandlerRegistry {
    val handlers = HandlerVector(arrayOfNulls<SuspendHandler>(16))

    suspend fun dispatchToHandlers(range: TextRange) {
        val buffer = handlers.content
        for (index in 0 until handlers.size) {
            val element = buffer[index] as SuspendHandler
            HandlerInvoker.dispatch(element, RangeCallback(range, 8))
        }
    }
}
