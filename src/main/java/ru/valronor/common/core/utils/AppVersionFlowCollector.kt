/*
 * Reads the stored app version from each Preferences snapshot of an upstream flow and passes it
 * on, sending null when the key is absent.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppVersionFlowCollector(
    private val downstream: FlowCollector<Long?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferencesService.Companion.UserPreferencesKeys.appVersion])
    }
}
