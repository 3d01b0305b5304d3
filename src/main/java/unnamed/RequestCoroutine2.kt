/*
 * Runs one of two suspend tasks as a state machine, chosen by the constructor that built it:
 * caseIndex 0 drives a gesture session, and caseIndex 1 asks a SelectionSuggesterImpl for a
 * selection and applies it. Both cases share the untyped fields text, bounds, callback and range,
 * so each field holds a different type depending on the case and is cast back before use. create
 * copies the fields into a new instance with the same case, and invoke runs that copy's body at
 * once. label goes from 0 to 1 before the single suspension point, and a resume at 1 finishes the
 * body.
 */
package unnamed

import kotlin.jvm.functions.Function2

class RequestCoroutine2 : lg8, Function2<Any?, Any?, Any?> {
    var label: Int = 0
    val caseIndex: Int
    /**
     * Only case 0 fills this from create's value, where it becomes the PointerScope; case 1 passes
     * its SelectionSuggester through the constructor.
     */
    var provider: Any? = null
    val text: Any?
    val timeout: Long
    val bounds: Any?
    val callback: Any?
    val range: Any?

    constructor(
        provider: SelectionSuggester?,
        text: String?,
        timeout: Long,
        bounds: bp8?,
        callback: SelectionController?,
        range: OffsetTranslator?,
        continuation: ig1?
    ) : super(2, continuation) {
        caseIndex = 1
        this.provider = provider
        this.text = text
        this.timeout = timeout
        this.bounds = bounds
        this.callback = callback
        this.range = range
    }

    constructor(
        session: GestureSession?,
        controller: GestureController?,
        input: GestureInput?,
        timeout: Long,
        gestureCallback: GestureCallback?,
        continuation: ig1?
    ) : super(2, continuation) {
        caseIndex = 0
        // In this case text holds the session, bounds the controller, callback the input and range
        // the gesture callback.
        this.text = session
        this.bounds = controller
        this.callback = input
        this.timeout = timeout
        this.range = gestureCallback
    }

    override fun create(value: Any?, completion: ig1?): ig1 {
        return when (caseIndex) {
            0 -> {
                val coroutine = RequestCoroutine2(
                    text as GestureSession?,
                    bounds as GestureController?,
                    callback as GestureInput?,
                    timeout,
                    range as GestureCallback?,
                    completion
                )
                coroutine.provider = value
                coroutine
            }

            else -> RequestCoroutine2(
                provider as SelectionSuggester?,
                text as String?,
                timeout,
                bounds as bp8?,
                callback as SelectionController?,
                range as OffsetTranslator?,
                completion
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> (create(p1 as PointerScope?, p2 as ig1?) as RequestCoroutine2).invokeSuspend(q49.a)
            else -> (create(p1 as bi1?, p2 as ig1?) as RequestCoroutine2).invokeSuspend(q49.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ci1.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> invokeCase0(result, suspended)
            else -> invokeCase1(result, suspended)
        }
    }

    private fun invokeCase0(input: Any?, suspended: Any?): Any? {
        val gestureInput = callback as GestureInput?
        val controller = bounds as GestureController?
        val session = text as GestureSession?
        if (label != 0) {
            if (label != 1) {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            s19.X(input)
        } else {
            s19.X(input)
            val scope = provider as PointerScope?
            session!!.startState = GestureController.computeStartState(controller, gestureInput, timeout)
            val gestureCallback = range as GestureCallback?
            val onStart = GestureStartAction(controller, session, gestureCallback, scope)
            val onEnd = GestureAction(controller, session, gestureInput, 15)
            label = 1
            if (session.run(onStart, onEnd, this) === suspended) return suspended
        }
        return q49.a
    }

    private fun invokeCase1(input: Any?, suspended: Any?): Any? {
        val mapping = range as OffsetTranslator?
        val s = text as String?
        val controller = callback as SelectionController?
        val suggestion: Any?
        if (label != 0) {
            if (label != 1) {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            s19.X(input)
            suggestion = input
        } else {
            s19.X(input)
            val suggester = provider as SelectionSuggester?
            label = 1
            val impl = suggester as SelectionSuggesterImpl
            // No request is made for empty text or when bp8.c returns true for timeout; suggestion
            // is then null and the body ends without suspending.
            suggestion = if (s!!.length != 0 && !bp8.c(timeout)) {
                val request = SuggestSelectionRequest(timeout, null, impl, s)
                LaunchUtils.withContext(impl.dispatcher, SuggestSelectionBlock(impl, request, null), this)
            } else {
                null
            }
            if (suggestion === suspended) return suspended
        }
        val suggested = suggestion as bp8?
        if (suggested != null) {
            val packed = suggested.a
            // The suggestion packs two offsets into one Long, in the high and low 32 bits; each is
            // translated through mapping before sa3.n recombines them, so a packed 5 and 9 become
            // translate(5) and translate(9).
            val adjusted = sa3.n(mapping!!.translate((packed shr 32).toInt()), mapping.translate((packed and 0xffffffffL).toInt()))
            // Applies the suggestion only while the text and its mapping are unchanged
            if (!bp8.a(adjusted, bounds as bp8?) && controller!!.currentValue().content.text == s && mapping === controller.offsetMapping) {
                controller.onValueChange.invoke(SelectionController.createValue(controller.currentValue().content, adjusted))
                // The adjusted range is kept as lastSuggestion after the new value has gone to
                // onValueChange.
                controller.lastSuggestion = bp8(adjusted)
            }
        }
        return q49.a
    }
}
