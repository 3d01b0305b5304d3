/*
 * Singleton serializer for a record with one optional, nullable string element named value, read
 * into and written from DeeplinkJson. The static block builds one descriptor that every call
 * shares. Both deserialize and serialize open a structure on that descriptor, handle element 0,
 * then close it.
 */
package unnamed;

public final class DeeplinkSerializer implements PluginSerializer {
    public static final DeeplinkSerializer INSTANCE;
    public static final PluginDescriptor descriptor;

    static {
        DeeplinkSerializer deeplinkSerializer = new DeeplinkSerializer();
        INSTANCE = deeplinkSerializer;
        // The trailing 1 sizes the descriptor for its single element, which addElement then
        // registers under the name value.
        PluginDescriptor pluginDescriptor = new PluginDescriptor("com.obvator.paylib.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentParamJson.Deeplink", deeplinkSerializer, 1);
        pluginDescriptor.addElement("value", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // Element 0 uses a nullable wrapper around the string serializer, so null is an allowed
        // value.
        return new ValueSerializer[]{AnimationUtils2.nullable(StringValueSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Object obj;
        int i;
        // Calling getClass here acts as a null check, throwing if decoder is null.
        decoder.getClass();
        PluginDescriptor desc = descriptor;
        StructureDecoder beginStructure = decoder.beginStructure(desc);
        boolean decodeSequentially = beginStructure.decodeSequentially();
        Object obj2 = null;
        // In sequential mode element 0 is read once and marked present with mask 1.
        if (decodeSequentially) {
            obj = beginStructure.decodeNullableSerializableElement(desc, 0, StringValueSerializer.INSTANCE, null);
            i = 1;
        } else {
            boolean running = true;
            i = 0;
            while (running) {
                // Otherwise indexes are read until -1; index 0 decodes the value, passing the
                // previous one, and sets bit 0, while any other index is reported as unknown and
                // the method returns null.
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    running = false;
                } else if (decodeElementIndex != 0) {
                    ErrorReporter2.reportUnknownIndex(decodeElementIndex);
                    return null;
                } else {
                    obj2 = beginStructure.decodeNullableSerializableElement(desc, 0, StringValueSerializer.INSTANCE, obj2);
                    i |= 1;
                }
            }
            obj = obj2;
        }
        beginStructure.endStructure(desc);
        // The mask tells DeeplinkJson which elements were seen: 1 when value was decoded, 0 when
        // it was absent.
        return new DeeplinkJson(i, (String) obj);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        DeeplinkJson value = (DeeplinkJson) obj;
        encoder.getClass();
        value.getClass();
        PluginDescriptor desc = descriptor;
        StructureEncoder beginStructure = encoder.beginStructure(desc);
        String link = value.value;
        // The value is written when EncoderChecks.shouldEncode agrees for element 0 or when it is
        // non-null; otherwise a null link is left out.
        if (EncoderChecks.shouldEncode(beginStructure, desc, desc, 0) || link != null) {
            beginStructure.encodeNullableSerializableElement(desc, 0, StringValueSerializer.INSTANCE, link);
        }
        beginStructure.endStructure(desc);
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        return PluginSerializerDefaults.typeParametersSerializers(this);
    }
}
