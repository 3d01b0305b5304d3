/*
 * Starts a mod install for a ModPage along one of two paths chosen by page.userExists(). When that
 * returns false, run packs the constructor arguments and page state into an InstallScope and runs
 * installModFiles in it. Otherwise it launches installMod in the page's lifecycleScope with the
 * same arguments. Neither path waits for the install, so run returns once a coroutine is started.
 */
package ru.valronor.activities

import android.app.Dialog
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.io.File
import kotlinx.coroutines.launch
import zd.InstallScope
import zd.installModFiles

class InstallModLauncher(
    private val page: ModPage,
    private val modTitle:String,
    private val modLink: String ,
    private val installDialog: Dialog,
    private val modFile: File,
    private val tempFile: File,
    private val folderName: String,
    private val progressBar: LinearProgressIndicator,
    private val loadingDialog: Dialog,
    private val statusView: TextView,
    private val modId: String

) {
    fun run() {
        if (!page.userExists()) {
            // This branch fixes securityAsked to false and force-unwraps page.mBannerAdView2, so
            // it throws a NullPointerException if that view is still null when run is called.
            val installScope = InstallScope(
                modTitle = modTitle,
                modLink = modLink,
                modFile = modFile,
                tempFile = tempFile,
                context = page.applicationContext,
                userPrem = page.premStatus,
                securityAsked = false,
                modName = folderName,
                progressBar = progressBar,
                loadingDialog = loadingDialog,
                statusView = statusView,
                page = page,
                installDialog = installDialog,
                modId = modId,
                mBannerAdView = page.mBannerAdView2!!,
                blitzFolder = page.blitzFolder,
                secondfolder = page.secondfolder
            )

            with(installScope) {

                // The coroutine is launched on InstallScope itself rather than the page's
                // lifecycleScope, so its Job is not stored in page.launchInstall.
                installScope.launch {
                    installModFiles(this)
                }
            }
        } else {
            // Only this branch's Job is kept in page.launchInstall, and lifecycleScope cancels it
            // when the page is destroyed.
            page.launchInstall = page.lifecycleScope.launch {
                    installMod(
                    page,
                    modTitle,
                    modLink,
                    installDialog,
                    modFile,
                    tempFile,
                    folderName,
                    progressBar,
                    loadingDialog,
                    statusView,
                    modId
                )
            }
        }
    }
}
