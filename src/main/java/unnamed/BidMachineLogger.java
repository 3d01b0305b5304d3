/*
 * Stateless helper class that implements many small adapter interfaces and also carries static
 * decoders. The static methods turn a map's "x"/"y" entries into a PointF and decode Base64, hex
 * or UTF-8 text into ImmutableBytes. Every debug, warn and error overload passes its arguments to
 * log, which builds the text with formatMessage and writes it to Android's Log under the tag
 * "BidMachineLog". The remaining overrides are thin adapters: opening and closing
 * ParcelFileDescriptors, KeyFactory lookup, parsing a date-time line, clearing a list, and a media
 * stream that is ready at once and reports only its end.
 */
package unnamed;

import android.graphics.PointF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.navigationevent.R$id;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BidMachineLogger implements FileOpener, LogSink, MediaStream, ResponseParser, KeyFactorySource, MediaStreamFactory, TagIdProvider, DefaultStreamProvider, ListResetter, SessionLogger, BufferReader {
    // Reads relative "x" and "y" coordinates; returns null unless both lie within [0, 1].
    public static final PointF pointFromMap(Map map) {
        PointF point = null;
        Object rawX;
        if (map != null) {
            rawX = map.get("x");
        } else {
            rawX = null;
        }
        ValueConverter converter = ValueConverters.FLOAT;
        Object convertedX;
        // A missing key, a value the converter cannot handle, or a null conversion all leave the
        // coordinate null; the same FLOAT converter is reused for y.
        if (rawX == null || (convertedX = converter.convert(rawX)) == null) {
            convertedX = null;
        }
        Float x = (Float) convertedX;
        Object rawY;
        if (map != null) {
            rawY = map.get("y");
        } else {
            rawY = null;
        }
        Object convertedY;
        if (rawY == null || (convertedY = converter.convert(rawY)) == null) {
            convertedY = null;
        }
        Float y = (Float) convertedY;
        // Both bounds are inclusive: x=0, y=1 gives PointF(0, 1), while x=0.5 with y=1.2 or with
        // no y gives null.
        if (x != null) {
            float xValue = x.floatValue();
            if (xValue >= 0.0F && xValue <= 1.0F && y != null) {
                float yValue = y.floatValue();
                if (yValue >= 0.0F && yValue <= 1.0F) {
                    point = new PointF(x.floatValue(), y.floatValue());
                }
            }
        }
        return point;
    }

    // Decodes standard or URL-safe Base64; returns null on invalid input.
    public static ImmutableBytes decodeBase64(String s) {
        // Dereferences s, so a null argument fails with NullPointerException before any work is
        // done.
        s.getClass();
        byte[] alphabet = Base64Alphabet.STANDARD;
        int length;
        // Ignore trailing padding and whitespace.
        for (length = s.length(); length > 0; length--) {
            char last = s.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
        }
        // Upper bound on the output size, computed in long so that length*6 cannot overflow int: 6
        // bits per character and 8 per byte, so a trimmed length of 4 gives 3 bytes and 3 gives 2.
        // Whitespace inside the text is counted here, so the buffer can be larger than what is
        // written.
        int capacity = (int) (length * 6L / 8L);
        byte[] out = new byte[capacity];
        int pos = 0;
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        while (true) {
            // Leaving this labeled block, either by break invalid or because a single character is
            // left over, reaches the line that sets out to null.
            invalid: {
                if (pos < length) {
                    int c = s.charAt(pos);
                    // Maps 'A'..'Z' to 0..25, 'a'..'z' to 26..51 and '0'..'9' to 52..61; '+' or
                    // '-' become 62 and '/' or '_' become 63, which is how both alphabets are
                    // accepted.
                    if (65 <= c && c < 91) {
                        c -= 65;
                    } else if (97 <= c && c < 123) {
                        c -= 71;
                    } else if (48 <= c && c < 58) {
                        c += 4;
                    } else if (c != 43 && c != 45) {
                        if (c != 47 && c != 95) {
                            // Newline, carriage return, space and tab inside the text are skipped
                            // without being counted; any other character, including an '=' before
                            // the trimmed end, makes the input invalid.
                            if (c != 10 && c != 13 && c != 32 && c != 9) {
                                break invalid;
                            }
                            pos++;
                            continue;
                        }
                        c = 63;
                    } else {
                        c = 62;
                    }
                    // Each character adds 6 bits; after every fourth one, the low 24 bits are
                    // written as three bytes. Older bits shifted above bit 23 are dropped by the
                    // byte casts.
                    word = word << 6 | c;
                    inCount++;
                    if (inCount % 4 == 0) {
                        out[outCount] = (byte) (word >> 16);
                        int third = outCount + 2;
                        out[outCount + 1] = (byte) (word >> 8);
                        outCount += 3;
                        out[third] = (byte) word;
                    }
                    pos++;
                    continue;
                }
                // Characters left after the last full group: 1 cannot form a byte and is rejected,
                // 2 carry 12 bits and give one byte, and 3 carry 18 bits, which are shifted left
                // by 6 to fill 24 bits before the top two bytes are kept.
                int tail = inCount % 4;
                if (tail != 1) {
                    if (tail != 2) {
                        if (tail == 3) {
                            int shifted = word << 6;
                            int next = outCount + 1;
                            out[outCount] = (byte) (shifted >> 16);
                            outCount += 2;
                            out[next] = (byte) (shifted >> 8);
                        }
                    } else {
                        // Shifting the 12 bits left by 12 moves them to bits 12..23, so the shift
                        // right by 16 keeps their top 8 bits.
                        out[outCount] = (byte) (word << 12 >> 16);
                        outCount++;
                    }
                    // The array is trimmed only when fewer bytes were written than estimated, as
                    // happens with whitespace inside the text.
                    if (outCount == capacity) {
                        break;
                    }
                    out = Arrays.copyOf(out, outCount);
                    break;
                }
            }
            out = null;
            break;
        }
        if (out != null) {
            return new ImmutableBytes(out);
        }
        return null;
    }

    /**
     * Decodes each pair of hex digits into one byte, with the first digit as the high nibble.
     * Odd-length input is handed to Checks.fail, and null comes back only if that call returns.
     * Checking each digit is left to HexUtil.decodeHexDigit.
     */
    public static ImmutableBytes decodeHex(String s) {
        s.getClass();
        if (s.length() % 2 == 0) {
            int size = s.length() / 2;
            byte[] bs = new byte[size];
            for (int index = 0; index < size; index++) {
                int charIndex = index * 2;
                int high = HexUtil.decodeHexDigit(s.charAt(charIndex)) << 4;
                bs[index] = (byte) (HexUtil.decodeHexDigit(s.charAt(charIndex + 1)) + high);
            }
            return new ImmutableBytes(bs);
        }
        Checks.fail("Unexpected hex string: ".concat(s));
        return null;
    }

    /**
     * Encodes the text as UTF-8 and stores the original string in the result's utf8 field
     * alongside the bytes.
     */
    public static ImmutableBytes encodeUtf8(String text) {
        text.getClass();
        ImmutableBytes bytes = new ImmutableBytes(Objects.requireNonNull(text.getBytes(TextCharsets.UTF_8)));
        bytes.utf8 = text;
        return bytes;
    }

    /**
     * Reading LoggerHolder.INSTANCE forces that holder class to initialize; the value itself is
     * discarded.
     */
    public static void preload() {
        BidMachineLogger logger = LoggerHolder.INSTANCE;
    }

    /**
     * Validates the full range 0..bs.length with RangeChecks, then builds the result from
     * ArrayUtil.copyOfRange over that range rather than from bs itself.
     */
    public static ImmutableBytes ofBytes(byte[] bs) {
        ImmutableBytes empty = ImmutableBytes.EMPTY;
        int length = bs.length;
        RangeChecks.checkOffsetAndCount(bs.length, 0L, length);
        return new ImmutableBytes(ArrayUtil.copyOfRange(0, length, bs));
    }

    /**
     * Priority i goes straight to Log.println. Text longer than 1000 characters is split into
     * ceil(n/1000) entries, so 2500 characters print as 0-1000, 1000-2000 and 2000-2500; text of
     * exactly 1000 characters prints once.
     */
    public void log(int i, Object obj, String str, MessageSupplier supplier, Throwable th) {
        String formatMessage = formatMessage(obj, str, supplier, th);
        if (formatMessage.length() > 1000) {
            // Logcat truncates long entries, so print in chunks of 1000 characters.
            int length = (formatMessage.length() + 999) / 1000;
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                Log.println(i, "BidMachineLog", formatMessage.substring(i2, Math.min(formatMessage.length(), i2 + 1000)));
                i2 += 1000;
            }
            return;
        }
        Log.println(i, "BidMachineLog", formatMessage);
    }

    /**
     * Together with open and close, this adapter deals in ParcelFileDescriptor objects; close
     * expects one that open returned.
     */
    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object parse(Uri uri, LoadableInputStream stream) throws IOException {
        // Only the first line of the stream is read and parsed as an xs:dateTime value; a stream
        // with no line passes null to the parser.
        return DateTimeParsing.parseXsDateTime(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    @Override
    public void debug(MessageSupplier supplier) {
        // Priority 3 is Android's Log.DEBUG; the warn overloads use 5 (WARN) and the error
        // overloads use 6 (ERROR).
        log(3, null, null, supplier, null);
    }

    @Override
    public void debug(Object obj, String str) {
        log(3, obj, str, null, null);
    }

    @Override
    public void error(String str) {
        log(6, null, str, null, null);
    }

    @Override
    public MediaStream create(SourceSpec spec, SourceListener listener) {
        // Each call builds a new SpecBoundStream; createDefault does the same with
        // SourceSpec.DEFAULT and no listener.
        return new SpecBoundStream(spec, listener);
    }

    @Override
    public void warn(Throwable th) {
        log(5, null, null, null, th);
    }

    @Override
    public void error(MessageSupplier supplier) {
        log(6, null, null, supplier, null);
    }

    @Override
    public void warn(MessageProvider provider) {
        log(5, null, null, provider, null);
    }

    /**
     * Together with readData, maybeThrowError and skipData, this makes a stream that is always
     * ready, never raises an error and skips nothing.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Opens the file through ParcelFileDescriptor with a fixed mode flag; a missing file
        // surfaces as FileNotFoundException.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public void warn(Object obj, MessageSupplier supplier) {
        log(5, obj, null, supplier, null);
    }

    @Override
    public int getTagId() {
        // Returns the resource id view_tree_navigation_event_dispatcher_owner from the androidx
        // navigationevent R class.
        return R$id.view_tree_navigation_event_dispatcher_owner;
    }

    // Always reports the end of the stream.
    @Override
    public int readData(FormatSlot formatSlot, InputBuffer buffer, int flags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public void maybeThrowError() {}

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider means the platform's default provider lookup; otherwise the given
        // provider is asked for the algorithm.
        if (provider == null) {
            return KeyFactory.getInstance(algorithm);
        }
        return KeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public void error(Throwable th) {
        log(6, null, null, null, th);
    }

    @Override
    public void warn(String str) {
        log(5, null, str, null, null);
    }

    @Override
    public void close(Object descriptor) throws IOException {
        ((ParcelFileDescriptor) descriptor).close();
    }

    @Override
    public void debug(Object obj, MessageSupplier supplier) {
        log(3, obj, null, supplier, null);
    }

    @Override
    public void error(Object obj, MessageSupplier supplier) {
        log(6, obj, null, supplier, null);
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    /**
     * Builds "[obj] " when obj is set, then str, or the supplier's text only when str is null,
     * then the throwable's stack trace, with a newline before it only if text came first. For
     * example, obj "A", str "x" and a throwable give "[A] x\n" followed by the trace; all nulls
     * give an empty string.
     */
    public String formatMessage(Object obj, String str, MessageSupplier supplier, Throwable th) {
        StringBuilder sb = new StringBuilder();
        if (obj != null) {
            sb.append("[");
            sb.append(obj);
            sb.append("] ");
        }
        if (str != null) {
            sb.append(str);
        } else if (supplier != null) {
            // The supplier is called only here, so its text is produced only when no plain string
            // was given.
            sb.append((String) supplier.get());
        }
        if (th != null) {
            if (sb.length() != 0) {
                sb.append("\n");
            }
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            th.printStackTrace(printWriter);
            printWriter.flush();
            sb.append(stringWriter.toString());
        }
        return sb.toString();
    }

    @Override
    public void debug(String str) {
        log(3, null, str, null, null);
    }

    /**
     * Expects a java.util.List; any other type fails the cast with ClassCastException.
     */
    @Override
    public void clear(Object list) {
        ((List) list).clear();
    }

    @Override
    public MediaStream createDefault() {
        return new SpecBoundStream(SourceSpec.DEFAULT, null);
    }

    @Override
    public void warnContextNotAttached() {
        // formatMessage turns this into "[SessionManager] Context not attached", logged at warn
        // priority.
        log(5, "SessionManager", "Context not attached", null, null);
    }
}
