/*
 * Exposes a Preferences flow as a Flow of language codes, where each collect subscribes to the
 * source through a new LanguageFlowCollector.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetLanguageFlowInlinedMapClosure(
    private val source: Flow<Preferences>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(LanguageFlowCollector(collector))
    }
}
