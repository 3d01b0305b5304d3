/*
 * Exposes a Preferences flow as a Flow<Boolean> of the notification flag, leaving the per-snapshot
 * mapping and its default to NotificationsEnabledCollector.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetNotificationsEnabledFlowInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    /**
     * Each collect call runs upstream.collect again, wrapping the caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            NotificationsEnabledCollector(
                downstream = collector
            )
        )
    }
}
