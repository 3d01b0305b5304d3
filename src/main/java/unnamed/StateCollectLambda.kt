package unnamed

import java.util.concurrent.CancellationException

/**
 * Передаёт в collector значения SuccessState из source, получая следующие из updates,
 * пока не встретится DragDelta или EmptyState2.
 */
internal suspend fun DataStore.collectStateValues(source: ValueHolder, collector: FlowCollector<SuccessState>) {
    while (true) {
        val state = source.value
        // DragDelta и EmptyState2 завершают сбор
        if (state is DragDelta || state is EmptyState2) break
        (state as? SuccessState)?.let { collector(it) }
        // A null updates leaves the value null, which is not a stop state, so the loop keeps
        // assigning null.
        source.value = updates?.receive()
    }
}

/**
 * Пока scope активен, получает значения из updates. На StartState запускает сессию сбора,
 * после неё обрабатывает последнее значение; при отмене вызывается handleCancel.
 */
internal suspend fun DataStore.collectStateWhileActive(scope: CoroutineScope) {
    while (ScopeUtils.isActive(scope)) {
        // A new holder each round keeps the previous session's final value out of the next
        // session.
        val holder = ValueHolder(0)
        holder.value = updates?.receive()
        val started = holder.value
        if (started !is StartState) continue
        handleStart(started)
        try {
            runSession { collectStateValues(holder, this) }
            // After a session the holder holds the value that stopped it: DragDelta ends the
            // session, EmptyState2 cancels it.
            when (val state = holder.value) {
                is DragDelta -> handleStop(state)
                is EmptyState2 -> handleCancel()
            }
        } catch (ce: CancellationException) {
            handleCancel()
        }
    }
}
