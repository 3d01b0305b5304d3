/*
 * Encodes and decodes GetPurchasesJson with five nullable fields: code, message, description,
 * errors and payload. One static descriptor names them, and its element indices 0 to 4 must line
 * up with the order used in childSerializers, deserialize and serialize. Decoding reads all five
 * in order when the decoder allows sequential reading. Otherwise it loops over the element indices
 * the decoder reports, and records each field it saw as a bit in a mask passed to the
 * GetPurchasesJson constructor. Encoding skips null fields unless the encoder asks for default
 * values to be written.
 */
package unnamed;

import java.util.List;

public final class GetPurchasesJsonSerializer implements GeneratedCodec {
    /**
     * Static fields initialise in textual order, so INSTANCE already exists when the static block
     * below hands it to the descriptor.
     */
    public static final GetPurchasesJsonSerializer INSTANCE = new GetPurchasesJsonSerializer();
    public static final PluginDescriptor descriptor;

    static {
        // Elements are added in index order 0 to 4; the index numbers used in every method below
        // refer to this order.
        PluginDescriptor pluginDescriptor = new PluginDescriptor("com.obvator.paylib.paylibpayment.impl.domain.network.response.purchases.GetPurchasesJson", INSTANCE, 5);
        pluginDescriptor.addElement("code", true);
        pluginDescriptor.addElement("message", true);
        pluginDescriptor.addElement("description", true);
        pluginDescriptor.addElement("errors", true);
        pluginDescriptor.addElement("payload", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ElementSerializer[] childSerializers() {
        // Array positions must match the descriptor indices. Both string fields share one codec,
        // and each list field wraps its item serializer in ListItemsSerializer.
        ElementSerializer[] serializers = new ElementSerializer[5];
        serializers[0] = SerializerUtils.nullable(IntCodec.INSTANCE);
        StringCodec stringCodec = StringCodec.INSTANCE;
        serializers[1] = SerializerUtils.nullable(stringCodec);
        serializers[2] = SerializerUtils.nullable(stringCodec);
        serializers[3] = SerializerUtils.nullable(new ListItemsSerializer(PurchaseErrorSerializer.INSTANCE));
        serializers[4] = SerializerUtils.nullable(new ListItemsSerializer(PurchasePayloadSerializer.INSTANCE));
        return serializers;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int mask;
        Object code;
        Object message;
        Object description;
        Object errors;
        Object payload;
        decoder.getClass();
        PluginDescriptor pluginDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(pluginDescriptor);
        // In sequential mode the decoder supplies elements in index order, so all five are read
        // directly and mask 31 (binary 11111) marks every field present.
        if (structureDecoder.decodeSequentially()) {
            code = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 0, IntCodec.INSTANCE, null);
            StringCodec stringCodec = StringCodec.INSTANCE;
            message = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 1, stringCodec, null);
            description = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 2, stringCodec, null);
            errors = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 3, new ListItemsSerializer(PurchaseErrorSerializer.INSTANCE), null);
            payload = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 4, new ListItemsSerializer(PurchasePayloadSerializer.INSTANCE), null);
            mask = 31;
        } else {
            boolean z = true;
            mask = 0;
            code = null;
            message = null;
            description = null;
            errors = null;
            payload = null;
            // Loops until decodeElementIndex returns -1, with each index setting its own bit: 0→1,
            // 1→2, 2→4, 3→8, 4→16. For example, input with only code and payload gives mask 1 | 16
            // = 17, and the other fields stay null.
            while (z) {
                int index = structureDecoder.decodeElementIndex(pluginDescriptor);
                if (index == -1) {
                    z = false;
                } else if (index == 0) {
                    // The value read so far is passed as the previous value, so a key that appears
                    // twice is decoded with the earlier result available.
                    code = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 0, IntCodec.INSTANCE, code);
                    mask |= 1;
                } else if (index == 1) {
                    message = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 1, StringCodec.INSTANCE, message);
                    mask |= 2;
                } else if (index == 2) {
                    description = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 2, StringCodec.INSTANCE, description);
                    mask |= 4;
                } else if (index == 3) {
                    errors = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 3, new ListItemsSerializer(PurchaseErrorSerializer.INSTANCE), errors);
                    mask |= 8;
                } else if (index == 4) {
                    payload = structureDecoder.decodeNullableSerializableElement(pluginDescriptor, 4, new ListItemsSerializer(PurchasePayloadSerializer.INSTANCE), payload);
                    mask |= 16;
                } else {
                    // An index outside 0 to 4 goes to SerializationErrors.unknownIndex. If that
                    // call returns, deserialize returns null without calling endStructure.
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
            }
        }
        // Both decoding paths reach endStructure once every element has been read.
        structureDecoder.endStructure(pluginDescriptor);
        return new GetPurchasesJson(mask, (Integer) code, (String) message, (String) description, (List) errors, (List) payload);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        GetPurchasesJson value = (GetPurchasesJson) obj;
        encoder.getClass();
        // Null checks on the encoder and the value, made before any output is written.
        value.getClass();
        PluginDescriptor pluginDescriptor = descriptor;
        StructureEncoder structureEncoder = encoder.beginStructure(pluginDescriptor);
        Integer num = value.code;
        // Field 0 asks EncoderChecks.shouldEncodeDefault while the others ask the encoder
        // directly; in every case a null value is written only when defaults must be encoded.
        if (EncoderChecks.shouldEncodeDefault(structureEncoder, pluginDescriptor, pluginDescriptor, 0) || num != null) {
            structureEncoder.encodeNullableSerializableElement(pluginDescriptor, 0, IntCodec.INSTANCE, num);
        }
        String str = value.message;
        if (structureEncoder.shouldEncodeElementDefault(pluginDescriptor, 1) || str != null) {
            structureEncoder.encodeNullableSerializableElement(pluginDescriptor, 1, StringCodec.INSTANCE, str);
        }
        String str2 = value.description;
        if (structureEncoder.shouldEncodeElementDefault(pluginDescriptor, 2) || str2 != null) {
            structureEncoder.encodeNullableSerializableElement(pluginDescriptor, 2, StringCodec.INSTANCE, str2);
        }
        List list = value.errors;
        if (structureEncoder.shouldEncodeElementDefault(pluginDescriptor, 3) || list != null) {
            structureEncoder.encodeNullableSerializableElement(pluginDescriptor, 3, new ListItemsSerializer(PurchaseErrorSerializer.INSTANCE), list);
        }
        List list2 = value.payload;
        if (structureEncoder.shouldEncodeElementDefault(pluginDescriptor, 4) || list2 != null) {
            structureEncoder.encodeNullableSerializableElement(pluginDescriptor, 4, new ListItemsSerializer(PurchasePayloadSerializer.INSTANCE), list2);
        }
        structureEncoder.endStructure(pluginDescriptor);
    }

    @Override
    public final ElementSerializer[] typeParametersSerializers() {
        return GeneratedCodecDefaults.typeParametersSerializers(this);
    }
}
