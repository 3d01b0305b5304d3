/*
 * Converts InstalledModModel to and from an eight-element structure (id, title, title_en, path,
 * size, files, enabled, updatedAt) whose indexes are fixed by the descriptor built in the static
 * block. childSerializers, deserialize and serialize all take the serializer for files from slot 5
 * of InstalledModModel.childSerializers, so that lazy array must stay aligned with these indexes.
 * Only title_en and updatedAt are added with the optional flag set to true.
 */
package unnamed;

import java.util.Set;

public final class InstalledModModelSerializer implements GeneratedSerializer {
   public static final InstalledModModelSerializer INSTANCE = new InstalledModModelSerializer();
   /**
    * Shared by all three operations, so every element index used below refers to this one
    * descriptor.
    */
   private static final SerialDescriptor descriptor;

   static {
      // The final argument is the element count; the addElement calls then assign indexes 0 to 7
      // in call order.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.valronor.common.core.model.InstalledModModel", INSTANCE, 8);
      generatedDescriptor.addElement("id", false);
      generatedDescriptor.addElement("title", false);
      generatedDescriptor.addElement("title_en", true);
      generatedDescriptor.addElement("path", false);
      generatedDescriptor.addElement("size", false);
      generatedDescriptor.addElement("files", false);
      generatedDescriptor.addElement("enabled", false);
      generatedDescriptor.addElement("updatedAt", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final DualCallbackSource[] childSerializers() {
      Lazy[] serializers = InstalledModModel.childSerializers;
      // Order must match the descriptor indexes; title_en gets a nullable string serializer
      // because its value may be null.
      DualCallbackSource[] result = new DualCallbackSource[]{
         IntSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         AnimationUtils2.getNullable(StringSerializer.INSTANCE),
         StringSerializer.INSTANCE,
         LongSerializer.INSTANCE,
         (DualCallbackSource)serializers[5].getValue(),
         BooleanSerializer.INSTANCE,
         LongSerializer.INSTANCE
      };
      return result;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      Lazy[] serializers = InstalledModModel.childSerializers;
      Set files = null;
      // Bit mask of the elements that were read from the input.
      int seen = 0;
      int id = 0;
      boolean enabled = false;
      String title = null;
      String titleEn = null;
      String path = null;
      long size = 0L;
      long updatedAt = 0L;
      // A sequential decoder delivers every element in index order, so all eight are read directly
      // and the mask becomes 255, one bit for each element.
      if (composite.decodeSequentially()) {
         id = composite.decodeIntElement(desc, 0);
         title = composite.decodeStringElement(desc, 1);
         titleEn = (String)composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
         path = composite.decodeStringElement(desc, 3);
         size = composite.decodeLongElement(desc, 4);
         files = (Set)composite.decodeSerializableElement(desc, 5, (DeserializationStrategy)serializers[5].getValue(), null);
         enabled = composite.decodeBooleanElement(desc, 6);
         updatedAt = composite.decodeLongElement(desc, 7);
         seen = 255;
      } else {
         boolean more = true;

         while (more) {
            // Elements may arrive in any order; -1 means the structure has ended.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
               case -1:
                  more = false;
                  break;
               case 0:
                  id = composite.decodeIntElement(desc, 0);
                  // Each case sets bit 1 << index, e.g. an input holding only id and path leaves
                  // seen = 1 | 8 = 9.
                  seen |= 1;
                  break;
               case 1:
                  title = composite.decodeStringElement(desc, 1);
                  seen |= 2;
                  break;
               case 2:
                  // The current value is passed as the previous one, so a repeated key is decoded
                  // with the earlier result available.
                  titleEn = (String)composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, titleEn);
                  seen |= 4;
                  break;
               case 3:
                  path = composite.decodeStringElement(desc, 3);
                  seen |= 8;
                  break;
               case 4:
                  size = composite.decodeLongElement(desc, 4);
                  seen |= 16;
                  break;
               case 5:
                  files = (Set)composite.decodeSerializableElement(desc, 5, (DeserializationStrategy)serializers[5].getValue(), files);
                  seen |= 32;
                  break;
               case 6:
                  enabled = composite.decodeBooleanElement(desc, 6);
                  seen |= 64;
                  break;
               case 7:
                  updatedAt = composite.decodeLongElement(desc, 7);
                  seen |= 128;
                  break;
               default:
                  // Any index other than -1 or 0 to 7 is reported; null is returned if the
                  // reporter call comes back.
                  ErrorReporter2.reportUnknownIndex(index);
                  return null;
            }
         }
      }

      composite.endStructure(desc);
      // The mask travels with the values, so the constructor is told which elements were actually
      // read.
      return new InstalledModModel(seen, id, title, titleEn, path, size, files, enabled, updatedAt);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      InstalledModModel model = (InstalledModModel)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      Lazy[] serializers = InstalledModModel.childSerializers;
      int id = model.id;
      long updatedAt = model.updatedAt;
      String titleEn = model.titleEn;
      composite.encodeIntElement(desc, 0, id);
      composite.encodeStringElement(desc, 1, model.title);
      // A null title_en is left out unless the encoder asks for default values to be written.
      if (composite.shouldEncodeElementDefault(desc, 2) || titleEn != null) {
         composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, titleEn);
      }

      composite.encodeStringElement(desc, 3, model.path);
      composite.encodeLongElement(desc, 4, model.size);
      composite.encodeSerializableElement(desc, 5, (SerializationStrategy)serializers[5].getValue(), (Object)model.files);
      composite.encodeBooleanElement(desc, 6, model.enabled);
      // Likewise updatedAt is omitted when it is 0 unless defaults must be encoded.
      if (composite.shouldEncodeElementDefault(desc, 7) || updatedAt != 0L) {
         composite.encodeLongElement(desc, 7, updatedAt);
      }

      composite.endStructure(desc);
   }
}
