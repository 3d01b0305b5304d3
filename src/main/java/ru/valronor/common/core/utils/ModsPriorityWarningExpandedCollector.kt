/*
 * Turns each Preferences snapshot into a Boolean for the wrapped downstream collector, reading the
 * mods-priority-warning key and emitting true when it is unset.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ModsPriorityWarningExpandedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[PreferencesService.Companion.UserPreferencesKeys.isModsPriorityWarningExpanded] ?: true
        )
    }
}
