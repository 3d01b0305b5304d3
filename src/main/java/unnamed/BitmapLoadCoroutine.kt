/*
 * Picks one of three StreamRepository calls from kind and the MediaSource subtype, and returns
 * whatever that call yields. A non-file source with a nonzero kind gets a failed Result instead.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Loads [source] through [decoder]: kind 0 decodes it into an RGB_565 bitmap,
 * any other kind reads it without decoding (file sources only).
 */
internal class BitmapLoadCoroutine(
    private val source: MediaSource,
    private val decoder: StreamRepository,
    private val input: Any?,
    private val kind: Int,
) {
    /**
     * Typed Any? because the branches return different types, so callers must check or cast the
     * result.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> {
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.RGB_565
                // With bounds-only decoding off, the call returns pixel data rather than just
                // dimensions.
                inJustDecodeBounds = false
            }
            // Only the file branch passes input along, while Base64 sources decode from the source
            // alone.
            when (source) {
                is MediaSource.FileMeasurement -> decoder.decodeFile(source, input, options)
                is MediaSource.Base64MediaSource -> decoder.decodeBase64(source, options)
            }
        }
        else -> when (source) {
            is MediaSource.FileMeasurement -> decoder.readFile(source, input)
            else -> Result.failure<ByteArray>(
                Exception(
                    "Unsupported media source type: $source"
                )
            )
        }
    }

}
