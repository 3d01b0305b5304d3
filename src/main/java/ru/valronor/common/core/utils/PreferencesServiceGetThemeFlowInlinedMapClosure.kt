/*
 * Exposes a Preferences flow as a Flow<Int> of the stored theme value, with ThemeCollector mapping
 * each snapshot.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetThemeFlowInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<Int> {
    /**
     * Collection is lazy; each call runs upstream.collect anew.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            ThemeCollector(
                downstream = collector
            )
        )
    }
}
