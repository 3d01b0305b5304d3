/*
 * Exposes a Preferences flow as a Flow of coin-enabled flags, where every collect subscribes to
 * the source again and maps each snapshot through CoinEnableStatusFlowCollector.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesServiceGetCoinEnableStatusInlinedMapClosure(
    private val source: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(CoinEnableStatusFlowCollector(collector))
    }
}
