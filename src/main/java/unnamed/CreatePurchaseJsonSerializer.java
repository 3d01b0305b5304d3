/*
 * Converts CreatePurchaseJson to and from a serialized form with five optional, nullable elements:
 * an Int code, message and description strings, a list of ErrorJson, and a PurchasePayloadJson.
 * The shared descriptor fixes element indices 0 to 4, and childSerializers, deserialize and
 * serialize all rely on that same order, so reordering one means reordering all. Deserializing
 * records which elements were read in a bitmask passed to the CreatePurchaseJson constructor;
 * serializing omits null elements unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;

public final class CreatePurchaseJsonSerializer implements GeneratedSerializer {
    public static final CreatePurchaseJsonSerializer INSTANCE = new CreatePurchaseJsonSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 5 must match the addElement calls below, and true marks each element optional,
        // so input may leave any of them out.
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.obvator.paylib.paylibpayment.impl.domain.network.response.purchases.CreatePurchaseJson", INSTANCE, 5);
        serialDesc.addElement("code", true);
        serialDesc.addElement("message", true);
        serialDesc.addElement("description", true);
        serialDesc.addElement("errors", true);
        serialDesc.addElement("payload", true);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow descriptor index order, each wrapped as nullable so a JSON null is
        // accepted for every element.
        return new KSerializer[]{AnimationUtils2.nullable(IntSerializer.INSTANCE), AnimationUtils2.nullable(StringSerializer.INSTANCE), AnimationUtils2.nullable(StringSerializer.INSTANCE), AnimationUtils2.nullable(new ListSerializer(ErrorJsonSerializer.INSTANCE)), AnimationUtils2.nullable(PurchasePayloadJsonSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Object code;
        Object message;
        Object description;
        Object errors;
        Object payload;
        int mask;
        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeDecoder structure = decoder.beginStructure(serialDesc);
        // In sequential mode the format supplies every element in index order, so each is decoded
        // once and the mask is 31, meaning bits 1, 2, 4, 8 and 16 are all set.
        if (structure.decodeSequentially()) {
            code = structure.decodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, null);
            message = structure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
            description = structure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, null);
            errors = structure.decodeNullableSerializableElement(serialDesc, 3, new ListSerializer(ErrorJsonSerializer.INSTANCE), null);
            payload = structure.decodeNullableSerializableElement(serialDesc, 4, PurchasePayloadJsonSerializer.INSTANCE, null);
            mask = 31;
        } else {
            code = null;
            message = null;
            description = null;
            errors = null;
            payload = null;
            mask = 0;
            boolean decode = true;
            while (decode) {
                // Otherwise indices arrive in any order until -1 ends the loop. Each case passes
                // the previous value as the old value and ORs in its bit, so input holding only
                // code and payload gives mask 1 | 16 = 17, and a repeated key keeps the same bit.
                int index = structure.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        decode = false;
                        break;
                    case 0:
                        code = structure.decodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, code);
                        mask |= 1;
                        continue;
                    case 1:
                        message = structure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, message);
                        mask |= 2;
                        continue;
                    case 2:
                        description = structure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, description);
                        mask |= 4;
                        continue;
                    case 3:
                        errors = structure.decodeNullableSerializableElement(serialDesc, 3, new ListSerializer(ErrorJsonSerializer.INSTANCE), errors);
                        mask |= 8;
                        continue;
                    case 4:
                        payload = structure.decodeNullableSerializableElement(serialDesc, 4, PurchasePayloadJsonSerializer.INSTANCE, payload);
                        mask |= 16;
                        continue;
                    default:
                        // An index outside 0 to 4 goes to SerializationFailures.unknownField, and
                        // this path returns without calling endStructure.
                        SerializationFailures.unknownField(index);
                        return null;
                }
            }
        }
        // Must come after every element is consumed, in both the sequential and the looping paths.
        structure.endStructure(serialDesc);
        // Bit i of the mask set means element i was read from input; unread elements arrive here
        // as null.
        return new CreatePurchaseJson(mask, (Integer) code, (String) message, (String) description, (List) errors, (PurchasePayloadJson) payload);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        final CreatePurchaseJson self = (CreatePurchaseJson) value;
        final PluginGeneratedSerialDescriptor serialDesc = descriptor;
        final CompositeEncoder structure = encoder.beginStructure(serialDesc);
        final Integer code = self.code;
        final String message = self.message;
        final String description = self.description;
        final List errors = self.errors;
        final PurchasePayloadJson payload = self.payload;
        // Each element is written only when its value is non-null or the check reports that
        // defaults should be encoded, so a null field is normally left out entirely. The code
        // element runs that check through EncodingChecks.shouldEncodeElement, the other four
        // through structure.shouldEncodeElementDefault.
        if (EncodingChecks.shouldEncodeElement(structure, serialDesc, serialDesc, 0) || code != null) {
            structure.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, code);
        }
        if (structure.shouldEncodeElementDefault(serialDesc, 1) || message != null) {
            structure.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, message);
        }
        if (structure.shouldEncodeElementDefault(serialDesc, 2) || description != null) {
            structure.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, description);
        }
        if (structure.shouldEncodeElementDefault(serialDesc, 3) || errors != null) {
            structure.encodeNullableSerializableElement(serialDesc, 3, new ListSerializer(ErrorJsonSerializer.INSTANCE), errors);
        }
        if (structure.shouldEncodeElementDefault(serialDesc, 4) || payload != null) {
            structure.encodeNullableSerializableElement(serialDesc, 4, PurchasePayloadJsonSerializer.INSTANCE, payload);
        }
        structure.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializerDefaults.typeParametersSerializers(this);
    }
}
