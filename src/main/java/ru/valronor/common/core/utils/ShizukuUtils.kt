/*
 * Wraps Shizuku so callers can check that its binder answers, check or request its permission, and
 * run shell commands in a Shizuku remote process. The only shared state is the stored permission
 * listener, which requestPermission swaps on each call so one callback stays registered. Commands
 * all go through execute, which deleteFile uses to run one quoted rm command.
 */
package ru.valronor.common.core.utils

import android.content.pm.PackageManager
import rikka.shizuku.Shizuku
import rikka.shizuku.ShizukuRemoteProcess

class ShizukuUtils {
    companion object {
        private var permissionListener: Shizuku.OnRequestPermissionResultListener? = null

        fun isShizukuRunning(): Boolean {
            return Shizuku.pingBinder()
        }

        fun isPermissionGranted(): Boolean {
            return Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
        }

        fun requestPermission(action: (Boolean) -> Unit) {
            // Each call replaces the stored listener reference and unregisters the previous one
            // from Shizuku.
            permissionListener?.let { Shizuku.removeRequestPermissionResultListener(it) }
            // The request code passed to the listener is ignored, so the callback gets true only
            // when the grant result equals PERMISSION_GRANTED.
            permissionListener = Shizuku.OnRequestPermissionResultListener { _, grantResult ->
                action(grantResult == PackageManager.PERMISSION_GRANTED)
            }
            Shizuku.addRequestPermissionResultListener(permissionListener!!)
            Shizuku.requestPermission(1324)
        }

        /**
         * Arguments follow sh -c, so the first is the script and any further ones become $0, $1
         * and so on. Stdout lines are collected first, then stderr lines with a marker prefix.
         */
        fun execute(vararg command: String): List<String> {
            val output = mutableListOf<String>()
            // The process factory is not public, so it is invoked reflectively.
            val method =
                Shizuku::class.java.getDeclaredMethod("newProcess", Array<String>::class.java, Array<String>::class.java, String::class.java)
            method.isAccessible = true

            val exec = method.invoke(null, arrayOf("sh", "-c") + command, null, "/") as ShizukuRemoteProcess

            exec.inputStream.bufferedReader().use {
                output += it.readLines()
            }

            exec.errorStream.bufferedReader().use {
                output += it.readLines().map { line -> "executeError/\\: $line" }
            }
            exec.waitFor()

            // Any stderr line, even from a command that exited normally, makes the call throw; the
            // exception text is only the first such line.
            output.find { it.contains("executeError/\\: ") }?.let { error ->
                throw RuntimeException(error.substringAfter("executeError/\\: "))
            }

            return output
        }

        fun deleteFile(fileAbsolutePath: String) {
            // Each single quote becomes '\'' to close, escape and reopen the quoting, so a'b
            // becomes 'a'\''b'; rm -f stays quiet if the file is absent.
            execute("rm -f '${fileAbsolutePath.replace("'", "'\\''")}'")
        }
    }
}
