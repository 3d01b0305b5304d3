/*
 * Exposes a Preferences flow as a Flow<Boolean> of the rustoreSubStatus flag, with
 * RuStoreSubCollector doing the per-snapshot mapping.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetRuStoreSubFlowInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    /**
     * Every collect call starts its own upstream collect with a new collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            RuStoreSubCollector(
                downstream = collector
            )
        )
    }
}
