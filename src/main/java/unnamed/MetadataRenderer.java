/*
 * Renders timed metadata from a media stream. render pulls samples through readSource into one
 * reused buffer, decodes them with a parser created per stream in onStreamChanged, and holds at
 * most one decoded payload until playback reaches its time. Due payloads reach dispatchMetadata
 * either directly or through the output Handler, whose handleMessage calls dispatchMetadata.
 * Payload times are kept relative to outputStreamOffsetUs, so onStreamChanged must set that offset
 * before toRelativeTime runs. onDisabled puts the offset back to its sentinel, and onPositionReset
 * clears the pending payload and both end flags.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MetadataRenderer extends RendererBase implements Handler.Callback {

  public final MetadataParserFactory decoderFactory;
  public final MetadataListener hostOutput;
  public final Handler hostOutputHandler;

  public final MetadataSampleBuffer buffer;
  /**
   * Set when a sample carries flag 4; once it is set and nothing is pending, render marks the
   * output ended.
   */
  public boolean inputStreamEnded;
  public boolean outputStreamEnded;
  /**
   * Copied from the latest format read and stamped onto each sample before it is decoded.
   */
  public long subsampleOffsetUs;
  /**
   * Offset of the current stream, against which pending payload times are stored; it holds the
   * sentinel until onStreamChanged runs.
   */
  public long outputStreamOffsetUs;
  public MetadataParser decoder;
  /**
   * At most one decoded payload waiting for playback to reach its relative time; while it is
   * non-null, render reads no further samples.
   */
  public MetadataPayload pendingMetadata;

  /**
   * @param output        The output.
   * @param outputLooper  The looper associated with the thread on which the output should be
   *                      called. May be {@code null}, in which case the output is called directly.
   */
  public MetadataRenderer(
      MetadataListener output,
      Looper outputLooper) {
    super(5);
    decoderFactory = MetadataParserFactory.DEFAULT;
    hostOutput = output;
    // Without a looper the output is called on the rendering thread; with one, payloads are posted
    // as message 1 and delivered in handleMessage.
    hostOutputHandler =
        outputLooper == null ? null : new Handler(outputLooper, /* callback= */ this);
    buffer = new MetadataSampleBuffer(/* bufferReplacementMode= */ 1 );
    outputStreamOffsetUs = -9223372036854775807L;
  }

  @Override
  public final String getName() {
    return "MetadataRenderer";
  }

  @Override
  public final int supportsFormat(io.bidmachine.media3.common.b format) {
      if (decoderFactory.supportsFormat(format)) {
          // Formats the factory cannot parse report all zeros; supported ones report 4 when M is
          // zero and 2 otherwise.
          return RendererBase.capabilities(format.M == 0 ? 4 : 2, 0, 0, 0);
      } else {
          return RendererBase.capabilities(0, 0, 0, 0);
      }
  }

  @Override
  public final void onStreamChanged(
      io.bidmachine.media3.common.b[] formats, long startPositionUs, long offsetUs, MediaPeriodKey mediaPeriodId) {
    // Only the first format of the new stream chooses the parser.
    decoder = decoderFactory.createDecoder(formats[0]);
    if (pendingMetadata != null) {
      long presentationTimeUs = pendingMetadata.presentationTimeUs;
      // Rebases a waiting payload from the old offset to the new one: relative time 500 at old
      // offset 1000 is absolute 1500, which is 300 relative to a new offset of 1200.
      long newPresentationTimeUs = outputStreamOffsetUs + presentationTimeUs - offsetUs;
      MetadataPayload adjustedMetadata =
          presentationTimeUs == newPresentationTimeUs
              ? pendingMetadata
              : new MetadataPayload(newPresentationTimeUs, pendingMetadata.entries);
      pendingMetadata = adjustedMetadata;
    }
    outputStreamOffsetUs = offsetUs;
  }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Each pass reads at most one sample, then dispatches the pending payload if it is due.
        // The loop repeats only after a dispatch, so several already-due samples are drained in
        // one call.
        boolean readingPending = true;
        while (readingPending) {
            if (!inputStreamEnded && pendingMetadata == null) {
                buffer.clear();
                FormatSlot d = this.formatHolder;
                d.clear();
                int result = readSource(d, buffer, 0);
                if (result == -4) {
                    if (buffer.hasFlag(4)) {
                        inputStreamEnded = true;
                    } else if (buffer.timeUs >= lastResetPositionUs) {
                        buffer.subsampleOffsetUs = subsampleOffsetUs;
                        buffer.flip();
                        MetadataParser decoder = this.decoder;
                        int sdkInt = DeviceInfo.sdkInt;
                        MetadataPayload metadata = decoder.decode(buffer);
                        if (metadata != null) {
                            ArrayList<MetadataEntry> entries = new ArrayList<>(metadata.entries.length);
                            // Nested entries are flattened first, and a payload whose flattening
                            // yields no entries is discarded instead of kept pending.
                            decodeMetadataInto(metadata, entries);
                            if (!entries.isEmpty()) {
                                pendingMetadata = new MetadataPayload(toRelativeTime(buffer.timeUs), entries.toArray(new MetadataEntry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    // A format read refreshes the subsample offset applied to later samples;
                    // getClass fails fast on a null format.
                    io.bidmachine.media3.common.b lastFormat = (io.bidmachine.media3.common.b) d.format;
                    lastFormat.getClass();
                    subsampleOffsetUs = lastFormat.s;
                }
            }
            // Due-ness is judged in relative time: with offset 1,000,000 and position 1,500,000, a
            // payload at 400,000 is dispatched and one at 600,000 waits.
            if (pendingMetadata != null && pendingMetadata.presentationTimeUs <= toRelativeTime(positionUs)) {
                MetadataPayload metadata = pendingMetadata;
                if (hostOutputHandler != null) {
                    hostOutputHandler.obtainMessage(1, metadata).sendToTarget();
                } else {
                    dispatchMetadata(metadata);
                }
                pendingMetadata = null;
                readingPending = true;
            } else {
                readingPending = false;
            }
            if (inputStreamEnded && pendingMetadata == null) {
                outputStreamEnded = true;
            }
        }
    }

  @Override
  public final boolean isReady() {
    // Unconditionally true.
    return true;
  }

  @Override
  public final boolean isEnded() {
    return outputStreamEnded;
  }

    @Override
    public final boolean handleMessage(Message message) {
        // Only message 1, posted by render with the payload in obj, is handled; anything else is
        // reported and returns false.
        switch (message.what) {
            case 1:
                MetadataPayload metadataPayload = (MetadataPayload) message.obj;
                dispatchMetadata(metadataPayload);
                return true;
            default:
                ErrorReporter.reportUnexpected();
                return false;
        }
    }

    @Override
    public final void onDisabled() {
        pendingMetadata = null;
        decoder = null;
        // Resetting to the sentinel makes toRelativeTime fail its state check until
        // onStreamChanged sets a new offset.
        outputStreamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        pendingMetadata = null;
        inputStreamEnded = false;
        outputStreamEnded = false;
    }

    /**
     * Flattens entries into the list recursively. Entries with no wrapped format, or one the
     * factory cannot parse, are copied as they are. Otherwise the wrapped bytes are decoded with a
     * fresh parser and that result is flattened in turn. It reuses the shared sample buffer, so it
     * has to run after the outer decode has consumed that buffer.
     */
    public final void decodeMetadataInto(MetadataPayload metadata, ArrayList<MetadataEntry> entries) {
        for (int i = 0; i < metadata.entries.length; i++) {
            io.bidmachine.media3.common.b format = metadata.entries[i].getWrappedFormat();
            if (format == null || !decoderFactory.supportsFormat(format)) {
                entries.add(metadata.entries[i]);
            } else {
                MetadataParser decoder = decoderFactory.createDecoder(format);
                byte[] rawMetadata = metadata.entries[i].getWrappedBytes();
                // getClass forces a NullPointerException if an entry reports a wrapped format but
                // no bytes.
                rawMetadata.getClass();
                this.buffer.clear();
                this.buffer.ensureSpaceForWrite(rawMetadata.length);
                ByteBuffer buffer = this.buffer.data;

                buffer.put(rawMetadata);
                this.buffer.flip();
                MetadataPayload inner = decoder.decode(this.buffer);
                if (inner != null) {
                    decodeMetadataInto(inner, entries);
                }
            }
        }
    }

    public final long toRelativeTime(long absoluteTimeUs) {
        // Both times must differ from the sentinel; absolute 2,500,000 with offset 1,000,000 gives
        // 1,500,000.
        StateAssertions.checkState(absoluteTimeUs != -9223372036854775807L);
        StateAssertions.checkState(outputStreamOffsetUs != -9223372036854775807L);
        return absoluteTimeUs - outputStreamOffsetUs;
    }

    /**
     * Each entry writes into a builder seeded from the host's static settings, and the result
     * replaces them. Event 14 is queued only when the recomputed settings differ from the current
     * ones. Event 28 with the payload is always queued, and then all queued events are flushed.
     */
    public final void dispatchMetadata(MetadataPayload metadataPayload) {
        MetadataListener host = hostOutput;
        HostState hostState = host.player;
        Settings oldSettings = hostState.staticSettings;
        Listeners listeners = hostState.listeners;
        SettingsBuilder settingsBuilder = oldSettings.buildUpon();

        for (int i = 0; i < metadataPayload.entries.length; i++) {
            metadataPayload.entries[i].populate(settingsBuilder);
        }
        hostState.staticSettings = new Settings(settingsBuilder);
        Settings newSettings = hostState.buildSettings();

        if (!newSettings.equals(hostState.currentSettings)) {
            hostState.currentSettings = newSettings;
            listeners.queueEvent(
                    14,
                    new LambdaHelper(
                            host, 4));
        }
        listeners.queueEvent(28, new LambdaHelper(metadataPayload, 6));
        listeners.flushEvents();
    }
}
