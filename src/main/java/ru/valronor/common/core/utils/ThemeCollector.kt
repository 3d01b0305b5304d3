/*
 * Maps each Preferences snapshot to the stored themeKey Int and forwards it downstream, emitting
 * -1 whenever the key is absent.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.valronor.common.core.utils.PreferencesService.Companion.UserPreferencesKeys

class ThemeCollector(
    private val downstream: FlowCollector<Int>
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[UserPreferencesKeys.themeKey] ?: -1
        )
    }
}
