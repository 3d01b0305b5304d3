/*
 * Holds a value with a log tag, a message and a report mode, and at construction builds a
 * RecordedException whose message joins the message and value. resolve() acts on the mode's
 * ordinal: 0 throws that exception, 1 logs the same text at debug level under the tag, 2 does
 * nothing, and any other ordinal calls IllegalStateReporter.report(). Every path that does not
 * throw returns null.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class CapturedFailure extends Resolvable {

    public final Object value;

    public final String tag;

    public final String message;

    public final ReportMode state;

    public final RecordedException failure;

    public CapturedFailure(Object value, String tag, String message, UpdaterTags locationConfigProvider, ReportMode state) {
        // A null value throws NullPointerException here, before any field is assigned.
        value.getClass();
        this.value = value;
        this.tag = tag;
        this.message = message;
        this.state = state;
        RecordedException error = new RecordedException(message + " value: " + value);
        StackTraceElement[] stackTrace = error.getStackTrace();
        stackTrace.getClass();
        // keep the trace without its two innermost frames
        List list = EmptyList.INSTANCE;
        // The kept frames are the last ones in the array. For example, a 5-frame trace gives
        // length 3, and the copy takes indices 2 to 4.
        int length = stackTrace.length - 2;
        if (length < 0) {
            length = 0;
        }
        if (length < 0) {
            ArgumentChecks.fail(Messages.wrap(length, "Requested element count ", " is less than zero."));
            throw null;
        }
        if (length != 0) {
            int length2 = stackTrace.length;
            if (length >= length2) {
                list = ArrayOps.toList(stackTrace);
            } else if (length == 1) {
                list = CollectionSizes.listOf(stackTrace[length2 - 1]);
            } else {
                List tail = Arrays.asList(ArrayOps.copyRange(stackTrace, length2 - length, length2));
                tail.getClass();
                list = tail;
            }
        }
        // The recorded trace is replaced, so the stored failure reports the shortened frames when
        // thrown.
        error.setStackTrace((StackTraceElement[]) ((Collection) list).toArray(new StackTraceElement[0]));
        this.failure = error;
    }

    @Override
    public final Object resolve() {
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            // rethrow never returns; the throw only tells the compiler that this path ends here.
            throw rethrow(this.failure);
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                return null;
            }
            IllegalStateReporter.report();
            return null;
        }
        this.value.getClass();
        String str = message + " value: " + value;
        Log.d(tag, str);
        return null;
    }

    // throws the failure without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
