/*
 * Hooks mod installation onto the local mod database. run reads all stored mods as observable data
 * and registers a ModInstallObserver that receives every dialog, file, path and version value
 * given to this class. The install work happens in that observer, not here.
 */
package ru.valronor.activities

import android.app.Dialog
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb
import java.io.File

class ModInstaller(
    private val page: ModPage,
    private val modId: String,
    private val modFilename: String,
    private val pdialog: Dialog,
    private val modZipFile: File,
    private val tmpModsFolder: File,
    private val clientPath: String,
    private val modprogressIndicator: LinearProgressIndicator,
    private val progressDialog: Dialog,
    private val progressText: TextView,
    private val currentClientVersion: String,
) {
    suspend fun run() {
        // Registering an observer must happen on the main thread, hence the switch to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            val db = AppDb.get(page.applicationContext)
            val parsedModsList = db.getDao().getAll()
            // Bound to the page's lifecycle, so updates stop once the page is destroyed.
            parsedModsList.observe(
                page,
                ModInstallObserver(
                    modId,
                    modFilename,
                    pdialog,
                    modZipFile,
                    tmpModsFolder,
                    page,
                    clientPath,
                    modprogressIndicator,
                    progressDialog,
                    progressText,
                    currentClientVersion
                )
            )
        }
    }
}
