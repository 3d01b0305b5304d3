/*
 * Forwards, for each Preferences snapshot, whether userSubStatus holds true; the == true
 * comparison turns an absent key into false.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.valronor.common.core.utils.PreferencesService.Companion.UserPreferencesKeys

class UserSubCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[UserPreferencesKeys.userSubStatus] == true
        )
    }
}
