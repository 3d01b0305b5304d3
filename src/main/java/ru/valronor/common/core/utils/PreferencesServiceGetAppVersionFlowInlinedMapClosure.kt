/*
 * Exposes a Preferences flow as a Flow of app versions, where each collect call subscribes to the
 * source again through a new AppVersionFlowCollector.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetAppVersionFlowInlinedMapClosure(
    private val source: Flow<Preferences>
) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        source.collect(AppVersionFlowCollector(collector))
    }
}
