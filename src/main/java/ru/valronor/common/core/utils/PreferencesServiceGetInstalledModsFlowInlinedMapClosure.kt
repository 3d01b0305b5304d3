/*
 * Adapts a Preferences flow into a Flow of installed mod lists, where each collect starts a new
 * collection of the source and decodes every snapshot through InstalledModsFlowCollector, so
 * decoding errors reach the caller of collect.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valronor.common.core.model.InstalledModModel

class PreferencesServiceGetInstalledModsFlowInlinedMapClosure(
    private val source: Flow<Preferences>
) : Flow<List<InstalledModModel>> {

    override suspend fun collect(collector: FlowCollector<List<InstalledModModel>>) {
        source.collect(InstalledModsFlowCollector(collector))
    }
}
