/*
 * Maps each Preferences snapshot to the Google Play subscription flag, treating a missing key the
 * same as false for downstream collectors.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GooglePlaySubFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferencesService.Companion.UserPreferencesKeys.googlePlaySubStatus] == true)
    }
}
