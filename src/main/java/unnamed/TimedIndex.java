/*
 * Immutable pair of a timestamp and a count, with no behavior of its own.
 */
package unnamed;

public final class TimedIndex {
   public final int count;
   public final long timestamp;

   public TimedIndex(long timestamp, int count) {
      this.timestamp = timestamp;
      this.count = count;
   }
}
