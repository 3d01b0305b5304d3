/*
 * Forwards, for each Preferences snapshot, whether rustoreSubStatus holds true; comparing with ==
 * true makes both an absent key and false emit false.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.valronor.common.core.utils.PreferencesService.Companion.UserPreferencesKeys

class RuStoreSubCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[UserPreferencesKeys.rustoreSubStatus] == true
        )
    }
}
