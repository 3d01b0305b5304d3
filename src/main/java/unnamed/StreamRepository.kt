/*
 * Resolves media sources into Uris or decoded bitmaps and passes results to callbacks, choosing a
 * dispatcher for each job. Callbacks run on main, base64 decoding runs on default, and stream,
 * file and content-resolver work runs on io through withIO. Most failures come back as Result
 * values instead of being thrown.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StreamRepository(
    private val contextProvider: Alignment2,
    scope: ApplicationScope,
    private val dispatchers: DispatcherProvider
) {
    private val scope: CoroutineScope = scope

    /**
     * This is lazy, so contextProvider is first called when decodeFrame runs, not when the object
     * is built.
     */
    private val contentResolver by lazy { contextProvider().contentResolver }

    suspend fun deliverMedia(callback: MediaCallback, media: MediaInfo) {
        withContext(dispatchers.main) { callback.onMedia(media) }
    }

    suspend fun deliverResult(callback: MediaCallback, result: Any?) {
        withContext(dispatchers.main) { callback.onResult(result) }
    }

    suspend fun decodeBitmap(
        source: Base64MediaSource,
        options: BitmapFactory.Options
    ): Result<Bitmap?> = withContext(dispatchers.default) {
        // it might be time-consuming - run async on corresponding dispatcher
        runCatching {
            val bytes = Base64.decode(source.base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        }
    }

    suspend fun loadStream(f: FileSource): Result<Any>
        = withIO { resolveVideoUrl(f, null) }

    /**
     * Loads the sources of a stream, or parses a video stream url to a [Uri]
     **/
    suspend fun resolveVideoUrl(f: FileSource, target: Any?): Result<Any> {
        val n = f.urls

        // The stream type turns every url into a Uri. The parsedStream type uses only the first
        // url, normalized by UrlUtils.
        return when (f.type) {
            Quality.stream -> pickStream(n, target)
            Quality.parsedStream -> {
                val stream = n.first() as String
                val uri = runCatching { Uri.parse(UrlUtils.normalize(stream)) }.getOrNull()
                // A parse failure becomes a failure Result that names the url, instead of a thrown
                // exception.
                if (uri != null) Result.success(uri)
                else Result.failure(Exception("Can't parse video stream url - $stream"))
            }
        }
    }

    suspend fun pickStream(urls: List<*>, target: Any?): Result<Any> =
        withIO { runCatching { urls.map { Uri.parse(it.toString()) } } }

    suspend fun decodeFrame(f: FileSource, target: Any?, options: BitmapFactory.Options): Result<Bitmap?>
        = withIO {
            runCatching {
                // Only the first url is opened. use closes the stream even when decoding throws,
                // and a null bitmap from decodeStream gives a successful null.
                contentResolver.openInputStream(Uri.parse(f.urls.first().toString())).use {
                    BitmapFactory.decodeStream(it, null, options)
                }
            }
        }

    suspend fun runWith(i: MediaSource, o: Any?): Result<Any>
        = withIO { runCatching { pickStream(listOf(i), o).getOrThrow() } }

    suspend fun runWithFile(f: FileSource, o: Any?): Result<Any>
        = withIO { runCatching { pickStream(f.urls, o).getOrThrow() } }

    /**
     * Runs the block on dispatchers.io and returns its value.
     */
    private suspend inline fun <T> withIO(noinline block: suspend CoroutineScope.() -> T) =
        withContext(dispatchers.io, block)

}
