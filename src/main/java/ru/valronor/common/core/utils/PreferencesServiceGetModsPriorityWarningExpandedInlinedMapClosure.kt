/*
 * Exposes a Preferences flow as a Flow<Boolean> that emits the mods-priority-warning flag once per
 * upstream snapshot.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetModsPriorityWarningExpandedInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    /**
     * Nothing is read until collect runs, and each call starts a new upstream collect with a fresh
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ModsPriorityWarningExpandedCollector(
                downstream = collector
            )
        )
    }
}
