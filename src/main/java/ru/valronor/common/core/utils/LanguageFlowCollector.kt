/*
 * Maps each Preferences snapshot to the stored language code, falling back to "ru" whenever no
 * language has been saved yet.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LanguageFlowCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferencesService.Companion.UserPreferencesKeys.language] ?: "ru")
    }
}
