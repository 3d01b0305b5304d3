/*
 * Reads Opus packets in an Ogg stream for the StreamReader base. readHeaders builds the output
 * format from the packet starting with headMarker, then merges comment metadata from the packet
 * starting with tagsMarker into it. getDurationUs scales a per-packet value by the sample rate.
 * headerSeen lets the tags packet be parsed only once, and reset(true) clears it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends StreamReader {
   /**
    * This is an eight-byte signature that startsWith compares against the front of each header
    * packet.
    */
   public static final byte[] headMarker = new byte[]{79, 112, 117, 115, 72, 101, 97, 100};
   public static final byte[] tagsMarker = new byte[]{79, 112, 117, 115, 84, 97, 103, 115};
   /**
    * Set once a tags packet has been read, so later tags packets are not parsed again until
    * reset(true).
    */
   public boolean headerSeen;

   public OpusReader(int mode) {
      super(mode);
   }

   /**
    * Peeks without consuming: it reads marker.length bytes and restores the position, so the
    * packet is unchanged whether or not it matches. A packet shorter than the marker returns false
    * without reading.
    */
   public static boolean startsWith(ParsableBytes packet, byte[] marker) {
      if (packet.bytesLeft() < marker.length) {
         return false;
      } else {
         int position = packet.position;
         byte[] head = new byte[marker.length];
         packet.readBytes(head, 0, marker.length);
         packet.setPosition(position);
         return Arrays.equals(head, marker);
      }
   }

   @Override
   public final long getDurationUs(ParsableBytes packet) {
      byte[] data = packet.data;
      byte first = data[0];
      byte second;
      // A one-byte packet uses 0 as its second byte, and an empty data array throws
      // ArrayIndexOutOfBoundsException.
      if (data.length > 1) {
         second = data[1];
      } else {
         second = 0;
      }

      // The packetDuration of the first two bytes is scaled by sampleRate / 1,000,000. For
      // example, sampleRate 48000 and a value of 20000 give 960.
      return this.sampleRate * Dispatcher.packetDuration(first, second) / 1000000L;
   }

   @Override
   public final boolean readHeaders(ParsableBytes packet, long position, SetupData setupData) throws MediaParseException {
      if (startsWith(packet, headMarker)) {
         // Copies only up to limit, so bytes beyond the packet are not passed on as initialization
         // data. Byte 9 is read unsigned through & 255.
         byte[] header = Arrays.copyOf(packet.data, packet.limit);
         int channelCount = header[9] & 255;
         ArrayList initializationData = Dispatcher.buildInitializationData(header);
         // The format is built only the first time. A repeated head packet keeps the existing
         // format and falls through to return true.
         if ((androidx.media3.common.b)setupData.format == null) {
            FormatBuilder builder = new FormatBuilder();
            builder.containerMimeType = MimeTypeHelper.normalize("audio/ogg");
            builder.sampleMimeType = MimeTypeHelper.normalize("audio/opus");
            builder.channelCount = channelCount;
            builder.sampleRate = 48000;
            builder.initializationData = initializationData;
            setupData.format = new androidx.media3.common.b(builder);
            return true;
         }
      } else {
         // Any packet that matches neither marker ends header parsing by returning false, and by
         // then a format must already exist.
         if (!startsWith(packet, tagsMarker)) {
            Checks.checkNotNull((androidx.media3.common.b)setupData.format);
            return false;
         }

         Checks.checkNotNull((androidx.media3.common.b)setupData.format);
         if (!this.headerSeen) {
            this.headerSeen = true;
            // Skips the marker so that the comment header is read from the bytes that follow it.
            packet.skipBytes(8);
            CommentMetadata metadata = VorbisUtil.parseMetadata(ListUtil.copyOf(VorbisUtil.readCommentHeader(packet, false, false).comments));
            // When the comments yield no metadata, the format is left as it was.
            if (metadata != null) {
               FormatBuilder builder = ((androidx.media3.common.b)setupData.format).a();
               // Merges the new comments with the metadata already on the format rather than
               // replacing it.
               builder.metadata = metadata.mergeWith(((androidx.media3.common.b)setupData.format).l);
               setupData.format = new androidx.media3.common.b(builder);
               return true;
            }
         }
      }

      return true;
   }

   @Override
   public final void reset(boolean headerData) {
      // reset(false) keeps headerSeen, so only a reset with headerData true lets a tags packet be
      // parsed again.
      super.reset(headerData);
      if (headerData) {
         this.headerSeen = false;
      }
   }
}
