/*
 * Converts PostInvoiceJson to and from a structured encoder or decoder with four optional
 * elements: error, action_params, deeplink and form_url. The static block builds one shared
 * instance and descriptor. childSerializers, deserialize and serialize all address the elements by
 * the same indexes, 0 to 3. Decoding records which elements appeared in a bit mask that is passed
 * to the PostInvoiceJson constructor.
 */
package unnamed;

public final class PostInvoiceJsonSerializer implements PluginSerializer {
    public static final PostInvoiceJsonSerializer INSTANCE;
    public static final PluginSerialDescriptor descriptor;

    static {
        final PostInvoiceJsonSerializer instance = new PostInvoiceJsonSerializer();
        INSTANCE = instance;
        // Elements are added in index order 0 to 3, and the declared count is 4. This order must
        // match childSerializers and the indexes used in deserialize and serialize.
        final PluginSerialDescriptor serialDescriptor = new PluginSerialDescriptor(
                "com.obvator.paylib.paylibpayment.impl.domain.network.response.invoice.PostInvoiceJson", instance, 4);
        serialDescriptor.addElement("error", true);
        serialDescriptor.addElement("action_params", true);
        serialDescriptor.addElement("deeplink", true);
        serialDescriptor.addElement("form_url", true);
        descriptor = serialDescriptor;
    }

    @Override
    public ValueSerializer[] childSerializers() {
        // One nullable serializer per element in descriptor order. Both string elements share
        // StringValueSerializer.
        return new ValueSerializer[] { AnimationUtils2.nullable(ErrorJsonSerializer.INSTANCE),
                AnimationUtils2.nullable(ActionParamsJsonSerializer.INSTANCE),
                AnimationUtils2.nullable(StringValueSerializer.INSTANCE),
                AnimationUtils2.nullable(StringValueSerializer.INSTANCE) };
    }

    @Override
    public Object deserialize(final ValueDecoder decoder) {
        final PluginSerialDescriptor serialDescriptor = PostInvoiceJsonSerializer.descriptor;
        final StructureDecoder structure = decoder.beginStructure(serialDescriptor);
        Object error;
        Object actionParams;
        Object deeplink;
        Object formUrl;
        int mask;
        // In sequential mode the decoder supplies every element in index order, so each one is
        // read once by a fixed index.
        if (structure.decodeSequentially()) {
            error = structure.decodeNullableSerializableElement(serialDescriptor, 0, ErrorJsonSerializer.INSTANCE, null);
            actionParams = structure.decodeNullableSerializableElement(serialDescriptor, 1,
                    ActionParamsJsonSerializer.INSTANCE, null);
            final StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
            deeplink = structure.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            formUrl = structure.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            // 15 is 1|2|4|8, marking all four elements as present.
            mask = 15;
        } else {
            boolean reading = true;
            mask = 0;
            error = null;
            formUrl = null;
            deeplink = null;
            actionParams = null;
            // Reads element indexes until -1 signals the end. A repeated index decodes again and
            // receives the earlier value as its previous value.
            while (reading) {
                final int index = structure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    error = structure.decodeNullableSerializableElement(serialDescriptor, 0, ErrorJsonSerializer.INSTANCE,
                            error);
                    // Each element sets its own bit: error 1, action_params 2, deeplink 4,
                    // form_url 8. If only error and form_url arrive, the mask is 9.
                    mask |= 1;
                } else if (index == 1) {
                    actionParams = structure.decodeNullableSerializableElement(serialDescriptor, 1,
                            ActionParamsJsonSerializer.INSTANCE, actionParams);
                    mask |= 2;
                } else if (index == 2) {
                    deeplink = structure.decodeNullableSerializableElement(serialDescriptor, 2,
                            StringValueSerializer.INSTANCE, deeplink);
                    mask |= 4;
                } else if (index == 3) {
                    formUrl = structure.decodeNullableSerializableElement(serialDescriptor, 3,
                            StringValueSerializer.INSTANCE, formUrl);
                    mask |= 8;
                } else {
                    // Any index outside 0 to 3 is reported through
                    // ErrorReporter2.throwUnknownIndex.
                    ErrorReporter2.throwUnknownIndex(index);
                    return null;
                }
            }
        }
        // The structure is closed only after all elements have been read, and before the value is
        // built.
        structure.endStructure(serialDescriptor);
        return new PostInvoiceJson(mask, (ErrorJson) error, (ActionParamsJson) actionParams, (String) deeplink,
                (String) formUrl);
    }

    @Override
    public SerialTypeDescriptor getDescriptor() {
        return PostInvoiceJsonSerializer.descriptor;
    }

    @Override
    public void serialize(final ValueEncoder encoder, final Object o) {
        final PostInvoiceJson value = (PostInvoiceJson) o;
        final PluginSerialDescriptor serialDescriptor = PostInvoiceJsonSerializer.descriptor;
        final StructureEncoder structure = encoder.beginStructure(serialDescriptor);
        final String formUrl = value.formUrl;
        final String deeplink = value.deeplink;
        final ActionParamsJson actionParams = value.actionParams;
        final ErrorJson error = value.error;
        // Element 0 asks EncoderHelpers.shouldEncode instead of calling the structure's
        // shouldEncodeElementDefault directly.
        if (EncoderHelpers.shouldEncode(structure, serialDescriptor, serialDescriptor, 0) || error != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 0, ErrorJsonSerializer.INSTANCE, (Object) error);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || actionParams != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 1, ActionParamsJsonSerializer.INSTANCE,
                    (Object) actionParams);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 2) || deeplink != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 2, StringValueSerializer.INSTANCE,
                    (Object) deeplink);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 3) || formUrl != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE,
                    (Object) formUrl);
        }
        structure.endStructure(serialDescriptor);
    }

    @Override
    public ValueSerializer[] typeParametersSerializers() {
        // Delegates to the shared default, which handles type-parameter serializers.
        return PluginSerializerDefaults.typeParametersSerializers(this);
    }
}
