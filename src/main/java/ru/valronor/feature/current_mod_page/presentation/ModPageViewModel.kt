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
import ru.valronor.common.core.constants.Game
import ru.valronor.common.core.utils.DialogsManager
import ru.valronor.common.core.utils.InstallHelper
import ru.valronor.common.core.utils.PreferencesService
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

import unnamed.AddToFavoritesCoroutine
import unnamed.CheckFavoritesStatusCoroutine
import unnamed.CheckIsRatingSetCoroutine
import unnamed.ClearFullScreenAdCoroutine
import unnamed.DeleteFromFavoritesCoroutine
import unnamed.DeleteModCoroutine
import unnamed.InstallModCoroutine
import unnamed.LoadIsDeprecatedForModApkCoroutine
import unnamed.LoadIsInstalledForModApkCoroutine
import unnamed.LoadModMetadataCoroutine
import unnamed.ModPageInitCoroutine
import unnamed.ModPageInitIoCoroutine
import unnamed.RemoveRatingCoroutine
import unnamed.RequireViewCoroutine
import unnamed.SetAdultDialogShownCoroutine
import unnamed.SetAdultStatusCoroutine
import unnamed.SetFavoritesIconCoroutine
import unnamed.SetFullScreenAdNeedToShowCoroutine
import unnamed.SetInstallMethodCoroutine
import unnamed.SetPcModDialogShownCoroutine
import unnamed.SetPcModStatusCoroutine
import unnamed.SetRatingCoroutine
import unnamed.WatchAdCoroutine

/**
 * Holds the state of one mod page, identified by link and id, and starts every repository call on
 * a background dispatcher.
 */
class ModPageViewModel @Inject constructor(private val modRepository: ModRepository, private val favoritesRepository: FavoritesListRepository, private val favoritesAddRepository: FavoritesAddRepository, private val favoritesDeleteRepository: FavoritesDeleteRepository, private val setRatingRepository: SetRatingRepository, private val isRatingSetRepository: IsRatingSetRepository, private val removeRatingRepository: RemoveRatingRepository, private val viewRepository: SetViewRepository, private val link: String, private val id: Int, private val preferencesService: PreferencesService, private val modFileRepository: ModFileRepository, private val uiModeManager: UiModeManager, val dialogsManager: DialogsManager, private val installHelper: InstallHelper, private val modsUpdatedAtRepository: ModsUpdatedAtRepository, private val profileRepository: ProfileRepository, private val coinsRepository: CoinsRepository) : BaseViewModel() {

    private val modLiveData = MutableLiveData<ModModel>()
    private val favoritesStatusLiveData = MutableLiveData<Boolean>()
    private val themeLiveData = MutableLiveData<Int>()
    /**
     * Kept alongside its LiveData so the latest state can be changed and posted again.
     */
    private var notificationDialogState: NotificationDialogState = NotificationDialogState()
    private val notificationsDialogStateLiveData = MutableLiveData<NotificationDialogState>()
    private val isRatingSetLiveData = MutableLiveData<Boolean>()
    /**
     * SharedFlow has no replay, so an alert emitted with no collector is dropped instead of being
     * shown again after a configuration change.
     */
    private val coinSuccessAlertFlow = MutableSharedFlow<String>()
    val showForCoinSuccessAlert: SharedFlow<String> = coinSuccessAlertFlow.asSharedFlow()
    private val coinErrorAlertFlow = MutableSharedFlow<String>()
    val showForCoinErrorAlert: SharedFlow<String> = coinErrorAlertFlow.asSharedFlow()
    private val favoritesIconLiveData = MutableLiveData<Int>()
    private val fullScreenAdNeedToShowLiveData = MutableLiveData<Boolean>()
    /**
     * Concurrent map because downloads are added and cancelled from callers on different threads.
     */
    private val downloadJobs = ConcurrentHashMap<DownloadID, Job>()
    private val isInstalledForModApkLiveData = MutableLiveData<Boolean>()
    private val isDeprecatedForModApkLiveData = MutableLiveData<Boolean>()
    /**
     * Gates requireView so that only the first call launches the request, as long as the coroutine
     * sets this flag.
     */
    private var viewRequired = false
    fun observeTheme(): MutableLiveData<Int> {
        return themeLiveData
    }
    fun observeFullScreenAdNeedToShowStatus(): MutableLiveData<Boolean> {
        return fullScreenAdNeedToShowLiveData
    }
    fun observeModLiveData(): LiveData<ModModel> {
        return modLiveData
    }
    fun observeFavoritesStatus(): MutableLiveData<Boolean> {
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
    fun observeFavoritesIcon(): MutableLiveData<Int> {
        return favoritesIconLiveData
    }
    val theme: Int?
        get() { return themeLiveData.value }
    val title: String?
        get() { return modLiveData.value?.title }
    fun observeIsRatingSet(): MutableLiveData<Boolean> {
        return isRatingSetLiveData
    }
    /**
     * Two start-up jobs are launched without ordering between them, so neither may assume the
     * other has finished.
     */
    init { launch(Dispatchers.IO, unnamed.ModPageInitCoroutine(this, null)) ; launchOnIo(unnamed.ModPageInitIoCoroutine(this, null)) }
    fun setRating(rating: Int) {
        launch(Dispatchers.IO, unnamed.SetRatingCoroutine(rating, null, this))
    }
    fun checkIsRatingSet() {
        launch(Dispatchers.IO,unnamed.CheckIsRatingSetCoroutine(this, null))
    }

    fun removeRating() {
        launch(Dispatchers.IO, unnamed.RemoveRatingCoroutine(this, null))
    }
    fun requireView() {
        // The flag is read before the job starts, so two calls arriving before it is set can both
        // launch.
        if (!viewRequired) launch(Dispatchers.IO, unnamed.RequireViewCoroutine(this, null))
    }
    private fun setInstallMethod(method: Int) {
        launch(Dispatchers.IO, unnamed.SetInstallMethodCoroutine(method, null, this))
    }
    /**
     * Returns false without doing anything while the mod has not loaded yet; the caller learns
     * whether the request was sent, not whether it succeeded.
     */
    fun addToFavorites(): Boolean {
        modLiveData.value?.let { launch(Dispatchers.IO, unnamed.AddToFavoritesCoroutine(this, it, null)) }
        return modLiveData.value != null
    }
    fun deleteFromFavorites(): Boolean {
        modLiveData.value?.let { launch(Dispatchers.IO, unnamed.DeleteFromFavoritesCoroutine(this, it, null)) }
        return modLiveData.value != null
    }
    fun checkFavoritesStatus(): Boolean {
        modLiveData.value?.let { launch(Dispatchers.IO, unnamed.CheckFavoritesStatusCoroutine(this, it, null)) }
        return modLiveData.value != null
    }
    fun loadModMetadata() {
        launch(Dispatchers.IO, unnamed.LoadModMetadataCoroutine(this, null))
    }
    fun setAdultStatus(status: Boolean) {
        launch(Dispatchers.IO, unnamed.SetAdultStatusCoroutine(this, status, null))
    }
    fun setAdultDialogShownStatus(status: Boolean) {
        launch(Dispatchers.IO, unnamed.SetAdultDialogShownCoroutine(this, status, null))
    }
    fun setPcModStatus(status: Boolean) {
        launch(Dispatchers.IO, unnamed.SetPcModStatusCoroutine(this, status, null))
    }
    fun setPcModDialogShownStatus(status: Boolean) {
        launch(Dispatchers.IO, unnamed.SetPcModDialogShownCoroutine(this, status, null))
    }
    fun setFullScreenAdNeedToShowStatus() {
        launch(Dispatchers.IO, unnamed.SetFullScreenAdNeedToShowCoroutine(this, null))
    }
    fun clearFullScreenAdNeedToShowStatus() {
        launch(Dispatchers.IO, unnamed.ClearFullScreenAdCoroutine(this, null))
    }
    fun watchAd() {
        launchOnIo(unnamed.WatchAdCoroutine(this, null))
    }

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
        // Both key and data are encoded with String.toByteArray(), which is UTF-8.
        val keySpec = SecretKeySpec(key.toByteArray(), algorithm)
        mac.init(keySpec)
        val hmacBytes = mac.doFinal(data.toByteArray())
        return bytesToHex(hmacBytes)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun bytesToHex(bytes: ByteArray): String {
        // toHexString on a Byte always gives two digits, so 0x0A becomes "0a" and the joined
        // string keeps its fixed length.
        return bytes.joinToString("") {
            it.toHexString()
        }
    }
    fun setFavoritesIcon(icon: Int) {
        launch(Dispatchers.IO, unnamed.SetFavoritesIconCoroutine(icon, null, this))
    }

    fun loadIsInstalledForModAPK(id: Int) {
        // Uses viewModelScope directly rather than the base class launch helper.
        viewModelScope.launch(Dispatchers.IO, block = unnamed.LoadIsInstalledForModApkCoroutine(id, null, this))
    }
    fun loadIsDeprecatedForModAPK() {
        launch(Dispatchers.IO, unnamed.LoadIsDeprecatedForModApkCoroutine(this, null))
    }
    fun install(downloadedArchive: File, game: Game) {
        launch(Dispatchers.IO, unnamed.InstallModCoroutine(this, downloadedArchive, game, null))
    }

    // == Download Management == //

    fun download(
        url: String,
        targetFile: File,
        onProgress: (totalMBytes: Long, readMBytes: Long, speedMBytesPerSecond: Long) -> Unit = { _, _, _ -> },
        onFailure: (error: Throwable) -> Unit = {},
        onFinish: () -> Unit = {}
    ): DownloadID {
        // The id is the start time in milliseconds, so two downloads started in the same
        // millisecond get the same id, and the second replaces the first in the map.
        val downloadId = DownloadID(System.currentTimeMillis())
        // Runs on viewModelScope's default dispatcher and is cancelled automatically when the view
        // model is cleared.
        val downloadJob = viewModelScope.launch(block = DownloadCoroutine(this, url, targetFile, onProgress, onFailure, onFinish, null))
        // Stored after launch, so a very short download can finish before its job is registered.
        downloadJobs[downloadId] = downloadJob
        return downloadId
    }

    /**
     * Cancelling an unknown or finished id does nothing; the entry is removed either way.
     */
    fun cancelDownload(downloadID: DownloadID) {
        val download = downloadJobs[downloadID]
        download?.cancel()
        downloadJobs.remove(downloadID)
    }

    /**
     * Returns true when the mod can be installed for the game, otherwise shows the matching dialog
     * and returns false. Requires the mod to be loaded, or the !! throws.
     */
    fun checkSDLC(game: Game, screenWidth: Int, screenHeight: Int, showSDLCDialog: () -> Unit, showSDLC1080pDialog: () -> Unit): Boolean {
        when (game) {
            Game.WOT_BLITZ -> {
                // When the micropatch for this game's publisher is available the SDLC checks are
                // skipped.
                if (modLiveData.value!!.micropatchStatus.wargaming) {
                    return true
                } else {
                    if (modLiveData.value!!.SDLC) {
                        showSDLCDialog(); return false
                    } else if (modLiveData.value!!.SDLC1080p && minOf(screenWidth, screenHeight) < 1080) {
                        showSDLC1080pDialog(); return false
                    } else return true
                }
            }
            Game.TANKS_BLITZ -> {
                if (modLiveData.value!!.micropatchStatus.lesta) {
                    return true
                } else {
                    if (modLiveData.value!!.SDLC) {
                        showSDLCDialog(); return false
                    } else if (modLiveData.value!!.SDLC1080p && minOf(screenWidth, screenHeight) < 1080) {
                        showSDLC1080pDialog(); return false
                    } else return true
                }
            }
            else -> { return true }
        }
    }
    fun delete(activity: Activity, id: Int) {
        // Runs on Main because it is handed an Activity.
        viewModelScope.launch(Dispatchers.Main, block = unnamed.DeleteModCoroutine(activity, this, id, null))
    }

    // Identifies a running download; the value is the time the download was started, in milliseconds
    @JvmInline
    value class DownloadID(val id: Long)
}
