/*
 * Runs a bitmap decoder on one bitmap as a task, times the call and hands the outcome to a
 * callback. A result carries the decoder's boolean answer, its format and the elapsed
 * milliseconds. A thrown error or a null answer is reported as a null result.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDecodeTask extends TaskBase {
    public final BitmapDecoder decoder;
    public final Bitmap bitmap;
    public final DecodeCallback callback;

    public BitmapDecodeTask(BitmapDecoder decoder, Bitmap bitmap, DecodeCallback callback) {
        super(0);
        this.decoder = decoder;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        long start = System.currentTimeMillis();

        BitmapDecoder decoder = this.decoder;
        // These getClass calls act as null checks: a null decoder or bitmap throws
        // NullPointerException before decoding starts.
        decoder.getClass();
        Bitmap bmpCopy = this.bitmap;
        bmpCopy.getClass();

        Boolean result = null;
        // Any Throwable from decode is swallowed and leaves result null, so the callback still
        // runs.
        try {
            result = decoder.decode(bmpCopy);
        } catch (Throwable error) {
        }
        DecodeCallback cb = this.callback;

        if (result != null) {
            // Elapsed time is wall-clock milliseconds since execute began; for example, start 1000
            // and now 1042 gives 42.
            long end = System.currentTimeMillis() - start;

            DecodeResult testResult = new DecodeResult(result, decoder.format, end);
            cb.invoke(this, testResult);
        } else {
            cb.invoke(this, null);
        }
    }
}
