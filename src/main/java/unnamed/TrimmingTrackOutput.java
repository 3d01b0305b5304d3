/*
 * Passes sample data, metadata and formats through to a delegate track output until a sample
 * reaches endTimeUs, after which it redirects everything to its own SampleQueue. The delegate must
 * be assigned before any callback, because the constructor leaves it null.
 */
package unnamed;

public final class TrimmingTrackOutput implements TrackOutput {
   public final int trackId;
   public final io.bidmachine.media3.common.b overrideFormat;
   public final SampleQueue sampleQueue;
   /**
    * The value -9223372036854775807L here turns the cut-off off, since sampleMetadata then never
    * switches the delegate.
    */
   public long endTimeUs;
   public TrackOutput delegate;
   public io.bidmachine.media3.common.b format;

   public TrimmingTrackOutput(int index, int trackId, io.bidmachine.media3.common.b overrideFormat) {
      this.trackId = trackId;
      this.overrideFormat = overrideFormat;
      this.sampleQueue = new SampleQueue();
   }

   @Override
   public final void sampleData(ByteReader data, int length, int part) {
      this.delegate.sampleData(data, length, 0);
   }

   @Override
   public final int readSampleData(DataReader input, int length, boolean allowEndOfInput) {
      return this.delegate.readSampleData(input, length, allowEndOfInput);
   }

   @Override
   public final void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
      // Once the end time is set and reached, samples go to the discarding queue
      if (this.endTimeUs != -9223372036854775807L && timeUs >= this.endTimeUs) {
         // The switch is permanent: for example, with endTimeUs = 5000 a sample at 4999 reaches
         // the original output, one at 5000 triggers the switch, and every later sample goes to
         // the queue, even one with an earlier time.
         this.delegate = this.sampleQueue;
      }

      this.delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
   }

   @Override
   public final void format(io.bidmachine.media3.common.b format) {
      io.bidmachine.media3.common.b merged;
      if (this.overrideFormat != null) {
         // A non-null overrideFormat is combined with each incoming format through d, and the
         // result is stored and forwarded.
         merged = format.d(this.overrideFormat);
      } else {
         merged = format;
      }

      this.format = merged;
      this.delegate.format(merged);
   }
}
