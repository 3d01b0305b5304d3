/*
 * Suspend lambda with three parameters that reads one element and picks a read path from the
 * reader's next token. invoke builds a fresh instance holding the flow, then runs invokeSuspend
 * from state 0. Most token values return a result directly. Only the nested-read branch can
 * suspend, and state 1 then returns the value it was resumed with.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ReadElementContinuation(val outer: JsonReadOwner, completion: Continuation<Any?>) :
    SuspendLambdaBase(3, completion), CoroutineScopeOwner {
    var state: Int = 0
    var flow: ElementFlow? = null
    /**
     * p2 is unused. A new instance is created on each call, so state always starts at 0 for a
     * fresh invocation.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val iq: ElementFlow = p1 as ElementFlow
        val cont: ReadElementContinuation = ReadElementContinuation(outer, p3 as Continuation<Any?>)

        cont.flow = iq
        return cont.invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any): Any? {
        val reader: JsonCarriedProperty = outer.reader as JsonCarriedProperty
        val flow: ElementFlow? = this.flow
        when (this.state) {
            0 -> {
                throwOnFailure(o)
                val v1: Byte = reader.peekToken()
                if (v1 == 1.toByte()) return outer.readLiteral(true)

                if (v1 == 0.toByte()) return outer.readLiteral(false)

                // The flow is cleared and state is set to 1 before the nested read. If that read
                // suspends, the later resume goes to state 1, which returns the resumed value as
                // the ReadResult.
                if (v1 == 6.toByte()) {
                    this.flow = null
                    this.state = 1
                    val result = JsonReadOwner.readNested(outer, flow, this)
                    if (result == COROUTINE_SUSPENDED) return result
                    return result as ReadResult
                } else if (v1 == 8.toByte()) {
                    return outer.readList()
                } else {
                    reader.fail("Can't begin reading element, unexpected token")
                }
            }

            1 -> {
                throwOnFailure(o)
                return o as ReadResult
            }

            else -> IllegalStateHandler.throwIllegalStateWithMessage("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }
}
