/*
 * Decodes one splice information section per frame into a MetadataBundle holding at most one
 * message. parseFrame replaces its TimestampAdjuster when the frame's subsample offset differs
 * from the adjuster's offset. It then reads the header bits for the PTS adjustment, the command
 * length and the command type, and calls one parser per type. The parsers read from the shared
 * ByteReader, which parseFrame positions at the command body. Those that convert times use the
 * current adjuster, so it must be set first.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransportStreamReader extends BaseMetadataDecoder {

  public final ByteReader data;
  public final BitReader bits;

  /**
   * Null until the first frame, and recreated whenever a frame's subsample offset differs.
   */
  public TimestampAdjuster timestampAdjuster;
  public TransportStreamReader() {
    data = new ByteReader();
    bits = new BitReader(2);
  }

  @Override
  public MetadataBundle parseFrame(MetadataInputBuffer frame, ByteBuffer byteBuffer) {
    SpliceMessage id3Frame;
    TimestampAdjuster adjuster = timestampAdjuster;
    boolean offsetUnchanged = false;
    if (adjuster != null) {
      long offsetUs;
      // The offset is read while holding the adjuster's monitor.
      synchronized (adjuster) {
        offsetUs = adjuster.timestampOffsetUs;
      }
      offsetUnchanged = frame.subsampleOffsetUs == offsetUs;
    }
    if (!offsetUnchanged) {
      // The first frame, or one with a new offset, gets an adjuster seeded with the frame time and
      // first fed timeUs minus subsampleOffsetUs.
      timestampAdjuster = new TimestampAdjuster(frame.timeUs);
      timestampAdjuster.adjustSampleTimestamp(frame.timeUs - frame.subsampleOffsetUs);
    }
    byte[] frameData = byteBuffer.array();
    int limit = byteBuffer.limit();
    // Both readers cover the frame bytes up to limit; bits decodes the header, and data decodes
    // the command.
    data.reset(frameData, limit);
    bits.reset(frameData, limit);
    // 39 bits brings the reader to the top bit of the 33-bit PTS adjustment; a high bit of 1 and
    // low word 0x10 give 0x100000010.
    bits.skipBits(39);
    // The mask stops a negative 32-bit int from sign-extending over the high bit.
    long pts = (((long) bits.readBits(1)) << 32) | (bits.readBits(32) & 0xFFFFFFFFL);
    bits.skipBits(20);
    int length = bits.readBits(12);
    int tableType = bits.readBits(8);
    // 14 bytes equals the 39 + 33 + 20 + 12 + 8 = 112 header bits, so data starts at the command
    // body.
    data.skipBytes(14);
    id3Frame = null;
    switch (tableType) {
      case 0:
        id3Frame = new SpliceNullMessage();
        break;
      case 4:
        id3Frame = parseH0222Frame(data);
        break;
      case 5:
        id3Frame = parseScte35Frame(pts, data);
        break;
      case 6:
        id3Frame = parseTimestampFrame(pts, data);
        break;
      case 0xFF:
        id3Frame = parseUserDataFrame(data, length, pts);
        break;
      default:
        break;
    }
    // Unhandled table types give an empty bundle.
    if (id3Frame == null) {
      return new MetadataBundle(new MetadataEntry[0]);
    }
    return new MetadataBundle(new MetadataEntry[] { id3Frame });
  }

  public static ScheduleMessage parseH0222Frame(ByteReader data) {
    // Each event starts with a 32-bit id and a flag byte whose top bit marks it cancelled; a
    // cancelled event reads no more fields and keeps an empty component list.
    int loopCount = data.readUnsignedByte();
    ArrayList<ScheduleEvent> audioStreams = new ArrayList<>(loopCount);
    for (int i = 0; i < loopCount; i++) {
      data.readUnsignedInt();
      boolean cancelled = (data.readUnsignedByte() & 0x80) != 0;
      ArrayList<ScheduleComponent> descriptors = new ArrayList<>();
      if (!cancelled) {
        int flags = data.readUnsignedByte();
        boolean programSplice = (flags & 0x40) != 0;
        boolean durationPresent = (flags & 0x20) != 0;
        // With 0x40 set, one 32-bit time covers the event; otherwise a count byte is followed by
        // that many entries, each a tag byte and a 32-bit time.
        if (programSplice) {
          data.readUnsignedInt();
        }
        if (!programSplice) {
          int componentCount = data.readUnsignedByte();
          descriptors = new ArrayList<>(componentCount);
          for (int j = 0; j < componentCount; j++) {
            data.readUnsignedByte();
            data.readUnsignedInt();
            descriptors.add(new ScheduleComponent(13));
          }
        }
        if (durationPresent) {
          data.readUnsignedByte();
          data.readUnsignedInt();
        }
        // A 16-bit field and two bytes close every event that is not cancelled; fields are read
        // here to keep the reader aligned.
        data.readUnsignedShort();
        data.readUnsignedByte();
        data.readUnsignedByte();
      }
      audioStreams.add(new ScheduleEvent(descriptors, 3));
    }
    return new ScheduleMessage(audioStreams);
  }

  public InsertMessage parseScte35Frame(long pts, ByteReader data) {
    TimestampAdjuster adjuster = this.timestampAdjuster;
    data.readUnsignedInt();
    // An encrypted body is not parsed, and both times stay at -9223372036854775807 (Long.MIN_VALUE
    // + 1).
    boolean encryptedPacket = (data.readUnsignedByte() & 0x80) != 0;
    List<InsertComponent> scte35Commands = Collections.emptyList();
    long ptS;
    if (encryptedPacket == false) {
      int sapType = data.readUnsignedByte();
      boolean sapTypePresent = (sapType & 0x40) != 0;
      boolean privateCommandPresent = (sapType & 0x20) != 0;
      boolean hasAvailDescriptor = (sapType & 0x10) != 0;
      // One splice time is read only when 0x40 is set and 0x10 is clear; with 0x10 set no time is
      // read at all.
      ptS = sapTypePresent && !hasAvailDescriptor ? TimedMessage.parseSpliceTime(pts, data) : -9223372036854775807L;

      if (sapTypePresent == false) {
        int spliceInsertEventsCount = data.readUnsignedByte();
        ArrayList<InsertComponent> commands = new ArrayList<>(spliceInsertEventsCount);
        for (int i = 0; i < spliceInsertEventsCount; ++i) {
          data.readUnsignedByte();
          // Each component's time goes through the adjuster, and each component is recorded with
          // tag 12.
          adjuster.adjustTsTimestamp(hasAvailDescriptor == false ? TimedMessage.parseSpliceTime(pts, data) : -9223372036854775807L);
          commands.add(new InsertComponent(12));
        }
        scte35Commands = commands;
      }

      // With 0x20 set, an extra byte and 32-bit field follow.
      if (privateCommandPresent) {
        data.readUnsignedByte();
        data.readUnsignedInt();
      }

      data.readUnsignedShort();
      data.readUnsignedByte();
      data.readUnsignedByte();
    } else {
      ptS = -9223372036854775807L;
    }

    // Needs a non-null adjuster, which parseFrame always sets before calling this.
    long timeUs = adjuster.adjustTsTimestamp(ptS);
    return new InsertMessage(scte35Commands, ptS, timeUs);
  }

  private SpliceMessage parseTimestampFrame(long pts, ByteReader data) {
    // Reads one splice time and stores it together with its adjusted value.
    long timeUs = TimedMessage.parseSpliceTime(pts, data);
    return new TimedMessage(timeUs, this.timestampAdjuster.adjustTsTimestamp(timeUs), 1);
  }

  private static SpliceMessage parseUserDataFrame(ByteReader data, int length, long pts) {
    long identifier = data.readUnsignedInt();
    // length counts the 4 identifier bytes, so it must be at least 4; the remaining bytes are read
    // to move past them.
    byte[] userDataPayload = new byte[length - 4];
    data.readBytes(userDataPayload, 0, userDataPayload.length);
    // Keeps the identifier and the unadjusted PTS.
    return new TimedMessage(identifier, pts, 0);
  }
}
