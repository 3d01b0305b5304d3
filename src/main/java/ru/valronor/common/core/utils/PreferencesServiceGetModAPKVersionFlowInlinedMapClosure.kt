/*
 * Exposes a Preferences flow as a Flow of mod APK versions, where every collect subscribes to the
 * source again through a new ModAPKVersionFlowCollector.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetModAPKVersionFlowInlinedMapClosure(
    private val source: Flow<Preferences>
) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        source.collect(ModAPKVersionFlowCollector(collector))
    }
}
