/*
 * Maps each Preferences snapshot to whether coins are enabled, sending false downstream when the
 * key is missing or explicitly false.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CoinEnableStatusFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferencesService.Companion.UserPreferencesKeys.coins] == true)
    }
}
