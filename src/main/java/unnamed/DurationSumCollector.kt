/*
 * Passes an elapsed amount through three steps: dispatchPre, perform and dispatchPost. Each step
 * starts from the input minus what the earlier steps returned.
 */
package unnamed

private class DurationSumCollector(
        private val animation: Animation2,
    ) {
        suspend fun sum(input: Elapsed): Elapsed {
            val start = input
            val firstPhaseOutput = animation.dispatcher.dispatchPre(start)
            val sustainStart = start - firstPhaseOutput
            val sustainOutput = animation.perform(sustainStart)
            val releaseStart = sustainStart - sustainOutput
            val releaseOutput = animation.dispatcher.dispatchPost(releaseStart, sustainOutput)
            // firstPhaseOutput only shifts sustainStart and does not appear in the result
            // directly.
            return start - (sustainOutput - releaseOutput)
        }
    }
