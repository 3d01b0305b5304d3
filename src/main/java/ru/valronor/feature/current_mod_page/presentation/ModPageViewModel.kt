/*
 * Holds the state of one mod's page and runs its network and storage work in coroutines. Requests
 * for the mod, favourites, rating, views, ads and install status go through injected repositories,
 * and results reach the screen through LiveData posts or shared flows. Several features need the
 * mod first: the favourites calls, install and checkSDLC read modLiveData, which only
 * loadModMetadata fills. Downloads are kept in a map from DownloadID to Job so they can be
 * cancelled. The adult and PC warnings share one state object that is changed under a lock.
 */
package ru.valronor.feature.current_mod_page.presentation

import android.app.Activity
import android.app.UiModeManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.R
import ru.valronor.common.core.constants.Game
import ru.valronor.common.core.utils.DialogsManager
import ru.valronor.common.core.utils.InstallHelper
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.coins_page.data.model.AdViewMode
import ru.valronor.feature.coins_page.data.CoinsRepository
import ru.valronor.feature.current_mod_page.data.repository.IsRatingSetRepository
import ru.valronor.feature.current_mod_page.data.repository.ModFileRepository
import ru.valronor.feature.current_mod_page.data.repository.ModRepository
import ru.valronor.feature.current_mod_page.data.repository.RemoveRatingRepository
import ru.valronor.feature.current_mod_page.data.repository.SetRatingRepository
import ru.valronor.feature.current_mod_page.data.repository.SetViewRepository
import ru.valronor.feature.current_mod_page.domain.model.ModModel
import ru.valronor.feature.favorites_page.data.repository.FavoritesAddRepository
import ru.valronor.feature.favorites_page.data.repository.FavoritesDeleteRepository
import ru.valronor.feature.favorites_page.data.repository.FavoritesListRepository
import ru.valronor.feature.manager_page.data.repository.ModsUpdatedAtRepository
import ru.valronor.feature.profile_page.data.repository.ProfileRepository


class ModPageViewModel @Inject constructor(private val modRepository: ModRepository, private val favoritesRepository: FavoritesListRepository, private val favoritesAddRepository: FavoritesAddRepository, private val favoritesDeleteRepository: FavoritesDeleteRepository, private val setRatingRepository: SetRatingRepository, private val isRatingSetRepository: IsRatingSetRepository, private val removeRatingRepository: RemoveRatingRepository, private val viewRepository: SetViewRepository, private val link: String, private val id: Int, private val preferencesService: PreferencesService, private val modFileRepository: ModFileRepository, private val uiModeManager: UiModeManager, val dialogsManager: DialogsManager, private val installHelper: InstallHelper, private val modsUpdatedAtRepository: ModsUpdatedAtRepository, private val profileRepository: ProfileRepository, private val coinsRepository: CoinsRepository) : BaseViewModel() {

    /**
     * Filled only by loadModMetadata and null until then; the favourites calls, install and
     * checkSDLC depend on it.
     */
    private val modLiveData = MutableLiveData<ModModel>()
    private val favoritesStatusLiveData = MutableLiveData<FavoritesButtonState>()
    private val themeLiveData = MutableLiveData<Int>()
    /**
     * The current warnings state, changed only through updateNotificationDialogState; the LiveData
     * below receives each new copy.
     */
    private var notificationDialogState: NotificationDialogState = NotificationDialogState()
    private val notificationsDialogStateLiveData = MutableLiveData<NotificationDialogState>()
    private val isRatingSetLiveData = MutableLiveData<Boolean>()
    /**
     * A shared flow with no replay, so a message emitted while nothing collects is not kept for a
     * later collector.
     */
    private val coinSuccessAlertFlow = MutableSharedFlow<String>()
    val showForCoinSuccessAlert: SharedFlow<String> = coinSuccessAlertFlow.asSharedFlow()
    private val coinErrorAlertFlow = MutableSharedFlow<String>()
    val showForCoinErrorAlert: SharedFlow<String> = coinErrorAlertFlow.asSharedFlow()
    private val favoritesIconLiveData = MutableLiveData<FavoritesButtonState>()
    private val fullScreenAdNeedToShowLiveData = MutableLiveData<Boolean>()
    /**
     * Maps each download's ID to its job so cancelDownload can find it; entries are removed only
     * by cancelDownload.
     */
    private val downloadJobs = ConcurrentHashMap<DownloadID, Job>()
    private val isInstalledForModApkLiveData = MutableLiveData<Boolean>()
    private val isDeprecatedForModApkLiveData = MutableLiveData<Boolean>()
    /**
     * Set once by requireView and never cleared, so the view is reported at most once per view
     * model.
     */
    private var viewRequired = false

    /**
     * Whether the mod is among the person's favourites, as the last check found.
     */
    private var isFavorite = false
    fun observeTheme(): MutableLiveData<Int> {
        return themeLiveData
    }
    fun observeFullScreenAdNeedToShowStatus(): MutableLiveData<Boolean> {
        return fullScreenAdNeedToShowLiveData
    }
    fun observeModLiveData(): LiveData<ModModel> {
        return modLiveData
    }
    fun observeFavoritesStatus(): MutableLiveData<FavoritesButtonState> {
        return favoritesStatusLiveData
    }
    fun observeNotificationsDialogState(): MutableLiveData<NotificationDialogState> {
        return notificationsDialogStateLiveData
    }
    fun observeIsInstalledForModAPKLiveData(): LiveData<Boolean> {
        return isInstalledForModApkLiveData
    }
    fun observeIsDeprecatedForModAPKLiveData(): LiveData<Boolean> {
        return isDeprecatedForModApkLiveData
    }
    fun observeFavoritesIcon(): MutableLiveData<FavoritesButtonState> {
        return favoritesIconLiveData
    }
    /**
     * Both read the latest value directly and give null until the theme or the mod has been
     * loaded.
     */
    val theme: Int?
        get() { return themeLiveData.value }
    val title: String?
        get() { return modLiveData.value?.title }
    fun observeIsRatingSet(): MutableLiveData<Boolean> {
        return isRatingSetLiveData
    }
    init {
        // The theme is read in a coroutine and posted, so observers get it some time after
        // construction, not during it.
        launch(Dispatchers.IO) { themeLiveData.postValue(preferencesService.getTheme()) }
        launchOnIo {
            // A logged-in person's premium status is refreshed from the server; a failed refresh
            // keeps the stored one.
            val token = preferencesService.getUserToken() ?: return@launchOnIo
            runCatching { profileRepository(token) }.getOrNull()?.body?.premiumStatus?.let { preferencesService.setUserSub(it) }
        }
    }
    /**
     * When logged out, nothing is sent. A status in 200..299 goes to handleResult as text, such as
     * "201", tagged "setRating"; any other status goes to setResponseCode with the same tag.
     */
    fun setRating(rating: Int) {
        launch(Dispatchers.IO) {
            val userId = preferencesService.getUserId() ?: return@launch
            val code = setRatingRepository(id, rating, userId)
            if (code in 200..299) handleResult("$code", "setRating") else setResponseCode(code, "setRating")
        }
    }
    fun checkIsRatingSet() {
        launch(Dispatchers.IO) {
            // Logged out, no rating can be set by this person
            val userId = preferencesService.getUserId()
            // A missing body or status counts as not set, so false is posted.
            isRatingSetLiveData.postValue(userId != null && isRatingSetRepository(id, userId).body?.status == true)
        }
    }

    /**
     * Works like setRating: with no user ID no request is made, and the status is routed by the
     * same 200..299 test under the tag "removeRating".
     */
    fun removeRating() {
        launch(Dispatchers.IO) {
            val userId = preferencesService.getUserId() ?: return@launch
            val code = removeRatingRepository(id, userId)
            if (code in 200..299) handleResult("$code", "removeRating") else setResponseCode(code, "removeRating")
        }
    }
    fun requireView() {
        // The flag is set before the job starts, so a later call does not launch the request again.
        if (!viewRequired) {
            viewRequired = true
            launch(Dispatchers.IO) { viewRepository(id) }
        }
    }
    private fun setInstallMethod(method: Int) {
        launch(Dispatchers.IO) { preferencesService.setInstallType(method) }
    }
    /**
     * The return value tells whether a mod is loaded and so whether a request was started; add and
     * delete both report under the tag "addDeleteFavorites".
     */
    fun addToFavorites(): Boolean {
        modLiveData.value?.let { mod ->
            launch(Dispatchers.IO) {
                changeFavorites("addDeleteFavorites") { token -> favoritesAddRepository(token, mod.id) }
            }
        }
        return modLiveData.value != null
    }
    fun deleteFromFavorites(): Boolean {
        modLiveData.value?.let { mod ->
            launch(Dispatchers.IO) {
                changeFavorites("addDeleteFavorites") { token -> favoritesDeleteRepository(token, mod.id) }
            }
        }
        return modLiveData.value != null
    }
    /**
     * Needs a loaded mod, like add and delete; without one nothing starts and false is returned.
     * When logged out, it reports 401 as "noAccountFavorites".
     */
    fun checkFavoritesStatus(): Boolean {
        modLiveData.value?.let { mod ->
            launch(Dispatchers.IO) {
                val token = preferencesService.getUserToken()
                if (token == null) {
                    setResponseCode(401, "noAccountFavorites")
                    return@launch
                }
                val response = favoritesRepository(token)
                if (response.code !in 200..299) {
                    setResponseCode(response.code, "addDeleteFavorites")
                    return@launch
                }
                // The list's post values are text and are compared with the mod ID as text, so mod
                // 42 is a favourite when an entry has post "42". An empty or missing list means
                // not a favourite.
                isFavorite = response.body.orEmpty().any { it.post == mod.id.toString() }
                favoritesStatusLiveData.postValue(
                    FavoritesButtonState(isLoading = false, isClickable = true, iconResource = favoritesIcon())
                )
            }
        }
        return modLiveData.value != null
    }

    /**
     * Removes the mod from the favourites when it is one, else adds it.
     */
    fun addDeleteFavorites(): Boolean = if (isFavorite) deleteFromFavorites() else addToFavorites()

    /**
     * Picks the filled heart for a favourite and the outline heart otherwise, based on the last
     * known isFavorite.
     */
    private fun favoritesIcon() = if (isFavorite) R.drawable.ic_heart_fill else R.drawable.ic_heart_line

    /**
     * Shows the button loading while [request] (given the login token) changes the favourites,
     * then reports its result as [type].
     */
    private suspend fun changeFavorites(type: String, request: suspend (String) -> Int) {
        // The loading state is posted first and keeps the current heart while making the button
        // unclickable during the request.
        favoritesIconLiveData.postValue(FavoritesButtonState(isLoading = true, isClickable = false, iconResource = favoritesIcon()))
        val token = preferencesService.getUserToken()
        if (token == null) {
            setResponseCode(401, "noAccountFavorites")
            return
        }
        val code = request(token)
        if (code in 200..299) handleResult("$code", type) else setResponseCode(code, type)
    }
    fun loadModMetadata() {
        launch(Dispatchers.IO) {
            // The address is link with the ID appended as text, so link "a/" and ID 15 request
            // "a/15".
            val response = modRepository(link + id)
            val mod = response.body
            // A missing body is reported with whatever status came back, under
            // "modIsUnavailableOrLinkBroken", and no mod is posted.
            if (mod == null) {
                setResponseCode(response.code, "modIsUnavailableOrLinkBroken")
                return@launch
            }
            modLiveData.postValue(mod)
            // The adult flag comes from a literal "[18+]" in the title
            setAdultStatus(mod.title.contains("[18+]"))
            // Both warning flags are set from the loaded mod, each in its own coroutine.
            setPcModStatus(mod.isPcMod)
        }
    }
    fun setAdultStatus(status: Boolean) {
        launch(Dispatchers.IO) { updateNotificationDialogState { it.copy(isModForAdult = status) } }
    }
    fun setAdultDialogShownStatus(status: Boolean) {
        launch(Dispatchers.IO) { updateNotificationDialogState { it.copy(isAdultDialogShown = status) } }
    }
    fun setPcModStatus(status: Boolean) {
        launch(Dispatchers.IO) { updateNotificationDialogState { it.copy(isModForPc = status) } }
    }
    fun setPcModDialogShownStatus(status: Boolean) {
        launch(Dispatchers.IO) { updateNotificationDialogState { it.copy(isModForPcDialogShown = status) } }
    }

    /**
     * Changes the warnings' state in one step, so changes made at once don't undo each other.
     */
    private fun updateNotificationDialogState(change: (NotificationDialogState) -> NotificationDialogState) {
        // The lock matters because each setter applies its change in a separate coroutine, so two
        // changes could otherwise read the same old state. postValue then hands the newest state
        // to observers on the main thread.
        synchronized(this) {
            notificationDialogState = change(notificationDialogState)
            notificationsDialogStateLiveData.postValue(notificationDialogState)
        }
    }
    fun setFullScreenAdNeedToShowStatus() {
        launch(Dispatchers.IO) { fullScreenAdNeedToShowLiveData.postValue(true) }
    }
    fun clearFullScreenAdNeedToShowStatus() {
        launch(Dispatchers.IO) { fullScreenAdNeedToShowLiveData.postValue(false) }
    }
    fun watchAd() {
        launchOnIo {
            // The ad watched before a download earns coins: the server checks the signed
            // "<userId>|mod_install|<ts>"
            val userId = preferencesService.getUserId() ?: return@launchOnIo
            // Seconds since the Unix epoch. The same ts is passed to watchAd, so the signed text
            // must use exactly this value.
            val ts = System.currentTimeMillis() / 1000
            // For example, user 7 at ts 1000 signs "7|<mode value>|1000".
            val sign = generateHmacSha256("$userId|${AdViewMode.MOD_INSTALL.value}|$ts", "HMAC_SECRET_PLACEHOLDER")
            // A reward is shown only when the result succeeds with success true, and its amount is
            // sent as text. A failure sends its message, or an empty string, to the error flow.
            coinsRepository.watchAd(AdViewMode.MOD_INSTALL, ts, sign)
                .onSuccess { reward -> if (reward?.success == true) coinSuccessAlertFlow.emit(reward.reward.toString()) }
                .onFailure { error -> coinErrorAlertFlow.emit(error.message.orEmpty()) }
        }
    }

    /**
     * Pause and resume are passed straight on to dialogsManager.
     */
    fun onPause() {
        dialogsManager.onPause()
    }

    fun onResume() {
        dialogsManager.onResume()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun generateHmacSha256(data: String, key: String): String {
        val algorithm = "HmacSHA256"
        val mac = Mac.getInstance(algorithm)
        val keySpec = SecretKeySpec(key.toByteArray(), algorithm)
        mac.init(keySpec)
        val hmacBytes = mac.doFinal(data.toByteArray())
        return bytesToHex(hmacBytes)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun bytesToHex(bytes: ByteArray): String {
        // Each byte becomes two lowercase hex digits, so byte 10 gives "0a" and byte -1 gives
        // "ff".
        return bytes.joinToString("") {
            it.toHexString()
        }
    }
    /**
     * Sets the heart directly and makes the button clickable again, with no server check.
     */
    fun setFavoritesIcon(icon: Int) {
        launch(Dispatchers.IO) {
            favoritesIconLiveData.postValue(FavoritesButtonState(isLoading = false, isClickable = true, iconResource = icon))
        }
    }

    fun loadIsInstalledForModAPK(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the given id, not this view model's own id field, so any mod can be checked.
            isInstalledForModApkLiveData.postValue(preferencesService.getInstalledMods().any { it.id == id })
        }
    }
    fun loadIsDeprecatedForModAPK() {
        launch(Dispatchers.IO) {
            // An installed mod is outdated once the site has a newer version than the installed one
            val installed = preferencesService.getInstalledMods().find { it.id == id }
            // The server is asked only when the mod is installed; a null map or a missing ID means
            // not outdated. For example, installed at 100 and updated at 120 on the site gives
            // true, while 100 and 100 gives false.
            val updatedAt = installed?.let { modsUpdatedAtRepository(listOf(id))?.get(id) }
            isDeprecatedForModApkLiveData.postValue(installed != null && updatedAt != null && updatedAt > installed.updatedAt)
        }
    }
    fun install(downloadedArchive: File, game: Game) {
        launch(Dispatchers.IO) {
            // With no loaded mod, the install is dropped silently.
            val mod = modLiveData.value ?: return@launch
            // With no method chosen yet, the install helper asks, and the answer is remembered
            installHelper.install(downloadedArchive, game, preferencesService.getInstallMethod(), ::setInstallMethod, mod)
        }
    }

    // == Download Management == //

    fun download(
        url: String,
        targetFile: File,
        onProgress: (totalBytes: Long, readBytes: Long, speedBytesPerSecond: Long) -> Unit = { _, _, _ -> },
        onFailure: (error: Throwable) -> Unit = {},
        onFinish: () -> Unit = {}
    ): DownloadID {
        // The ID is the start time in milliseconds; the caller keeps it to cancel this download
        // later.
        val downloadId = DownloadID(System.currentTimeMillis())
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        val downloadJob = viewModelScope.launch {
            val startedAt = System.currentTimeMillis()
            // Missing parent folders are created first; a file with no parent is written as is.
            targetFile.parentFile?.mkdirs()
            // The repository reports bytes read first and total second, but the caller's callback
            // takes total first. Speed is read times 1000 divided by elapsed milliseconds, with
            // elapsed time floored at one second. For example, 500,000 bytes after 400 ms counts
            // as 1000 ms, giving 500,000 B/s; after 2,500 ms it gives 200,000 B/s.
            modFileRepository.download(
                url,
                targetFile,
                onProgress = { read, total, _ ->
                    val millis = (System.currentTimeMillis() - startedAt).coerceAtLeast(1000)
                    onProgress(total, read, read * 1000 / millis)
                },
                onFailure = onFailure,
                onFinish = onFinish
            )
        }
        downloadJobs[downloadId] = downloadJob
        return downloadId
    }

    /**
     * For an unknown or already cancelled ID, only the map removal happens.
     */
    fun cancelDownload(downloadID: DownloadID) {
        val download = downloadJobs[downloadID]
        download?.cancel()
        downloadJobs.remove(downloadID)
    }

    /**
     * Returns whether installing may go on; false means one of the dialogs was shown. It requires
     * a loaded mod, since each !! throws otherwise.
     */
    fun checkSDLC(game: Game, screenWidth: Int, screenHeight: Int, showSDLCDialog: () -> Unit, showSDLC1080pDialog: () -> Unit): Boolean {
        when (game) {
            Game.WOT_BLITZ -> {
                // A set micropatch flag for this game skips both SDLC checks.
                if (modLiveData.value!!.micropatchStatus.wargaming) {
                    return true
                } else {
                    if (modLiveData.value!!.sDLC) {
                        showSDLCDialog(); return false
                    } else if (modLiveData.value!!.sDLC1080p && minOf(screenWidth, screenHeight) < 1080) {
                        showSDLC1080pDialog(); return false
                    } else return true
                }
            }
            Game.TANKS_BLITZ -> {
                // Same rules as above, using the lesta micropatch flag instead.
                if (modLiveData.value!!.micropatchStatus.lesta) {
                    return true
                } else {
                    if (modLiveData.value!!.sDLC) {
                        showSDLCDialog(); return false
                    } else if (modLiveData.value!!.sDLC1080p && minOf(screenWidth, screenHeight) < 1080) {
                        showSDLC1080pDialog(); return false
                    } else return true
                }
            }
            else -> { return true }
        }
    }
    fun delete(activity: Activity, id: Int) {
        // Runs on the main dispatcher with the given activity, then reloads the installed flag for
        // the same id. An ID that is not installed does nothing.
        viewModelScope.launch(Dispatchers.Main) {
            val mod = preferencesService.getInstalledMods().find { it.id == id } ?: return@launch
            preferencesService.deleteInstalledMod(activity, mod)
            loadIsInstalledForModAPK(id)
        }
    }

    // Identifies a running download; the value is the time the download was started, in milliseconds
    @JvmInline
    value class DownloadID(val id: Long)
}
