/*
 * Wraps storage access checks and requests for activities. One route is a document-tree grant on a
 * directory under Android/data: it is requested through an ActivityResultLauncher and later
 * confirmed by scanning the persisted URI permissions. The other route is the legacy external
 * storage read and write runtime permissions, which are requested and checked as a pair. A further
 * helper opens the all-files access settings screen.
 */
package ru.valronor.common.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import kotlin.jvm.JvmStatic

class PermissionsUtils {
    companion object {
        @JvmStatic
        fun arePermissionsGranted(activity: Activity, uriString: String): Boolean {
            val contentResolver = activity.contentResolver
            val persistedUriPermissions = contentResolver.persistedUriPermissions
            // Returns on the first persisted grant whose URI string matches exactly and that has
            // both read and write; an empty list or a read-only grant gives false.
            for (persistedUriPermission in persistedUriPermissions) {
                if (persistedUriPermission.uri.toString() == uriString && persistedUriPermission.isWritePermission && persistedUriPermission.isReadPermission) {
                    return true
                }
            }
            return false
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun requestDirectoryAccess(launcher: ActivityResultLauncher<Intent>, packageName: String = ""){
            // Points the picker at primary:Android/data/<packageName> on the external storage
            // documents provider; with the default empty name, it starts at Android/data/ itself.
            val uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                "primary:Android/data/$packageName")
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.putExtra("android.provider.extra.SHOW_ADVANCED", true)
            intent.putExtra("android.content.extra.SHOW_ADVANCED", true)
            // EXTRA_INITIAL_URI exists only from API 26, which matches the RequiresApi annotation.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            // The persistable flag lets the returned grant be persisted; the persisted list is
            // what arePermissionsGranted scans.
            intent.addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )
            launcher.launch(intent)
        }

        @JvmStatic
        fun requestWriteAndReadPermissions(activity: Activity, requestCode: Int) {
            val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val readPermission = Manifest.permission.READ_EXTERNAL_STORAGE
            // The user's answer arrives in the activity's permission result callback, tagged with
            // requestCode.
            activity.requestPermissions(arrayOf(writePermission, readPermission), requestCode)
        }


        @JvmStatic
        fun checkWriteAndReadPermissions(context: Context): Boolean {
            val writePermission = context.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val readPermission = context.checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // Both permissions must be granted; one denial makes the result false.
            return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Opens the system settings screen to grant all-files access to this app.
         */
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.R)
        fun requestManageAllFilesAccess(activity: Activity) {
            // The package: URI opens the settings screen on this app's own entry rather than on a
            // list of apps.
            val uri: Uri = Uri.parse("package:${activity.packageName}")
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
            activity.startActivity(intent)
        }
    }
}
