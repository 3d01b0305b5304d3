/*
 * Decodes the installed-mods JSON string in each Preferences snapshot into a list of
 * InstalledModModel and forwards it, so downstream collectors always receive a list rather than
 * null.
 */
package ru.valronor.common.core.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import ru.valronor.common.core.model.InstalledModModel

class InstalledModsFlowCollector(
    private val downstream: FlowCollector<List<InstalledModModel>>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val installedModsString = value[PreferencesService.Companion.UserPreferencesKeys.installedMods]
        // A missing key gives an empty list, while a malformed string makes decodeFromString
        // throw, which ends the collection.
        val installedMods = if (installedModsString != null) {
            // A stored "null" decodes to null and falls back to an empty list
            PreferencesService.json.decodeFromString(
                ListSerializer(InstalledModModel.serializer()).nullable,
                installedModsString
            ) ?: emptyList()
        } else {
            emptyList()
        }
        downstream.emit(installedMods)
    }
}
