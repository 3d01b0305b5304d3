/*
 * Maps each Preferences snapshot to the stored mod APK version, forwarding null downstream when no
 * version has been stored yet.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ModAPKVersionFlowCollector(
    private val downstream: FlowCollector<Long?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferencesService.Companion.UserPreferencesKeys.modAPKVersion])
    }
}
