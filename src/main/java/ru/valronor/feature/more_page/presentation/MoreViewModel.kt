/*
 * Holds the More tab's rows and the outcome of removing mods. The rows are taken from
 * MoreItemProvider once and kept for later views. Each delete method runs on the IO dispatcher and
 * posts a result string to removeModsLiveData: "success" or "error", plus "notFound" for direct
 * file deletion. The fragment turns that string into a toast and resets it to "". setInstallMethod
 * stores the chosen method on IO as well.
 */
package ru.valronor.feature.more_page.presentation

import android.content.res.Resources
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.DialogsManager
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.SAFDeleteFile
import ru.valronor.common.core.utils.ShizukuUtils
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.feature.more_page.presentation.provider.MoreItemProvider

class MoreViewModel @Inject constructor(
    private val itemProvider: MoreItemProvider,
    private val appResources: Resources,
    private val safDeleteFile: SAFDeleteFile,
    val dialogsManager: DialogsManager,
    private val preferencesService: PreferencesService,
) : BaseViewModel() {

    private val liveData = MutableLiveData<List<DelegateAdapterItem>>()

    fun observeMoreLiveData(): LiveData<List<DelegateAdapterItem>> = liveData

    fun provideMoreLiveData() {
        // Only this method sets the list, so the provider runs at most once per view model. The
        // synchronous value assignment expects the main thread, as in onViewCreated.
        if (liveData.value != null) return
        liveData.value = itemProvider.provide()
    }

    fun setInstallMethod(type: Int) {
        launch(dispatcher = Dispatchers.IO) {
            preferencesService.setInstallType(type)
        }
    }

    private val removeModsLiveData = MutableLiveData<String>()

    fun observeRemoveModsLiveData(): LiveData<String> = removeModsLiveData

    fun clearRemoveModsResult() {
        // "" acts as the empty marker that the fragment's observer ignores, so a re-attached
        // observer does not show the last toast again.
        removeModsLiveData.postValue("")
    }

    fun deleteModsWithBase(fileAbsolutePath: String) {
        // The caller passes a path relative to external storage. For example,
        // "/Android/data/pkg/files/packs/dvpl_file_info_cache.txt" is appended to the storage
        // root's absolute path.
        val pathToFile = File(
            Environment.getExternalStorageDirectory().absolutePath + fileAbsolutePath
        )

        launch(dispatcher = Dispatchers.IO) {
            val result = try {
                // File.delete returns false rather than throwing when the file is absent or cannot
                // be removed, which gives "notFound". Thrown exceptions give "error".
                val isFileDeleted = pathToFile.delete()
                if (isFileDeleted) {
                    "success"
                } else {
                    "notFound"
                }
            } catch (e: Exception) {
                "error"
            }

            // postValue because this runs off the main thread, where setValue is not allowed.
            removeModsLiveData.postValue(result)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun deleteModsWithSAF(packageName: String) {
        launch(dispatcher = Dispatchers.IO) {
            val result = try {
                val filePath = "/Android/data/$packageName/files/packs"
                // SAFDeleteFile takes the path relative to storage, without the root prefix that
                // the Shizuku path carries. Any call that does not throw is reported as "success".
                safDeleteFile.delete("$filePath/dvpl_file_info_cache.txt")
                "success"
            } catch (e: Exception) {
                "error"
            }

            removeModsLiveData.postValue(result)
        }
    }

    fun deleteModsWithShizuku(fileAbsolutePath: String) {
        launch(dispatcher = Dispatchers.IO) {
            val result = try {
                // Here the path is already absolute, built by the fragment. Any call that does not
                // throw counts as "success".
                ShizukuUtils.deleteFile(fileAbsolutePath)
                "success"
            } catch (e: Exception) {
                "error"
            }

            removeModsLiveData.postValue(result)
        }
    }
}
