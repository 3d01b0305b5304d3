/*
 * Groups one track's format, sample table and output together with a sample index. A TrueHD
 * rechunker is created only when the mime type is audio/true-hd and is null for every other track,
 * so code using it must check for null.
 */
package unnamed;

public final class TrueHdTrackHolder {
   public final MediaTrack format;
   public final SampleTable trackOutput;
   public final TrackOutput sampleQueue;
   public final TrueHdRechunker trueHdReader;
   public int sampleIndex;

   public TrueHdTrackHolder(MediaTrack format, SampleTable trackOutput, TrackOutput sampleQueue) {
      this.format = format;
      this.trackOutput = trackOutput;
      this.sampleQueue = sampleQueue;
      this.trueHdReader = "audio/true-hd".equals(format.mediaFormat.mimeType) ? new TrueHdRechunker(0) : null;
   }
}
