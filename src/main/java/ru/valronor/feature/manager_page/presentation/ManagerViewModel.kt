/*
 * Backs the mod manager screen: stored preference flows become StateFlows for the UI to observe,
 * and user actions are passed to PreferencesService and the repositories in viewModelScope
 * coroutines. The stored installed-mods list feeds three derived views. These are a
 * locale-adjusted list, a map of file conflicts built from that list, and the deprecated ids,
 * which are fetched only when the set of ids changes. Premium status, the warning flag and the
 * remote versions come from stored flows. Modded-APK presence, permission state and local versions
 * start at false or -1 and change only when the matching load method is called. Every stateIn uses
 * SharingStarted.Eagerly, so each derived value is computed as soon as the view model exists,
 * before anything collects it.
 */
package ru.valronor.feature.manager_page.presentation

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.manager_page.data.repository.ModsTitlesRepository
import ru.valronor.feature.manager_page.data.repository.ModsUpdatedAtRepository
import ru.valronor.feature.profile_page.data.repository.ProfileRepository

class ManagerViewModel @Inject constructor(
    private val preferencesService: PreferencesService,
    private val modsUpdatedAtRepository: ModsUpdatedAtRepository,
    private val modsTitlesRepository: ModsTitlesRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val moddedApkInstalled = MutableStateFlow(false)
    val isModdedAPKInstalled: StateFlow<Boolean> = moddedApkInstalled

    private val installedModsFlow = preferencesService.installedModsFlow
    private val installedMods: StateFlow<List<InstalledModModel>> =
        installedModsFlow.map { mods ->
            // With an English locale, show the English title unless it is missing or blank
            val isEnglish = Locale.getDefault().language == Locale.ENGLISH.language
            val out = mutableListOf<InstalledModModel>()
            for (mod in mods) {
                val updatedMod = if (isEnglish) {
                    // ifBlank turns a blank English title into null, so a titleEn of "" or "  "
                    // falls back to title, just as a null titleEn does.
                    mod.copy(title = mod.titleEn?.ifBlank { null } ?: mod.title)
                } else {
                    mod
                }
                out.add(updatedMod)
            }
            out
        }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    fun getInstalledMods(): StateFlow<List<InstalledModModel>> = installedMods

    /**
     * True when any of the three subscription flags is true. combine emits only after each source
     * has emitted once, so until then the value stays at the initial false.
     */
    private val premium =
        combine(
            preferencesService.userSubFlow,
            preferencesService.ruStoreSubFlow,
            preferencesService.googlePlaySubFlow
        ) { userSub, ruStoreSub, googlePlaySub ->
            userSub || ruStoreSub || googlePlaySub
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isPremium: StateFlow<Boolean> = premium

    private val modsPriorityWarningExpanded = preferencesService.modsPriorityWarningExpanded
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    val isModsPriorityWarningExpanded: StateFlow<Boolean> = modsPriorityWarningExpanded

    /**
     * Maps each enabled mod to the enabled mods earlier in the list that ship a file with the same
     * path after its first segment. For example, "a/data/x.txt" and "b/data/x.txt" clash. Entries
     * ending in '/' are skipped as directories. Only the later mod of a clashing pair gets a key,
     * and mods with no clash are left out.
     */
    private val conflictingModsMap: StateFlow<Map<InstalledModModel, List<InstalledModModel>>> =
        installedMods.map { mods ->
            val newMods = mods.toList()
            val res = mutableMapOf<InstalledModModel, List<InstalledModModel>>()
            for (i in newMods.indices) {
                val mod = newMods[i]
                if (!mod.enabled) continue
                val filesSet = mod.files.filter { it.last() != '/' }.map { it.substringAfter('/') }
                val conflicts = newMods.subList(0, i) // только предыдущие, они выше
                    .filter {
                        it.enabled && it.files.any { file ->
                            file.last() != '/' && filesSet.contains(file.substringAfter('/'))
                        }
                    }
                if (conflicts.isNotEmpty()) {
                    res[mod] = conflicts
                }
            }
            res
        }.stateIn(viewModelScope, SharingStarted.Eagerly, mapOf())

    fun getConflictingModsMap(): StateFlow<Map<InstalledModModel, List<InstalledModModel>>> = conflictingModsMap

    /**
     * Built from the raw stored flow, so the ids match the stored entries rather than the
     * locale-adjusted copies. distinctUntilChangedBy on the id set means that toggling or
     * reordering mods does not call the repository again; only adding or removing a mod does.
     * mapLatest cancels a call still in flight when the set changes again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val deprecatedModsIds: StateFlow<List<Int>> =
        installedModsFlow
            .map { it.map { mod -> mod.id }.sorted().toSet() to it }
            .distinctUntilChangedBy { it.first }
            .mapLatest { (ids, mods) -> modsUpdatedAtRepository.getDeprecatedModsIds(ids, mods) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    fun getDeprecatedModsIds(): StateFlow<List<Int>> = deprecatedModsIds

    /**
     * A missing remote version becomes -1, the same value as the initial state, so -1 reads as
     * unknown here and in the actual-version flows.
     */
    private val remoteGameVersion = preferencesService.modAPKVersionFlow
        .map { it ?: -1L }
        .stateIn(viewModelScope, SharingStarted.Eagerly, -1L)

    fun getRemoteGameVersion(): StateFlow<Long> = remoteGameVersion

    /**
     * Stays at -1 until loadVersions has run.
     */
    private val actualGameVersion = MutableStateFlow(-1L)

    fun getActualGameVersion(): StateFlow<Long> = actualGameVersion

    private val remoteAppVersion = preferencesService.appVersionFlow
        .map { it ?: -1L }
        .stateIn(viewModelScope, SharingStarted.Eagerly, -1L)

    fun getRemoteAppVersion(): StateFlow<Long> = remoteAppVersion

    private val actualAppVersion = MutableStateFlow(-1L)

    fun getActualAppVersion(): StateFlow<Long> = actualAppVersion

    private val sharedServicePermissionsGranted = MutableStateFlow(false)
    val isSharedServicePermissionsGranted: StateFlow<Boolean> = sharedServicePermissionsGranted

    fun setModsPriorityWarningExpanded(isModsPriorityWarningExpanded: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            preferencesService.setModsPriorityWarningExpanded(
                isModsPriorityWarningExpanded
            )
        }
    }

    fun setEnabled(activity: Activity, id: Int, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { preferencesService.setInstalledModEnabled(activity, id, enabled) }
    }

    /**
     * Launched on the Main dispatcher, so onResult receives the Boolean from deleteInstalledMod on
     * the main thread.
     */
    fun delete(activity: Activity, installedMod: InstalledModModel, onResult: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            onResult(
                preferencesService.deleteInstalledMod(
                    activity,
                    installedMod
                )
            )
        }
    }

    fun loadIsModdedAPKInstalled(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // MutableStateFlow.value may be set from the IO thread; collectors see the change
            // through isModdedAPKInstalled.
            moddedApkInstalled.value = preferencesService.isModdedAPKInstalled(context)
        }
    }

    fun getPremiumStatus() {
        viewModelScope.launch(Dispatchers.IO) { profileRepository.getPremiumStatus() }
    }

    fun loadSharedServiceState(context: Context) {
        // No dispatcher is given, so this runs on viewModelScope's default, the main dispatcher,
        // unlike the IO launches around it.
        viewModelScope.launch {
            sharedServicePermissionsGranted.value = preferencesService.isSharedServicePermissionsGranted(context)
        }
    }

    fun loadVersions(context: Context) {
        // Both reads run one after the other in a single coroutine, so the game version is set
        // before the app version.
        viewModelScope.launch {
            actualGameVersion.value = preferencesService.getActualGameVersion(context)
            actualAppVersion.value = preferencesService.getActualAppVersion(context)
        }
    }

    /**
     * The new order is saved with each mod's stored entry (the shown copies may carry the English
     * title); conflicts and the UI refresh from the stored flow, not from this list.
     */
    fun onReordered(context: Context, list: List<InstalledModModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            val stored = preferencesService.getInstalledMods().associateBy { it.id }
            // Ids with no stored entry are dropped by mapNotNull, so a mod deleted in the meantime
            // is not written back.
            preferencesService.setInstalledMods(context, list.mapNotNull { stored[it.id] })
        }
    }

    fun migrateInstalledModTitles(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { modsTitlesRepository.migrateInstalledModTitles(context) }
    }
}
