/*
 * Stand-in for the Shizuku server (a device service that runs commands as the shell user), which a Robolectric run
 * has no way to reach: a local binder that answers the served Shizuku API's calls. Its processes run on this machine
 * as the test's own user; their output is handed back through files.
 */
package ru.valronor.stubs.shizuku

import android.os.Bundle
import android.os.IBinder
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import moe.shizuku.server.IRemoteProcess
import moe.shizuku.server.IShizukuApplication
import moe.shizuku.server.IShizukuService
import moe.shizuku.server.IShizukuServiceConnection
import rikka.shizuku.Shizuku

class ShizukuServer(private val permissionGranted: Boolean = true) : IShizukuService.Stub() {

    /** The commands that were run, each as its argument list. */
    val commands = mutableListOf<List<String>>()

    /** Makes this server the one that the app's Shizuku client talks to. */
    fun start(packageName: String) = Shizuku.onBinderReceived(this, packageName)

    override fun newProcess(cmd: Array<String>, env: Array<String>?, dir: String?): IRemoteProcess {
        commands += cmd.toList()
        val out = File.createTempFile("shizuku", ".out").apply { deleteOnExit() }
        val err = File.createTempFile("shizuku", ".err").apply { deleteOnExit() }
        val process = ProcessBuilder(*cmd).directory(dir?.let(::File)).redirectOutput(out).redirectError(err).start()
        val exit = process.waitFor()
        fun read(file: File): ParcelFileDescriptor = FileDescriptorOf(file)
        return object : IRemoteProcess.Stub() {
            override fun getOutputStream(): ParcelFileDescriptor = read(File("/dev/null"))
            override fun getInputStream() = read(out)
            override fun getErrorStream() = read(err)
            override fun waitFor() = exit
            override fun exitValue() = exit
            override fun destroy() {}
            override fun alive() = false
            override fun waitForTimeout(timeout: Long, unit: String?) = true
        }
    }

    override fun checkSelfPermission() = permissionGranted
    override fun getVersion() = 13
    override fun getUid() = 2000
    override fun checkPermission(permission: String?) = if (permissionGranted) 0 else -1
    override fun getSELinuxContext() = "u:r:shell:s0"
    override fun getSystemProperty(name: String?, defaultValue: String?) = defaultValue
    override fun setSystemProperty(name: String?, value: String?) {}
    override fun addUserService(conn: IShizukuServiceConnection?, args: Bundle?) = -1
    override fun removeUserService(conn: IShizukuServiceConnection?, args: Bundle?) = -1
    override fun requestPermission(requestCode: Int) {}
    override fun shouldShowRequestPermissionRationale() = false
    override fun attachApplication(application: IShizukuApplication?, args: Bundle?) {}
    override fun exit() {}
    override fun attachUserService(binder: IBinder?, options: Bundle?) {}
    override fun dispatchPackageChanged(intent: android.content.Intent?) {}
    override fun isHidden(uid: Int) = false
    override fun dispatchPermissionConfirmationResult(requestUid: Int, requestPid: Int, requestCode: Int, data: Bundle?) {}
    override fun getFlagsForUid(uid: Int, mask: Int) = 0
    override fun updateFlagsForUid(uid: Int, mask: Int, value: Int) {}

    /**
     * A file handed over as a ParcelFileDescriptor whose descriptor is the JVM's own: Robolectric's shadow can't close
     * its own descriptors on this JVM (java.io isn't opened to it), so the stream's close does the closing.
     */
    private class FileDescriptorOf(file: File, private val stream: FileInputStream = FileInputStream(file)) :
        ParcelFileDescriptor(open(file, MODE_READ_ONLY)) {
        override fun getFileDescriptor(): FileDescriptor = stream.fd
        override fun close() {}
    }

    companion object {
        /** No Shizuku server any more, and no permission remembered from one. */
        fun stop(packageName: String) {
            Shizuku.onBinderReceived(null, packageName)
            Shizuku::class.java.getDeclaredField("permissionGranted").apply { isAccessible = true }.setBoolean(null, false)
        }
    }
}
