/*
 * Ten methods converting long positions, times and offsets, and reporting duration, seekability
 * and the MediaChunk for a value.
 */
package unnamed;

public interface SeekMapLike {
  long findOffset(long first, long second);
  
  long getSeekOffset(long first, long second);
  
  long interpolate(long first, long second);
  
  long resolveEnd(long first, long second);
  
  long getTimeUs(long value);
  
  long getOffsetForTime(long value);
  
  long getDurationUs();
  
  MediaChunk getChunk(long value);
  
  boolean isSeekable();
  
  long resolveStart(long first, long second);
}
