/*
 * Builds an InstallModScope from the mod's name, version, file, link and file name together with
 * the page's dialogs, views, banner view and folders, then launches InstallModBlock in that scope.
 * For a page with a stored user, the premium flag comes from the user rows observed in the
 * database, and the scope is built inside the observer. Otherwise premium is false and the scope
 * is built at once. The scope and continuation passed to invoke are not used.
 */
package ru.valronor.activities.modPage

import android.app.Dialog
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.LinearProgressIndicator
import installer.InstallModBlock
import installer.InstallModScope
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb

internal class InstallModLaunch(
	private val page: ModPage,
	private val modName: String,
	private val modVersion: String,
	private val dialog: Dialog,
	private val file: File,
	private val downloadLink: String,
	private val progress: LinearProgressIndicator,
	private val loadingDialog: Dialog,
	private val statusView: TextView,
	private val fileName: String
) : Function2<CoroutineScope, Continuation<Unit>, Unit> {
	override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>) {

		if (page.userExists()) {
			// The premium flag of a stored user is read from the database before installing
			page.launchInstall = page.lifecycleScope.launch {
				withContext(Dispatchers.Main) {
					val db = AppDb.getDatabase(page.applicationContext).dao.getAll()
					// The install starts only when the observer callback receives the stored rows,
					// and it starts again each time that callback fires.
					db.observe(page, ObserverWrapper{
						val context = page.applicationContext
						val getActivityContext = page.premStatus
						val isPrem = it.premium
						val mBannerAdView2 = page.mBannerAdView2
						val it = InstallModScope(
							modName,
							modVersion,
							dialog,
							file,
							context,
							getActivityContext,
							isPrem,
							downloadLink,
							progress,
							loadingDialog,
							statusView,
							page,
							fileName,
							mBannerAdView2,
							page.blitzFolder,
							page.secondfolder
						)

						it.launch(block = InstallModBlock(it))
					})
				}
			}


		} else {
			val context = page.applicationContext
			val getActivityContext = page.premStatus
			// Without a stored user no premium status is read, so the install always runs as
			// non-premium.
			val isPrem = false
			val mBannerAdView2 = page.mBannerAdView2
			val it = InstallModScope(
				modName,
				modVersion,
				dialog,
				file,
				context,
				getActivityContext,
				isPrem,
				downloadLink,
				progress,
				loadingDialog,
				statusView,
				page,
				fileName,
				mBannerAdView2,
				page.blitzFolder,
				page.secondfolder
			)

			it.launch(block = InstallModBlock(it))
		}
	}

}
