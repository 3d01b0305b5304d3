/*
 * Manages the shared mods folders on external storage and hands callers a scope for working in
 * them. execute checks storage permissions, creates the mods and external-mods folders, then runs
 * ifPermissionsGranted with an anonymous scope whose methods toggle a flag file, write the binary
 * index of enabled mod files and delete paths. The scope's methods are only reachable inside that
 * block. Deletions go through marker files in the mods folder, so markers left by a call that
 * threw are processed again on the next deletion, oldest first.
 */
package ru.valronor.common.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.compose.runtime.internal.StabilityInferred
import java.io.File
import java.io.IOException
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import ru.valronor.common.core.model.InstalledModModel

@StabilityInferred(0)
object SharedService {
  // Under the storage that the modded APK's install writes to (InstallHelper.MODDED_APK_MODS_DIR_PREFIX)
  private val MODS_DIR get() = File(Environment.getExternalStorageDirectory(), "Android/media/ru.valronor/mods")
  private val INDEX_FILE get() = File(MODS_DIR, "valronor.bin")
  private val EXTERNAL_MODS_DIR get() = File(Environment.getExternalStorageDirectory(), "Android/media/ru.valronor/externalmods")
  private val EXTERNAL_MODS_FLAG_FILE get() = File(EXTERNAL_MODS_DIR, "enable_external_mods")

  @OptIn(ExperimentalUuidApi::class)
  private fun deleteMarkedFiles(path: String) {
    // The marker is named .delete-<millis>-<uuid> and holds the path; the sort key is the text
    // between the first two hyphens, so ".delete-42-<uuid>" sorts by 42.
    val marker = File(MODS_DIR, ".delete-${System.currentTimeMillis()}-${Uuid.random()}")
    marker.writeText(path)
    // listFiles is forced non-null, so a mods folder that cannot be listed ends in a
    // NullPointerException.
    MODS_DIR.listFiles()!!.filter { it.name.startsWith(".delete") }
      .sortedBy { it.name.substringAfter("-").substringBefore("-").toLong() }.forEach { file ->
        val content = file.readText()
        val targetFile = File(content)
        // A target that is already gone needs no rm; only its marker is removed.
        if (!targetFile.exists()) {
          file.delete()
          return@forEach
        }
        try {
          // The argument array runs rm without a shell, so the path stays one argument; success is
          // judged below by whether the path still exists, not by the exit code.
          Runtime.getRuntime().exec(arrayOf("rm", "-rf", targetFile.absolutePath)).waitFor()
        } catch (e: IOException) {
          throw IOException("Failed to delete folder using rm -rf: ${targetFile.absolutePath}", e)
        }
        if (targetFile.exists()) throw IOException("File or folder $targetFile isn't removed")
        file.delete()
        // A failure here stops the loop, leaving this and all later markers for the next call.
        if (file.exists()) throw IOException("Can't delete marker ${file.name} ($content)")
      }
  }

  suspend fun execute(
    context: Context,
    ifPermissionsGranted: suspend SharedServiceScope.() -> Unit,
    ifPermissionsNotGranted: suspend () -> Unit
  ) {
    if (isPermissionsGranted(context)) {
      MODS_DIR.mkdirs()
      EXTERNAL_MODS_DIR.mkdirs()
      // mkdirs results are ignored; existence is checked instead, so folders that already existed
      // pass.
      if (!MODS_DIR.exists()) throw IllegalArgumentException("Cannot create MODS_DIR")
      if (!EXTERNAL_MODS_DIR.exists()) throw IllegalArgumentException("Cannot create EXTERNAL_MODS_DIR")
      (object : SharedServiceScope {
        override val externalModsEnabled: Boolean
          get() = EXTERNAL_MODS_FLAG_FILE.exists()

        override fun setExternalModsEnabled(enabled: Boolean) {
          // Disabling removes the flag file through the same marker-based deletion as any other
          // path.
          if (enabled) EXTERNAL_MODS_FLAG_FILE.createNewFile()
          else deleteMarkedFiles(EXTERNAL_MODS_FLAG_FILE.absolutePath)
        }

        override fun saveIndex(catalog: List<InstalledModModel>) {
          val files = buildSet {
            val includedFilenames = mutableSetOf<String>()
            catalog.forEach { mod ->
              if (!mod.enabled) return@forEach
              mod.files.forEach { path ->
                val filename = path.substringAfter(mod.id.toString())
                if (filename !in includedFilenames) {
                  add(path)
                  includedFilenames.add(filename)
                }
              }
            }
          }
          // The whole index is rewritten on each call.
          INDEX_FILE.writeBytes(IndexSerializer.serializeIndex(files.toList()))
        }

        override fun delete(path: String) = deleteMarkedFiles(path)
      }).ifPermissionsGranted()
    } else ifPermissionsNotGranted()
  }

  interface SharedServiceScope {
    val externalModsEnabled: Boolean
    fun setExternalModsEnabled(enabled: Boolean)
    fun saveIndex(catalog: List<InstalledModModel>)
    fun delete(path: String)
  }

  // Проверка разрешений
  fun isPermissionsGranted(context: Context): Boolean {
    // From Android 11 on, no permission is checked and access is assumed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return true
    } else {
      val hasRead = context.checkSelfPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE
      )

      val hasWrite = context.checkSelfPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      )

      return hasRead == PackageManager.PERMISSION_GRANTED && hasWrite == PackageManager.PERMISSION_GRANTED
    }
  }

  // Запрос разрешений
  fun requestPermissions(activity: Activity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      // Указываем код запроса
      val requestCode = 1001

      // Вызов метода запроса разрешений
      activity.requestPermissions(
        arrayOf(
          Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        ), requestCode
      )
    }
  }
}
