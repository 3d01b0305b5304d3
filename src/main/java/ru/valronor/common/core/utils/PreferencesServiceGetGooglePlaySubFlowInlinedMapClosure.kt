/*
 * Exposes a Preferences flow as a Flow of subscription flags, where every collect subscribes to
 * the source again and maps snapshots through GooglePlaySubFlowCollector.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetGooglePlaySubFlowInlinedMapClosure(
    private val source: Flow<Preferences>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GooglePlaySubFlowCollector(collector))
    }
}
