package ru.valronor.common.core.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.valronor.common.core.constants.Game
import ru.valronor.common.core.constants.InstallationMethod
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.common.coreui.view.subscription_item.SubscriptionItemViewModel
import ru.valronor.feature.profile_page.data.model.LoginProfileResponse

/**
 * Wraps one DataStore<Preferences>: the *Flow properties emit again on every change, while the
 * get* functions read one snapshot via first(). Writes go through edit, which applies each block
 * atomically.
 */
class PreferencesService @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) {
    companion object {
        /**
         * ignoreUnknownKeys lets stored installed-mod JSON that carries fields InstalledModModel
         * no longer declares still decode instead of throwing.
         */
        internal val json = Json { ignoreUnknownKeys = true }

        class UserPreferencesKeys {
            companion object {
                val privacyPolicyKey = booleanPreferencesKey("privacy_policy_key")
                val supportLinkTelegramKey = stringPreferencesKey("support_link_telegram")
                private val modApkVersionKey = longPreferencesKey("modapk_version")
                private val appVersionKey = longPreferencesKey("app_version")
                val themeKey = intPreferencesKey("theme")
                private val userTokenKey = stringPreferencesKey("token")
                private val userIdKey = intPreferencesKey("userId")
                private val rustoreSubStatusKey = booleanPreferencesKey("rustoreSubStatus")
                private val googlePlaySubStatusKey = booleanPreferencesKey("googlePlaySubStatus")
                private val userSubStatusKey = booleanPreferencesKey("userSubStatus")
                private val isNewVersionShownKey = booleanPreferencesKey("isNewVersionShown")
                private val installMethodKey = intPreferencesKey("installMethod")
                private val notificationStatusKey = booleanPreferencesKey("notificationStatus")
                private val rewardedAdModeKey = booleanPreferencesKey("rewardedAdMode")
                private val coinsKey = booleanPreferencesKey("coins")
                /**
                 * The stored string is a JSON array of InstalledModModel. Changing this key name
                 * leaves data saved under the old name unread, so every user would see an empty
                 * list.
                 */
                private val installedModsKey = stringPreferencesKey("installedModsV2")
                private val isModsPriorityWarningExpandedKey =
                    booleanPreferencesKey("isModsPriorityWarningExpanded")
                private val languageKey = stringPreferencesKey("language")
                /**
                 * The games list as the games tab last loaded it, as JSON.
                 */
                private val gamesKey = stringPreferencesKey("games")

                val googlePlaySubStatus get() = googlePlaySubStatusKey
                val rustoreSubStatus get() = rustoreSubStatusKey
                val modAPKVersion get() = modApkVersionKey
                val userToken get() = userTokenKey
                val userId get() = userIdKey
                val userSubStatus get() = userSubStatusKey
                val isNewVersionShown get() = isNewVersionShownKey
                val installMethod get() = installMethodKey
                val notificationStatus get() = notificationStatusKey
                val rewardedAdMode get() = rewardedAdModeKey
                val coins get() = coinsKey
                val installedMods get() = installedModsKey
                val isModsPriorityWarningExpanded get() = isModsPriorityWarningExpandedKey
                val appVersion get() = appVersionKey
                val language get() = languageKey
                val games get() = gamesKey
            }
        }
    }

    /**
     * -1 marks "never stored", unlike modAPKVersionFlow, whose default is 0. Callers comparing
     * versions must respect each default.
     */
    val appVersionFlow: Flow<Long> get() = dataStore.data.map { it[UserPreferencesKeys.appVersion] ?: -1L }
    val coinEnableStatus: Flow<Boolean> get() = dataStore.data.map { it[UserPreferencesKeys.coins] ?: false }
    val ruStoreSubFlow: Flow<Boolean> get() = dataStore.data.map { it[UserPreferencesKeys.rustoreSubStatus] ?: false }
    val userSubFlow: Flow<Boolean> get() = dataStore.data.map { it[UserPreferencesKeys.userSubStatus] ?: false }
    val googlePlaySubFlow: Flow<Boolean> get() = dataStore.data.map { it[UserPreferencesKeys.googlePlaySubStatus] ?: false }
    val notificationsEnabledFlow: Flow<Boolean> get() = dataStore.data.map { it[UserPreferencesKeys.notificationStatus] ?: false }
    val modsPriorityWarningExpanded: Flow<Boolean> get() = dataStore.data.map { it[UserPreferencesKeys.isModsPriorityWarningExpanded] ?: false }

    val modAPKVersionFlow: Flow<Long> get() = dataStore.data.map { it[UserPreferencesKeys.modAPKVersion] ?: 0L }
    /**
     * An unset language comes out as an empty string, not null.
     */
    val languageFlow: Flow<String> get() = dataStore.data.map { it[UserPreferencesKeys.language] ?: "" }
    /**
     * -1 is the "no theme chosen" value, and getTheme uses the same default, so both paths agree.
     */
    val themeFlow: Flow<Int> get() = dataStore.data.map { it[UserPreferencesKeys.themeKey] ?: -1 }
    /**
     * A missing key, or a stored JSON null, yields an empty list. Malformed JSON throws from
     * decodeFromString and ends the flow with that exception.
     */
    val installedModsFlow: Flow<List<InstalledModModel>> get() = dataStore.data.map { preferences ->
        preferences[UserPreferencesKeys.installedMods]?.let {
            json.decodeFromString<List<InstalledModModel>?>(it)
        } ?: emptyList()
    }

    /**
     * Returns null when no user id has been stored, and after deleteUserId.
     */
    suspend fun getUserId() = dataStore.data.first()[UserPreferencesKeys.userId]
    suspend fun getNewVersionShown() = dataStore.data.first()[UserPreferencesKeys.isNewVersionShown] ?: false
    suspend fun getRuStoreSub() = dataStore.data.first()[UserPreferencesKeys.rustoreSubStatus] ?: false
    suspend fun getGooglePlaySub() = dataStore.data.first()[UserPreferencesKeys.googlePlaySubStatus] ?: false
    suspend fun getUserSub() = dataStore.data.first()[UserPreferencesKeys.userSubStatus] ?: false
    suspend fun getUserToken() = dataStore.data.first()[UserPreferencesKeys.userToken]
    /**
     * Reads the snapshot inside the predicate, once per entry compared. Returns null when nothing
     * is stored or the stored id matches no InstallationMethod.
     */
    suspend fun getInstallMethod() = InstallationMethod.entries
        .find { it.id == dataStore.data.first()[UserPreferencesKeys.installMethod] }

    /**
     * Same decoding rules as installedModsFlow: absent or JSON null gives an empty list, and
     * malformed text throws.
     */
    suspend fun getInstalledMods(): List<InstalledModModel> = dataStore.data.first()[UserPreferencesKeys.installedMods]?.let {
        json.decodeFromString<List<InstalledModModel>?>(it)
    } ?: emptyList()

    suspend fun getPrivacyPolicyAccepted() =
        dataStore.data.first()[UserPreferencesKeys.privacyPolicyKey] ?: false

    /**
     * The comparison with true makes a missing key read as false.
     */
    suspend fun getRewardedAdMode() =
        dataStore.data.first()[UserPreferencesKeys.rewardedAdMode] == true

    suspend fun setAppVersion(appVersion: Long) {
        dataStore.edit { it[UserPreferencesKeys.appVersion] = appVersion }
    }

    suspend fun setCoinEnableStatus(isEnable: Boolean) {
        dataStore.edit { it[UserPreferencesKeys.coins] = isEnable }
    }

    suspend fun setModsPriorityWarningExpanded(isModsPriorityWarningExpanded: Boolean) {
        dataStore.edit { it[UserPreferencesKeys.isModsPriorityWarningExpanded] = isModsPriorityWarningExpanded }
    }

    suspend fun setLanguage(language: String) {
        dataStore.edit { it[UserPreferencesKeys.language] = language }
    }

    suspend fun setNewVersionShown(status: Boolean) {
        dataStore.edit { it[UserPreferencesKeys.isNewVersionShown] = status }
    }

    suspend fun setRuStoreSub(subStatus: Boolean) {
        dataStore.edit { it[UserPreferencesKeys.rustoreSubStatus] = subStatus }
    }

    suspend fun setGooglePlaySub(subStatus: Boolean) {
        dataStore.edit { it[UserPreferencesKeys.googlePlaySubStatus] = subStatus }
    }

    suspend fun setUserSub(subStatus: Boolean) {
        dataStore.edit { it[UserPreferencesKeys.userSubStatus] = subStatus }
    }

    suspend fun setPrivacyPolicyAccepted(isAccepted: Boolean) {
        dataStore.edit { it[UserPreferencesKeys.privacyPolicyKey] = isAccepted }
    }

    suspend fun setRewardedAdMode(adMode: Boolean) {
        dataStore.edit { it[UserPreferencesKeys.rewardedAdMode] = adMode }
    }

    suspend fun setSupportLinkTelegram(supportLinkTelegram: String) {
        dataStore.edit { it[UserPreferencesKeys.supportLinkTelegramKey] = supportLinkTelegram }
    }

    suspend fun setNotificationStatus(notificationStatus: Boolean) {
        dataStore.edit { it[UserPreferencesKeys.notificationStatus] = notificationStatus }
    }

    suspend fun getSupportLinkTelegram() =
        dataStore.data.first()[UserPreferencesKeys.supportLinkTelegramKey]

    suspend fun setModAPKVersion(modAPKVersion: Long) {
        dataStore.edit { it[UserPreferencesKeys.modAPKVersion] = modAPKVersion }
    }

    suspend fun getTheme() = dataStore.data.first()[UserPreferencesKeys.themeKey] ?: -1

    suspend fun setTheme(theme: Int) {
        dataStore.edit { it[UserPreferencesKeys.themeKey] = theme }
    }

    /**
     * Stores only the id; getInstallMethod maps it back. Changing an entry's id orphans values
     * saved with the old one.
     */
    suspend fun setInstallMethod(type: InstallationMethod) {
        dataStore.edit {
            it[UserPreferencesKeys.installMethod] = type.id
        }
    }

    /**
     * Replaces the whole stored list. Callers must pass the full set, because entries left out are
     * dropped rather than merged.
     */
    suspend fun setInstalledMods(installedMods: List<InstalledModModel>) {
        dataStore.edit {
            it[UserPreferencesKeys.installedMods] = json.encodeToString(installedMods)
        }
    }

    suspend fun setUserToken(token: String) {
        dataStore.edit {
            it[UserPreferencesKeys.userToken] = token
        }
    }

    /**
     * Removes only the token; the user id stays. deleteUserId clears both.
     */
    suspend fun deleteUserToken() {
        dataStore.edit {
            it.remove(UserPreferencesKeys.userToken)
        }
    }

    suspend fun setUserId(userId: Int) {
        dataStore.edit {
            it[UserPreferencesKeys.userId] = userId
        }
    }

    /**
     * Clears the token as well as the id, in a single edit, so no reader ever sees a token without
     * its user id.
     */
    suspend fun deleteUserId() {
        dataStore.edit {
            // Removing a key that is absent is a no-op, so calling this when logged out is
            // harmless.
            it.remove(UserPreferencesKeys.userId)
            it.remove(UserPreferencesKeys.userToken)
        }
    }

    /**
     * The premium status as the text "true" or "false"; it is the user's subscription status.
     */
    suspend fun getPremiumStatus() = getUserSub().toString()

    suspend fun setPremiumStatus(status: String) = setUserSub(status.toBoolean())

    /**
     * The login cookie is the user token.
     */
    suspend fun getLoginCookie() = getUserToken()

    suspend fun getAccountId() = getUserId()

    /**
     * Logged in while a user token is stored. Reads blocking, so it is read off the main thread.
     */
    val isLoggedIn: Boolean get() = runBlocking { getUserToken() } != null

    /**
     * The installation method's id, as [setInstallMethod] stores it.
     */
    suspend fun setInstallType(type: Int) {
        dataStore.edit { it[UserPreferencesKeys.installMethod] = type }
    }

    suspend fun save(games: List<Any?>) {
        dataStore.edit { it[UserPreferencesKeys.games] = Gson().toJson(games) }
    }

    /**
     * The shared service's index lists the files of the enabled mods only, so a disabled mod's
     * files drop out of the game; without the storage permissions they are asked for instead.
     */
    suspend fun setInstalledModEnabled(activity: Activity, id: Int, enabled: Boolean) {
        setInstalledMods(activity, getInstalledMods().map { if (it.id == id) it.copy(enabled = enabled) else it })
    }

    /**
     * Removes the mod's files and drops it from the catalog; false when the storage permissions
     * are missing (they are asked for). A mod in the shared mods folder goes with its folder there;
     * any other (in a game's folder) goes file by file, the way it came: straight below Android 11,
     * else by the chosen install method.
     */
    suspend fun deleteInstalledMod(activity: Activity, installedMod: InstalledModModel): Boolean = withContext(Dispatchers.IO) {
        var deleted = false
        val storage = Environment.getExternalStorageDirectory()
        val sharedMods = File(storage, InstallHelper.MODDED_APK_MODS_DIR_PREFIX)
        val folder = File(installedMod.path).let { if (it.isAbsolute) it else File(storage, installedMod.path) }.normalize()
        val method = getInstallMethod()
        SharedService.execute(activity, {
            if (folder.startsWith(sharedMods) && folder != sharedMods) delete(folder.path)
            else installedMod.files.forEach { path ->
                when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> File(storage, path).delete()
                    method == InstallationMethod.Shizuku -> ShizukuUtils.deleteFile(storage.absolutePath + '/' + path)
                    else -> SAFDeleteFile(activity).delete(path)
                }
            }
            CatalogHelper.saveCatalog(activity, getInstalledMods().filter { it.id != installedMod.id }, this)
            deleted = true
        }, { withContext(Dispatchers.Main) { SharedService.requestPermissions(activity) } })
        deleted
    }

    /**
     * Saves [installedMods] in this order (the first enabled mod wins a shared file) to the
     * shared service's index and to the preferences.
     */
    suspend fun setInstalledMods(context: Context, installedMods: List<InstalledModModel>) = withContext(Dispatchers.IO) {
        SharedService.execute(context, { CatalogHelper.saveCatalog(context, installedMods, this) }, {
            if (context is Activity) withContext(Dispatchers.Main) { SharedService.requestPermissions(context) }
        })
    }

    /** The modded game, which loads the mods of the shared service. */
    fun isModdedAPKInstalled(context: Context): Boolean =
        PackagesUtils.isPackageInstalled(context, Game.TANKS_BLITZ_MODDED_APK.pkg)

    /** The modded game's version code, -1 when it is not installed. */
    fun getActualGameVersion(context: Context): Long =
        PackagesUtils.getAppVersionInfo(context, Game.TANKS_BLITZ_MODDED_APK.pkg)?.second ?: -1L

    /** This program's version code. */
    fun getActualAppVersion(context: Context): Long =
        PackagesUtils.getAppVersionInfo(context, context.packageName)?.second ?: -1L

    /**
     * The shared mods folder needs the storage permissions below Android R, and none from R on.
     */
    fun isSharedServicePermissionsGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || PermissionsUtils.checkWriteAndReadPermissions(context)

    private val profileDataKey = stringPreferencesKey("profileData")

    /**
     * The signed-in user's profile as the server last sent it; an empty one (no body, code 0)
     * before any is saved.
     */
    suspend fun getProfileData(): LoginProfileResponse =
        dataStore.data.first()[profileDataKey]?.let { Gson().fromJson(it, LoginProfileResponse::class.java) }
            ?: LoginProfileResponse(null, 0)

    suspend fun saveProfileData(profile: LoginProfileResponse) {
        dataStore.edit { it[profileDataKey] = Gson().toJson(profile) }
    }

    /**
     * Marks the RuStore subscription at [index] (0 to 2 in the premium screen's list) with its
     * active flag. Called from the billing client's listeners, so it writes blocking.
     */
    fun boolSubPreferences(index: Int, subscription: SubscriptionItemViewModel) = runBlocking {
        dataStore.edit { it[booleanPreferencesKey("ruSub$index")] = subscription.activeSubscription }
    }

    /**
     * The flags [boolSubPreferences] stored for the three RuStore subscriptions, null where none is.
     */
    fun getRuSub(): List<Boolean?> = runBlocking {
        dataStore.data.first().let { preferences -> (0..2).map { preferences[booleanPreferencesKey("ruSub$it")] } }
    }

    /**
     * The modded game's (and its file manager's) current version, as the remote config announces
     * it (0 before it did).
     */
    suspend fun getModdedApkFileManagerVersion() = modAPKVersionFlow.first()

    /**
     * The modded game's file manager can be reached once the remote config has announced it.
     */
    suspend fun isModdedAPKFileManagerAccessGranted() = getModdedApkFileManagerVersion() > 0
}
