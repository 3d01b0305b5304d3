/*
 * Implements many callback, factory and cache interfaces, with most methods left as no-ops or
 * fixed answers. The kind field changes only toString and getInstance. The working instance paths
 * copy an animated drawable's source bytes to a file and map status codes. Static helpers build a
 * query string from alternating key and value entries, marshal a list into Parcel bytes, and
 * choose a retry policy or delay for a LoadFailure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class GifEncoder implements DataEncoder, DiskStore, InstanceFactory, DecoderFactory, LoadListener, FractionSource, ErrorCallback, MessageCallback, ValueCallback, BitmapCallback, CompletionCallback, ProgressionIterator {
    public final int kind;

    /**
     * Both arguments are ignored, and kind is fixed at 26.
     */
    public GifEncoder(DataHolder dataHolder, androidx.fragment.app.s fragment) {
        this.kind = 26;
    }

    public GifEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createDecoder() {
        return new DecoderState();
    }


    @Override
    public int encodeStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public boolean encode(Object model, File file, EncodeOptions options) {
        // The model must be a ResourceHolder wrapping an AnimatedDrawable; any other type throws
        // ClassCastException, which is not caught.
        AnimatedDrawable drawable = (AnimatedDrawable) ((ResourceHolder) model).get();
        try {
            // asReadOnlyBuffer shares the bytes but has its own position, so writing the file
            // leaves the decoder's buffer position unchanged.
            ByteBuffer byteBuffer = ((FrameLoader) drawable.state.frameSource).decoder.data.asReadOnlyBuffer();
            BufferFiles.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the warning is written only when that level is enabled for
            // the tag.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    public int mapStatusCode(int code) {
        // Code 7 maps to 6, and every other code maps to 3.
        return code == 7 ? 6 : 3;
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public long currentStart() {
        // There is never a current range, so both bounds throw.
        throw new NoSuchElementException();
    }

    @Override
    public long currentEnd() {
        throw new NoSuchElementException();
    }

    @Override
    public void onLoadStarted(LoadTask task) {
    }


    @Override
    public void onLoadFailed(Object obj, LoadTask task) {
    }

    /**
     * The mask keeps a negative bit pattern from sign-extending into the high half. For example,
     * 0.5f has bits 0x3F000000, giving 0x3F0000003F000000.
     */
    @Override
    public long computeFraction(long a, long b) {
        float fraction = AnimationUtils2.ratio(a, b);
        int level = RuntimeInfo.level;
        // the same float bits go into both the high and the low half
        return (((long) Float.floatToRawIntBits(fraction)) << 32) | (((long) Float.floatToRawIntBits(fraction)) & 4294967295L);
    }

    @Override
    public void onLoadCompleted(Object obj, LoadTask task) {
    }

    @Override
    public void onLoadCanceled(Object obj, LoadTask task) {
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }


    @Override
    public void onBitmapReady(ImageRequest request, Bitmap world) {
    }


    @Override
    public void onComplete() {
    }


    @Override
    public void onSnapshot(StateSnapshot snapshot) {
    }

    @Override
    public void onDebugMessage(String str) {

    }

    @Override
    public void onError(Throwable th) {

    }

    @Override
    public void onWarning(String str) {

    }

    @Override
    public void onLabeledValue(Object obj, String str) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void put(CacheKey key, EventRequestBuilder writer) {

    }

    @Override
    public void onLoadFinished(LoadTask task) {

    }

    @Override
    public void onValue(Object obj) {

    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (kind) {
            case 15:
                // Kind 15 returns a Cipher and every other kind a MessageDigest; a null provider
                // uses the platform's default lookup.
                return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
            default:
                return provider == null ? MessageDigest.getInstance(str) : MessageDigest.getInstance(str, provider);
        }
    }

    @Override
    public File get(CacheKey key) {
        // Cache reads always miss, and put stores nothing.
        return null;
    }

    public static final void buildQueryString(List<String> nameWithBrandList, StringBuilder out) {
        // The list alternates key and value, so only even indices are visited. For example,
        // ["a","1","b",null] appends "a=1&b", and the list needs even length for get(first + 1).
        StepRange range = Resolvable.step(Resolvable.until(0, nameWithBrandList.size()), 2);
        int first = range.first;
        int last = range.last;
        int step = range.step;
        if (step > 0 && first <= last || step < 0 && last <= first) {
            while (true) {
                String key = nameWithBrandList.get(first);
                String value = nameWithBrandList.get(first + 1);
                // Every pair except the first is preceded by '&'; out is appended to, not cleared.
                if (first > 0) {
                    out.append('&');
                }
                out.append(key);
                if (value != null) {
                    out.append('=');
                    out.append(value);
                }
                // The loop ends on the last index instead of stepping past it.
                if (first == last) {
                    return;
                }
                first += step;
            }
        }
    }

    public static byte[] toParcelBytes(ItemList itemList, long metadata) {
        BundleMapper converter = new BundleMapper(4);
        ItemList items = itemList;
        int size = items.size();
        ArrayList arrayList = new ArrayList(size);
        int index = 0;
        while (index < size) {
            Object item = items.get(index);
            index++;
            // Each item becomes a Bundle through a BundleMapper built with 4.
            arrayList.add((Bundle) converter.apply(item));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", arrayList);
        bundle.putLong("d", metadata);
        Parcel obtain = Parcel.obtain();
        obtain.writeBundle(bundle);
        byte[] marshall = obtain.marshall();
        // The marshalled array is taken before the parcel is recycled.
        obtain.recycle();
        return marshall;
    }

    public static RetryDecision resolveRetryPolicy(FallbackChecker countryCode, LoadFailure exception) {
        IOException ioe = exception.exception;
        if (ioe instanceof HttpStatusException) {
            int error = ((HttpStatusException) ioe).statusCode;
            // Only these six HTTP statuses qualify. Option 1 wins with 300000 ms; otherwise option
            // 2 gets 60000 ms. Anything else, including non-HTTP errors, yields null.
            if (error == 403 || error == 404 || error == 410 || error == 416 || error == 500 || error == 503) {
                if (countryCode.isAvailable(1)) {
                    return new RetryDecision(1, 300000L, 1);
                }
                if (countryCode.isAvailable(2)) {
                    return new RetryDecision(2, 60000L, 1);
                }
            }
        }
        return null;
    }

    public static long getRetryDelay(LoadFailure exception) {
        Throwable th = exception.exception;
        if (th instanceof ParseError || (th instanceof FileNotFoundException) || (th instanceof CleartextBlockedException) || (th instanceof UnexpectedLoadException)) {
            return -9223372036854775807L;
        }
        // The whole cause chain is walked, so a reason-2008 DataSourceError nested at any depth
        // counts.
        for (Throwable unpacked = th; unpacked != null; unpacked = unpacked.getCause()) {
            if ((unpacked instanceof DataSourceError) && ((DataSourceError) unpacked).reason == 2008) {
                return -9223372036854775807L;
            }
        }
        // Otherwise the delay comes from the error count, bounded through RetryMath with 1, 1000
        // and 5000.
        return RetryMath.boundedDelay(exception.errorCount, 1, 1000, 5000);
    }
}
