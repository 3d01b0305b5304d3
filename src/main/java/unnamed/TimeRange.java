/*
 * Three-long time record with its own CounterState; UNSET fills all three with Long.MIN_VALUE + 1.
 */
package unnamed;

public final class TimeRange {
   public static final TimeRange UNSET = new TimeRange(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
   public final long first;
   public final long second;
   public final long third;
   public final CounterState state;

   public TimeRange(long first, long second, long third) {
      this.first = first;
      this.second = second;
      this.third = third;
      // Each instance, UNSET included, gets a new CounterState starting at 0.
      this.state = new CounterState(0);
   }
}
