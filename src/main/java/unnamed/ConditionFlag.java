/*
 * Wraps a boolean open flag shared by several callers, which are picked by kind. Threads block in
 * await until tryOpen sets the flag and wakes them. tryOpen reports success only on a
 * closed-to-open change. setOpen assigns the flag without waking anyone. The other constructors
 * either connect callbacks on a looper or derive the flag from bit fields in the first bytes of a
 * buffer chunk.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.nio.ByteBuffer;

public final class ConditionFlag {
    /**
     * await and tryOpen read and write this under the object's monitor; setOpen and the
     * constructors write it directly.
     */
    public boolean open;

    public final int kind;

    public synchronized void await() {
        boolean wasInterrupted = false;
        // Loops instead of waiting once, because wait can return spuriously or after the flag was
        // closed again.
        while (!open) {
            try {
                wait();
            } catch (InterruptedException e) {
                wasInterrupted = true;
            }
        }
        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public boolean tryOpen() {
        synchronized (this) {
            if (open) {
                return false;
            }
            open = true;
            // notifyAll wakes every thread blocked in await so that each one rechecks the flag.
            notifyAll();
            return true;
        }
    }

    public void setOpen(boolean open) {
        // Every branch performs the same assignment, so the result does not depend on kind, and no
        // waiter is notified.
        switch (kind) {
            case 6:
                if (this.open != open) {
                    this.open = open;
                }
                break;
            case 7:
                if (this.open != open) {
                    this.open = open;
                }
                break;
            case 8:
                if (this.open != open) {
                    this.open = open;
                }
                break;
            default:
                if (this.open != open) {
                    this.open = open;
                }
                break;
        }
    }

    public ConditionFlag(boolean open, int i) {
        kind = i;
        this.open = open;
    }

    /**
     * Creates a CrashReportWriter on the application context with 21 for kind 8 and 19 otherwise,
     * then connects the callbacks on the looper. open stays false.
     */
    public ConditionFlag(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                new CrashReportWriter(context.getApplicationContext(), 21, false);
                connectionCallbacks.connect(looper, null);
                break;
            default:
                new CrashReportWriter(context.getApplicationContext(), 19, false);
                connectionCallbacks.connect(looper, null);
                break;
        }
    }

    /**
     * Same steps as the previous constructor, using 22 for kind 9 and 20 otherwise.
     */
    public ConditionFlag(Context context, Looper looper, ConnectionFailedCallbacks callbacks, int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                new CrashReportWriter(context.getApplicationContext(), 22, false);
                callbacks.connect(looper, null);
                break;
            default:
                new CrashReportWriter(context.getApplicationContext(), 20, false);
                callbacks.connect(looper, null);
                break;
        }
    }

    public ConditionFlag(int kind) {
        this.kind = kind;
    }

    /**
     * Accepts only chunks tagged 6 or 3. It copies at most four bytes through a read-only view,
     * which has its own position, so the chunk's buffer position does not move.
     */
    public ConditionFlag(FontFamilyBase fontFamilyBase, BufferChunk bufferChunk) throws ParserException {
        kind = 2;
        int tag = bufferChunk.tag;
        ByteBuffer content = bufferChunk.buffer;
        SharedHelpers.assertTrue(tag == 6 || tag == 3);

        int fourthBit = Math.min(4, content.remaining());
        byte[] bytes = new byte[fourthBit];
        ByteBuffer temp =  content.asReadOnlyBuffer();
        temp.get(bytes);

        BitReader bitReader = new BitReader(bytes, fourthBit, 2, (byte) 0);

        fontFamilyBase.getClass();
        Validation.requireState(false);

        // A set first bit means closed. Otherwise two bits give a case value, followed by a flag.
        // A clear flag means open, and a set flag leads to further fields whose presence depends
        // on the case value.
        if (bitReader.readFlag()) {
           open = false;
        } else {
            int presentationTimeCase = bitReader.readBits(2);
            boolean flag = bitReader.readFlag();
            Validation.requireState(false);
            if (!flag) {
                open = true;
            } else {
                // Cases 0 and 3 do not read this bit and treat it as true.
                boolean extraFlag = presentationTimeCase != 3 && presentationTimeCase != 0 ? bitReader.readFlag() : true;
                bitReader.skipBit();
                Validation.requireState(!false);
                if (bitReader.readFlag()) {
                    Validation.requireState(!false);
                    bitReader.skipBit();
                }
                Validation.requireState(false);
                if (presentationTimeCase != 3) {
                    bitReader.skipBit();
                }
                bitReader.skipBits(0);
                if (presentationTimeCase != 2) {
                    if (presentationTimeCase != 0 && !extraFlag) {
                        bitReader.skipBits(3);
                    }
                }

                // Only cases 1 and 2 read an eight-bit value, and they end closed only when it is
                // zero. Cases 0 and 3 use 255, so they always end open.
                int presentationTimeCase2 =
                        (presentationTimeCase != 3) && (presentationTimeCase != 0) ?
                                bitReader.readBits(8)
                                : 255;
                open = (presentationTimeCase2 != 0 ? true : false);
            }
        }
    }

    /**
     * Uses the same tag check and four-byte copy as the previous constructor. A set first bit
     * means closed, and a clear flag after the two-bit case value means open. A set flag reads up
     * to two more bits and then throws UnsupportedParserException.
     */
    public ConditionFlag(SharedHelpers sharedHelpers, BufferChunkView bufferChunkView) throws UnsupportedParserException {
        kind = 3;
        int tag = bufferChunkView.tag;
        ByteBuffer content = bufferChunkView.buffer;
        Validation.checkArgument(tag == 6 || tag == 3);

        int fourthBit = Math.min(4, content.remaining());
        byte[] bytes = new byte[fourthBit];
        ByteBuffer temp =  content.asReadOnlyBuffer();
        temp.get(bytes);

        BitReader bitReader = new BitReader(bytes, fourthBit, 3, (byte) 0);

        sharedHelpers.getClass();

        if (bitReader.readFlag()) {
            open = false;
        } else {
            int presentationTimeCase = bitReader.readBits(2);

            if (bitReader.readFlag()) {
                if (presentationTimeCase != 3 && presentationTimeCase != 0) {
                    bitReader.readFlag();
                }
                bitReader.skipBit();
                throw new UnsupportedParserException();
            } else {
                open = true;
            }
        }
    }
}
