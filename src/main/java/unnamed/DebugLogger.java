/*
 * Sends trace messages to TraceLog only while TraceLog.enabled is set, and invokes the message
 * supplier only then, so no string is built when tracing is off. logEntry and log write with the
 * error flag false, and logError writes with it true. A null first argument is passed on as null.
 */
package unnamed;

public final class DebugLogger implements TraceSink {
    public static void logDebugMessage(Object obj, BrushSpec messageSupplier) {
        if (TraceLog.enabled) {
            if (obj != null) {
                TraceLog.write(obj, false, (String) messageSupplier.invoke());
            } else {
                TraceLog.write(null, false, (String) messageSupplier.invoke());
            }
        }
    }

    @Override
    public final void logEntry(Object obj, EntryMessage entryMessage) {
        logDebugMessage(obj, entryMessage);
    }

    @Override
    public final void log(Object obj, BrushSpec messageSupplier) {
        logDebugMessage(obj, messageSupplier);
    }

    @Override
    public final void logError(Object obj, BrushSpec messageSupplier) {
        if (!TraceLog.enabled) {
            return;
        }
        if (obj != null) {
            TraceLog.write(obj, true, (String) messageSupplier.invoke());
        } else {
            TraceLog.write(null, true, (String) messageSupplier.invoke());
        }
    }
}
