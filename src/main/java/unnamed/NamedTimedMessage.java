/*
 * Protocol buffer message with an optional name (field 1), an optional long timestamp (field 2)
 * and a repeated list of TimedItem messages (field 15). The stream constructor fills these fields
 * tag by tag and records which ones are present in bitField0. writeTo, getSerializedSize, equals
 * and hashCode all check those bits, so unset fields are skipped. The name is kept as either raw
 * bytes or a decoded String and is converted by getName. Size and hash are computed once and
 * cached in inherited fields, so later changes to the fields would not be reflected in them.
 */
package unnamed;

import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.CodedInputStream;
import com.explorestack.protobuf.ExtensionRegistryLite;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.Internal;
import com.explorestack.protobuf.InvalidProtocolBufferException;
import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.MessageLite;
import com.explorestack.protobuf.MessageOrBuilder;
import com.explorestack.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedTimedMessage extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Shared empty instance; toBuilder special-cases it and returns a fresh builder without
    * merging.
    */
   public static final NamedTimedMessage DEFAULT_INSTANCE = new NamedTimedMessage();
   private static final long serialVersionUID = 0L;
   public static final NamedTimedMessageParser PARSER = new NamedTimedMessageParser();
   /**
    * Holds a String or a ByteString; volatile so that a String cached by getName on one thread is
    * visible to other threads.
    */
   public volatile Serializable name;
   public long timestamp;
   public List items;
   /**
    * -1 means not yet computed, 1 means initialized and 0 means not initialized.
    */
   public byte memoizedIsInitialized;
   /**
    * Bit 1 marks the name as present and bit 2 marks the timestamp as present.
    */
   public int bitField0;

   public static UnknownFieldSet unknownFieldsOf(NamedTimedMessage message) {
      return message.unknownFields;
   }

   public NamedTimedMessage(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public NamedTimedMessage() {
      this.memoizedIsInitialized = -1;
      this.name = "";
      this.items = Collections.emptyList();
   }

   public Object newInstance(SingletonHolderB unused) {
      return new NamedTimedMessage();
   }

   public UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until tag 0, which marks the end of input, or until the unknown-field parser stops
    * the loop. A tag is the field number shifted left three bits, plus the wire type: 10 is field
    * 1 length-delimited, 16 is field 2 varint, and 122 is field 15 length-delimited.
    */
   public NamedTimedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry throws NullPointerException before any input is read.
      if (extensionRegistry == null) {
         throw null;
      } else {
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         // Bit 4 of this local records whether items has been replaced by a mutable ArrayList
         // during this parse.
         int mutableBitField0 = 0;

         try {
            boolean done = false;
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  ByteString bytes = input.readBytes();
                  this.bitField0 |= 1;
                  this.name = bytes;
                  break;
               case 16:
                  this.bitField0 |= 2;
                  this.timestamp = input.H();
                  break;
               case 122:
                  // The first item replaces the empty default list with a mutable one, and later
                  // items append to it.
                  if ((mutableBitField0 & 4) == 0) {
                     this.items = new ArrayList();
                     mutableBitField0 |= 4;
                  }

                  this.items.add(input.readMessage(TimedItem.PARSER, extensionRegistry));
                  break;
               default:
                  // Unrecognised tags go into the unknown-field set; a false result ends parsing.
                  if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Both failure paths attach the partly filled message to the exception.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // This runs even when parsing fails. The list is made unmodifiable only if it was
            // replaced, and the unknown fields are always attached.
            if ((mutableBitField0 & 4) != 0) {
               this.items = Collections.unmodifiableList(this.items);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = NamedTimedMessageProto.fieldAccessorTable;
      table.ensureFieldAccessorsInitialized(NamedTimedMessage.class, NamedTimedMessageBuilder.class);
      return table;
   }

   // Decodes the name lazily and caches the string once it is known to be valid UTF-8.
   public final String getName() {
      Serializable name = this.name;
      if (name instanceof String) {
         return (String) name;
      }
      ByteString bytes = (ByteString) name;
      String decoded = bytes.toStringUtf8();
      // Invalid UTF-8 still returns a decoded string, but the bytes are kept, so every later call
      // decodes them again.
      if (bytes.isValidUtf8()) {
         this.name = decoded;
      }
      return decoded;
   }

   public boolean hasTimestamp() {
      return (this.bitField0 & 2) != 0;
   }

   /**
    * The first call stores 1 and returns true, since nothing here marks a field as required; a
    * stored 0 would return false.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes fields in number order 1, 2, 15, then the unknown fields kept from parsing.
    */
   public void writeTo(CodedOutput output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
         GeneratedMessageV3.writeString(output, 1, this.name);
      }

      if ((this.bitField0 & 2) != 0) {
         output.writeLong(2, this.timestamp);
      }

      for(int size = 0; size < this.items.size(); ++size) {
         output.writeMessage(15, (MessageLite)this.items.get(size));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * The size is computed on the first call and cached. For example, a 3-character ASCII name
    * alone takes 1 tag byte, 1 length byte and 3 data bytes, which is 5 bytes before any unknown
    * fields.
    */
   public int getSerializedSize() {
      int mutation = this.memoizedSize;
      if (mutation != -1) {
         return mutation;
      } else {
         mutation = 0;
         if ((this.bitField0 & 1) != 0) {
            mutation = GeneratedMessageV3.computeStringSize(1, this.name);
         }

         if ((this.bitField0 & 2) != 0) {
            mutation += CodedOutput.computeLongSize(2, this.timestamp);
         }

         for(int mutationCount = 0; mutationCount < this.items.size(); ++mutationCount) {
            mutation += CodedOutput.computeMessageSize(15, (MessageLite)this.items.get(mutationCount));
         }

         mutation += this.unknownFields.getSerializedSize();
         this.memoizedSize = mutation;
         return mutation;
      }
   }

   /**
    * Presence must match before values are compared, so an unset timestamp never equals a
    * timestamp set to 0. Objects of any other type fall back to the base class comparison.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof NamedTimedMessage)) {
         return super.equals(other);
      } else {
         NamedTimedMessage otherNeighbor = (NamedTimedMessage)other;
         if ((this.bitField0 & 1) != (otherNeighbor.bitField0 & 1)) {
            return false;
         } else {
            if ((this.bitField0 & 1) != 0) {
               if (!this.getName().equals(otherNeighbor.getName())) {
                  return false;
               }
            }

            if (this.hasTimestamp() != otherNeighbor.hasTimestamp()) {
               return false;
            } else {
               if (this.hasTimestamp()) {
                  if (this.timestamp != otherNeighbor.timestamp) {
                     return false;
                  }
               }

               return !this.items.equals(otherNeighbor.items) ? false : this.unknownFields.equals(otherNeighbor.unknownFields);
            }
         }
      }
   }

   /**
    * A stored 0 means not computed, so a hash that comes out as 0 is recomputed on every call.
    * Each present field passes its field number (1, 2 or 15) to HashSteps.mix before its value's
    * hash is added, and items count only when the list is non-empty.
    */
   public int hashCode() {
      int mutation = this.memoizedHashCode;
      if (mutation != 0) {
         return mutation;
      } else {
         int hash = 779 + NamedTimedMessageProto.descriptor.hashCode();
         if ((this.bitField0 & 1) != 0) {
            hash = HashSteps.mix(hash, 37, 1, 53) + this.getName().hashCode();
         }

         if (this.hasTimestamp()) {
            hash = HashSteps.mix(hash, 37, 2, 53) + Internal.hashLong(this.timestamp);
         }

         if (this.items.size() > 0) {
            hash = HashSteps.mix(hash, 37, 15, 53) + this.items.hashCode();
         }

         hash = 29 * hash + this.unknownFields.b.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * A non-default instance copies its fields into the new builder through mergeFrom.
    */
   public NamedTimedMessageBuilder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
         return new NamedTimedMessageBuilder();
      }
      NamedTimedMessageBuilder builder = new NamedTimedMessageBuilder();
      builder.mergeFrom(this);
      return builder;
   }

   /**
    * Creates a builder attached to a parent, reset to an empty name and empty items. When
    * alwaysUseFieldBuilders is set, the nested item builder is created up front.
    */
   public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      NamedTimedMessageBuilder builder = new NamedTimedMessageBuilder(parent);
      builder.name = "";
      builder.items = Collections.EMPTY_LIST;
      if (alwaysUseFieldBuilders) {
         builder.initItemsBuilder();
      }
      return builder;
   }

   public Parser getParserForType() {
      return PARSER;
   }

   public NamedTimedMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }
}
