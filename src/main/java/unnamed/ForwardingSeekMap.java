/*
 * Forwards every SeekMap query to the wrapped delegate unchanged. Subclasses may override the
 * duration and seek points, but not isSeekable, which is final.
 */
package unnamed;

public abstract class ForwardingSeekMap implements SeekMap {
   public final SeekMap delegate;

   public ForwardingSeekMap(SeekMap delegate) {
      this.delegate = delegate;
   }

   @Override
   public long getDurationUs() {
      return this.delegate.getDurationUs();
   }

   @Override
   public SeekPoints getSeekPoints(long timeUs) {
      return this.delegate.getSeekPoints(timeUs);
   }

   @Override
   public final boolean isSeekable() {
      return this.delegate.isSeekable();
   }
}
