/*
 * Runs a single task through a CallbackAdapter when invoked as a coroutine body, wrapping it in
 * TimedWrapper first when kind is 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TaskRunCoroutine private constructor(
    private val task: TaskItem,
    private val runner: CallbackAdapter,
    // 0 wraps the task before running it; other values run it directly
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Defaults kind to 0, so this path always wraps the task.
     */
    constructor(task: TaskItem, runner: CallbackAdapter) : this(task, runner, 0)

    constructor(runner: CallbackAdapter, task: TaskItem, kind: Int) : this(task, runner, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> runner.run(TimedWrapper(task))
            else -> runner.run(task)
        }
    }
}
