/*
 * Converts a ProductsResponse to and from a structured encoding with five nullable elements: an
 * Integer code, String message and description, and lists of error and payload items. The static
 * descriptor fixes the element names and indices 0 to 4. deserialize, serialize and
 * childSerializers all use those same indices with matching element serializers, so reordering one
 * without the others breaks the format. Decoding tracks which elements were seen in a bitmask,
 * which is passed to the ProductsResponse constructor along with the values.
 */
package unnamed;

import java.util.List;

public final class GetProductsJsonSerializer implements PluginSerializer {
    public static final GetProductsJsonSerializer INSTANCE = new GetProductsJsonSerializer();
    public static final GeneratedDescriptor descriptor;

    static {
        // The five elements are added in index order 0 to 4, each with the flag true, and every
        // decode and encode call below depends on that order.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.obvator.paylib.paylibpayment.impl.domain.network.response.products.GetProductsJson", INSTANCE, 5);
        generatedDescriptor.addElement("code", true);
        generatedDescriptor.addElement("message", true);
        generatedDescriptor.addElement("description", true);
        generatedDescriptor.addElement("errors", true);
        generatedDescriptor.addElement("payload", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        GeneratedDescriptor descriptor = GetProductsJsonSerializer.descriptor;
        StructureDecoder structure = decoder.beginStructure(descriptor);
        Object code;
        Object message;
        Object description;
        Object errors;
        Object payload;
        int mask;
        // In sequential mode all five elements are read in index order with no previous value, and
        // the mask is set to 31 with all five bits on.
        if (structure.decodeSequentially()) {
            code = structure.decodeNullableSerializableElement(descriptor, 0, IntCodec.INSTANCE, null);
            StringCodec stringCodec = StringCodec.INSTANCE;
            message = structure.decodeNullableSerializableElement(descriptor, 1, stringCodec, null);
            description = structure.decodeNullableSerializableElement(descriptor, 2, stringCodec, null);
            errors = structure.decodeNullableSerializableElement(descriptor, 3, new ListSerializer(ErrorItemSerializer.INSTANCE), null);
            payload = structure.decodeNullableSerializableElement(descriptor, 4, new ListSerializer(PayloadItemSerializer.INSTANCE), null);
            mask = 31;
        } else {
            boolean decoding = true;
            mask = 0;
            code = null;
            errors = null;
            payload = null;
            description = null;
            message = null;
            // Otherwise elements arrive in any order until index -1, and each one sets its bit:
            // code 1, message 2, description 4, errors 8, payload 16. Input holding only code and
            // payload yields mask 17. A repeated element is decoded again with the earlier value
            // passed in, and the result replaces it.
            while (decoding) {
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        code = structure.decodeNullableSerializableElement(descriptor, 0, IntCodec.INSTANCE, code);
                        mask |= 1;
                        break;
                    case 1:
                        message = structure.decodeNullableSerializableElement(descriptor, 1, StringCodec.INSTANCE, message);
                        mask |= 2;
                        break;
                    case 2:
                        description = structure.decodeNullableSerializableElement(descriptor, 2, StringCodec.INSTANCE, description);
                        mask |= 4;
                        break;
                    case 3:
                        errors = structure.decodeNullableSerializableElement(descriptor, 3, new ListSerializer(ErrorItemSerializer.INSTANCE), errors);
                        mask |= 8;
                        break;
                    case 4:
                        payload = structure.decodeNullableSerializableElement(descriptor, 4, new ListSerializer(PayloadItemSerializer.INSTANCE), payload);
                        mask |= 16;
                        break;
                    // An index outside -1 to 4 goes to unknownField, and the method returns null
                    // without calling endStructure.
                    default:
                        SerializationErrors.unknownField(index);
                        return null;
                }
            }
        }
        structure.endStructure(descriptor);
        // Elements that never arrived stay null, and the mask records which ones were actually
        // read.
        return new ProductsResponse(mask, (Integer) code, (String) message, (String) description, (List) errors, (List) payload);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ProductsResponse value = (ProductsResponse) obj;
        GeneratedDescriptor descriptor = GetProductsJsonSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(descriptor);
        List payload = value.payload;
        List errors = value.errors;
        String description = value.description;
        String message = value.message;
        Integer code = value.code;
        // Each element is written only when it is non-null or when the encoder asks for default
        // values to be encoded, so with default settings null fields are left out. Element 0 asks
        // through EncodingUtils.shouldEncode and the rest through shouldEncodeElementDefault.
        if (EncodingUtils.shouldEncode(structure, descriptor, descriptor, 0) || code != null) {
            structure.encodeNullableSerializableElement(descriptor, 0, IntCodec.INSTANCE, code);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 1) || message != null) {
            structure.encodeNullableSerializableElement(descriptor, 1, StringCodec.INSTANCE, message);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 2) || description != null) {
            structure.encodeNullableSerializableElement(descriptor, 2, StringCodec.INSTANCE, description);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 3) || errors != null) {
            structure.encodeNullableSerializableElement(descriptor, 3, new ListSerializer(ErrorItemSerializer.INSTANCE), errors);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 4) || payload != null) {
            structure.encodeNullableSerializableElement(descriptor, 4, new ListSerializer(PayloadItemSerializer.INSTANCE), payload);
        }
        structure.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return PluginSerializerDefaults.typeParametersSerializers(this);
    }

    @Override
    public final Serializer[] childSerializers() {
        // Array positions follow element indices 0 to 4, and each entry is wrapped as nullable to
        // match the nullable decode and encode calls.
        return new Serializer[]{SerializerUtils.nullable(IntCodec.INSTANCE), SerializerUtils.nullable(StringCodec.INSTANCE), SerializerUtils.nullable(StringCodec.INSTANCE), SerializerUtils.nullable(new ListSerializer(ErrorItemSerializer.INSTANCE)), SerializerUtils.nullable(new ListSerializer(PayloadItemSerializer.INSTANCE))};
    }
}
