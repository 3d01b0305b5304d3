package unnamed

import kotlinx.coroutines.flow.first

public val TAG: String = WorkLogTags.prefixed("ConstraintTrkngWrkr")

// Waits for the first unmet-constraints state of the spec and returns its reason.
public suspend fun awaitStopReason(tracker: ConstraintsTracker, spec: TrackedSpec): Int {
    val changes = tracker.track(spec)
    val logged = LoggingFlow(changes, SpecChangeLogger(spec, null, 2), 3)
    val unmet = UnmetConstraintsFlow(logged, 0)
    // The value returned comes from the first unmet-constraints element, so the call suspends
    // until tracking emits one.
    return (unmet.first() as UnmetConstraints).reason
}
