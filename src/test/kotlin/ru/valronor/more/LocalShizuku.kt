package ru.valronor.more

import android.os.Bundle
import android.os.ParcelFileDescriptor
import java.io.File
import moe.shizuku.server.IRemoteProcess
import moe.shizuku.server.IShizukuApplication
import moe.shizuku.server.IShizukuService
import moe.shizuku.server.IShizukuServiceConnection
import rikka.shizuku.Shizuku

/**
 * Test stand-in for the Shizuku server, which runs on a device: it grants this app and runs the
 * commands it is given on this machine, so the program's Shizuku calls go through the real API.
 */
class LocalShizuku : IShizukuService.Stub() {
    val commands = mutableListOf<List<String>>()

    fun start() = Shizuku.onBinderReceived(this, "ru.valronor")
    fun stop() = Shizuku.onBinderReceived(null, "ru.valronor")

    override fun newProcess(cmd: Array<String>, env: Array<String>?, dir: String?): IRemoteProcess {
        commands += cmd.toList()
        val out = File.createTempFile("shizuku", ".out")
        val err = File.createTempFile("shizuku", ".err")
        val process = ProcessBuilder(*cmd).redirectOutput(out).redirectError(err).start()
        return object : IRemoteProcess.Stub() {
            override fun getOutputStream(): ParcelFileDescriptor = throw UnsupportedOperationException()
            override fun getInputStream(): ParcelFileDescriptor = Output(out)
            override fun getErrorStream(): ParcelFileDescriptor = Output(err)
            override fun waitFor() = process.waitFor()
            override fun exitValue() = process.exitValue()
            override fun destroy() = process.destroy()
            override fun alive() = process.isAlive
            override fun waitForTimeout(timeout: Long, unit: String) = process.waitFor(timeout, java.util.concurrent.TimeUnit.valueOf(unit))
        }
    }

    override fun checkSelfPermission() = true
    override fun getVersion() = 13
    override fun getUid() = 2000
    override fun checkPermission(permission: String) = 0
    override fun getSELinuxContext() = "u:r:shell:s0"
    override fun getSystemProperty(name: String, defaultValue: String) = defaultValue
    override fun setSystemProperty(name: String, value: String) {}
    override fun addUserService(conn: IShizukuServiceConnection, options: Bundle) = -1
    override fun removeUserService(conn: IShizukuServiceConnection, options: Bundle) = -1
    override fun requestPermission(requestCode: Int) {}
    override fun shouldShowRequestPermissionRationale() = false
    override fun attachApplication(application: IShizukuApplication, args: Bundle) {}
    override fun exit() {}
    override fun attachUserService(binder: android.os.IBinder, options: Bundle) {}
    override fun dispatchPackageChanged(intent: android.content.Intent) {}
    override fun isHidden(uid: Int) = false
    override fun dispatchPermissionConfirmationResult(requestUid: Int, requestPid: Int, requestCode: Int, data: Bundle) {}
    override fun getFlagsForUid(uid: Int, mask: Int) = 0
    override fun updateFlagsForUid(uid: Int, mask: Int, value: Int) {}
}

/** A process's output for reading; closing it leaves the file to the temporary folder (Robolectric can't close it on Java 17). */
private class Output(file: File) : ParcelFileDescriptor(open(file, MODE_READ_ONLY)) {
    override fun close() {}
}
