/*
 * Maps each Preferences snapshot to the notificationStatus value and forwards it downstream, so an
 * absent key reaches collectors as true rather than being skipped.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.valronor.common.core.utils.PreferencesService.Companion.UserPreferencesKeys

class NotificationsEnabledCollector(
    private val downstream: FlowCollector<Boolean>
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[UserPreferencesKeys.notificationStatus] ?: true
        )
    }
}
