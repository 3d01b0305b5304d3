/*
 * Holder whose g creates a SuspendingLazyNode bound to this holder. runOnce creates the
 * ProcessorWorker on its first call, and starts a job for the state node only if that node is
 * attached at that moment. Every call then awaits that same worker.
 */
package unnamed

class SuspendingLazyHolder : gi5() {
    @JvmField
    var state: SuspendingLazyNode? = null

    @JvmField
    var flow: ProcessorWorker? = null

    override fun equals(other: Any?): Boolean {
        // Identity equality with a constant hash of 234, so all instances share one hash bucket.
        return other === this
    }

    override fun hashCode(): Int {
        return 234
    }

    override fun g(): ai5 {
        return SuspendingLazyNode(this)
    }

    override fun h(ai: ai5) {
        // Nothing to update; the cast only checks the node type
        val node = ai as SuspendingLazyNode
    }

    suspend fun runOnce() {
        var worker = this.flow
        if (worker == null) {
            worker = ProcessorWorker()
            this.flow = worker
            val suspendingLazyNode = this.state
            if (suspendingLazyNode != null && suspendingLazyNode.attached) {
                val dispatchingLambda = DispatchingLambda(5, suspendingLazyNode, suspendingLazyNode.element)
                suspendingLazyNode.job = ComposeAppUtils.getOrCreateRectNode(suspendingLazyNode, dispatchingLambda)
            }
        }
        worker.await()
    }
}
