/*
 * Exposes a Preferences flow as a Flow<Boolean> of the userSubStatus flag, with UserSubCollector
 * mapping each snapshot.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetUserSubFlowInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    /**
     * Each collect call runs upstream.collect with a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            UserSubCollector(
                downstream = collector
            )
        )
    }
}
