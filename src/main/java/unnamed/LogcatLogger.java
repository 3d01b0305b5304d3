/*
 * Writes log lines to Android logcat under a fixed tag, built from an optional subject prefix, a
 * lazily produced message and an optional stack trace. warn, debug and error map to the logcat
 * priorities 5, 3 and 6. All three go through the static log method, which checks isLoggable
 * first, so a disabled logger never evaluates the message.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogcatLogger implements LogSink {

    public final String tag;
    public boolean enabled;

    @Override
    public final void warn(Object subject, LazyMessage message) {
        // Mask 8 clears the throwable argument, so none of the three public methods prints a stack
        // trace.
        log(this, 5, subject, message, null, 8);
    }

    @Override
    public final void debug(Object subject, BrushSpec message) {
        log(this, 3, subject, message, null, 8);
    }

    @Override
    public final void error(Object subject, BrushSpec message) {
        log(this, 6, subject, message, null, 8);
    }

    public static void log(LogcatLogger logger, int level, Object item, BrushSpec message, Throwable throwable, int mask) {
        // Bit 4 of mask drops the message and bit 8 drops the throwable, whatever the caller
        // passed.
        if ((mask & 4) != 0) {
            message = null;
        }
        if ((mask & 8) != 0) {
            throwable = null;
        }
        // The level is checked before the message is built, so invoke runs only when a line will
        // be written.
        if (!logger.isLoggable(level)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (item != null) {
            // A non-null subject becomes a bracketed prefix from its toString, such as [Player]
            // followed by a space.
            builder.append("[" + item + "] ");
        }
        if (message != null) {
            builder.append((String) message.invoke());
        }
        if (throwable != null) {
            // The newline separator is added only when text precedes the trace.
            if (!StringsUtils.isBlank(builder)) {
                builder.append("\n");
            }
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            String trace = stringWriter.toString();
            trace.getClass();
            builder.append(trace);
        }
        String msg = builder.toString();
        String tag2 = logger.tag;
        // A message of exactly 1000 characters is still printed in one call.
        if (msg.length() > 1000) {
            // Long messages are printed in pieces of at most 1000 characters.
            int chunkCount = (msg.length() + 999) / 1000;
            int start = 0;
            for (int chunk = 0; chunk < chunkCount; chunk++) {
                int end = start + 1000;
                Log.println(level, tag2, msg.substring(start, Math.min(msg.length(), end)));
                start = end;
            }
        } else {
            Log.println(level, tag2, msg);
        }
    }

    public boolean isLoggable(int level) {
        // The level argument is ignored; only the enabled flag decides, and it starts true.
        return enabled;
    }

    public LogcatLogger(String str) {
        this.tag = str;
        this.enabled = true;
    }
}
