/*
 * Downloads a URL into a file over HttpURLConnection, copying the input stream in 1 KB chunks and
 * reporting progress through callbacks. download switches to the given context, sets timeouts on
 * the connection, then writes the stream to targetFile while counting bytes. onProgress fires when
 * the whole percent rises, onFinish after the streams close, and onFailure for any exception other
 * than cancellation. Errors are not rethrown, so callers learn of them only through onFailure.
 */
package ru.valronor.feature.current_mod_page.data.repository

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModFileRepository @Inject constructor() {

    suspend fun download(
        url: String,
        targetFile: File,
        onProgress: (downloaded: Long, total: Long, percent: Long) -> Unit = { _, _, _ -> },
        onFailure: (Throwable) -> Unit = {},
        onFinish: (() -> Unit) = {},
        coroutineContext: CoroutineContext = Dispatchers.IO,
    ) {

        // The callbacks run here (IO by default) or in the nested IO context, not on the caller's
        // thread.
        withContext(coroutineContext) {

            try {
                // --- РОБЛОК ИНИЦИАЛИЗАЦИИ ---
                val urlConnection = URL(url).openConnection() as HttpURLConnection
                urlConnection.apply {
                    // Set before contentLengthLong, so these timeouts apply to that first
                    // request.
                    connectTimeout = CONNECT_TIMEOUT
                    readTimeout = READ_TIMEOUT
                }
                // Reading contentLengthLong connects and fetches the headers. It is -1 when the
                // server sends no length, so fileSize can be -1.
                val fileSize = urlConnection.contentLengthLong
                // percentPrev starts at 0, so a 0% step is never reported, and only increases are.
                var percentPrev = 0L
                var readBytesAll = 0L

                // --------------------- ЗАГРУЗКА ФАЙЛА ---------------------
                urlConnection.connect()

                withContext(Dispatchers.IO) {
                    urlConnection.inputStream.use { inputStream ->
                    targetFile.outputStream().use { outputStream ->

                    var readBytes: Int
                    val bytesSize = 1024
                    val content = ByteArray(bytesSize)

                    //подсчитываем размер скачанного файла
                    while (inputStream.read(content).also { readBytes = it } != -1) {
                        readBytesAll += readBytes
                        outputStream.write(content, 0, readBytes)

                        //подсчитываем и отображаем % загрузки
                        // With no length from the server the percent is -1 and every read is
                        // reported.
                        val percentCur = if (fileSize > 0) readBytesAll * 100 / fileSize else -1L
                        // Example: with fileSize 2048, a first read of 1024 gives 1024*100/2048 =
                        // 50 > 0, so onProgress(1024, 2048, 50) fires. A percent equal to the
                        // previous one is skipped.
                        if (percentCur > percentPrev || percentCur < 0) {
                            percentPrev = percentCur

                            onProgress(readBytesAll, fileSize, percentCur)
                        }
                    }

                    // Streams are also closed by use() when an exception occurs.
                    outputStream.flush()
                    outputStream.close()

                    inputStream.close()
                    }
                    }
                }

                //-------------------------------------------------------------
                onFinish()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of being
                // reported through onFailure.
                throw e
            } catch (e: Exception) {
                // Any other exception ends here instead of propagating.
                onFailure(e)
            }
        }
    }

    //-----------------------------------------------------------------------
    companion object {
        const val TAG = "ModFileRepository"

        /**
         * Таймаут соединения
         */
        const val CONNECT_TIMEOUT: Int = 5000


        /**
         * Таймаут чтения
         */
        const val READ_TIMEOUT: Int = 10000
    }

}
