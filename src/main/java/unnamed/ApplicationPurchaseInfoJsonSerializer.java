/*
 * Converts a response object with five fields between its encoded form and a zw instance. A shared
 * descriptor names the elements code, message, description, errors and payload as indexes 0 to 4.
 * deserialize reads the elements into locals, records which ones arrived in a bit mask and hands
 * that mask to the zw constructor. serialize writes fields a to e back as elements 0 to 4.
 * childSerializers lists the per-element serializers in the same index order, and all three
 * methods depend on that order.
 */
package unnamed;

import java.util.List;

public final class ApplicationPurchaseInfoJsonSerializer implements u83 {

    public static final ApplicationPurchaseInfoJsonSerializer INSTANCE = new ApplicationPurchaseInfoJsonSerializer();
    /**
     * Built once in the static block. The element indexes used below are positions in this
     * descriptor, so reordering the addElement calls would mismatch every decode and encode.
     */
    public static final fm6 descriptor;

    static {
        fm6 serialDescriptor = new fm6("com.obvator.paylib.paylibpayment.impl.domain.network.response.applications.ApplicationPurchaseInfoJson", INSTANCE, 5);
        serialDescriptor.addElement("code", true);
        serialDescriptor.addElement("message", true);
        serialDescriptor.addElement("description", true);
        serialDescriptor.addElement("errors", true);
        serialDescriptor.addElement("payload", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final bd4[] childSerializers() {
        // Entry order follows the descriptor: index 0 is code, indexes 1 and 2 share one
        // serializer, 3 is the list and 4 is the payload.
        bd4 codeSerializer = e24.Y(nz3.INSTANCE);
        uc8 stringSerializer = uc8.INSTANCE;
        return new bd4[]{codeSerializer, e24.Y(stringSerializer), e24.Y(stringSerializer), e24.Y(new ux(w12.a)), e24.Y(l17.a)};
    }

    @Override
    public final Object deserialize(vp1 decoder) {
        Object code;
        Object message;
        Object description;
        Object errors;
        Object payload;
        int mask;
        decoder.getClass();
        fm6 serialDescriptor = descriptor;
        ea1 structure = decoder.beginStructure(serialDescriptor);
        // In sequential mode each element is read once in index order, so all five bits are set
        // together: 1+2+4+8+16 = 31.
        if (structure.decodeSequentially()) {
            code = structure.decodeNullableSerializableElement(serialDescriptor, 0, nz3.INSTANCE, null);
            uc8 stringSerializer = uc8.INSTANCE;
            message = structure.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            description = structure.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            errors = structure.decodeNullableSerializableElement(serialDescriptor, 3, new ux(w12.a), null);
            payload = structure.decodeNullableSerializableElement(serialDescriptor, 4, l17.a, null);
            mask = 31;
        } else {
            code = null;
            message = null;
            description = null;
            errors = null;
            payload = null;
            mask = 0;
            boolean decoding = true;
            // Otherwise elements arrive in any order until decodeElementIndex returns -1. Each
            // read passes the previous local as the old value and sets bit 1 << index, so input
            // holding only message and errors ends with mask 2 | 8 = 10.
            while (decoding) {
                int index = structure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index != 0) {
                    if (index == 1) {
                        message = structure.decodeNullableSerializableElement(serialDescriptor, 1, uc8.INSTANCE, message);
                        mask |= 2;
                    } else if (index == 2) {
                        description = structure.decodeNullableSerializableElement(serialDescriptor, 2, uc8.INSTANCE, description);
                        mask |= 4;
                    } else if (index == 3) {
                        errors = structure.decodeNullableSerializableElement(serialDescriptor, 3, new ux(w12.a), errors);
                        mask |= 8;
                    } else if (index == 4) {
                        payload = structure.decodeNullableSerializableElement(serialDescriptor, 4, l17.a, payload);
                        mask |= 16;
                    } else {
                        // An index outside 0 to 4 goes to kw9.d, and the method returns null
                        // without calling endStructure.
                        kw9.d(index);
                        return null;
                    }
                } else {
                    code = structure.decodeNullableSerializableElement(serialDescriptor, 0, nz3.INSTANCE, code);
                    mask |= 1;
                }
            }
        }
        structure.endStructure(serialDescriptor);
        return new zw(mask, (Integer) code, (String) message, (String) description, (List) errors, (m17) payload);
    }

    @Override
    public final jw7 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(hf2 encoder, Object obj) {
        zw value = (zw) obj;
        encoder.getClass();
        value.getClass();
        fm6 serialDescriptor = descriptor;
        fa1 structure = encoder.beginStructure(serialDescriptor);
        // An element is emitted when its first check holds or its field is non-null; a null field
        // whose check is false is left out.
        if (mx4.o(structure, serialDescriptor, serialDescriptor, 0) || value.a != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 0, nz3.INSTANCE, value.a);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || value.b != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 1, uc8.INSTANCE, value.b);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 2) || value.c != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 2, uc8.INSTANCE, value.c);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 3) || value.d != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 3, new ux(w12.a), value.d);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 4) || value.e != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 4, l17.a, value.e);
        }
        structure.endStructure(serialDescriptor);
    }

    @Override
    public final bd4[] typeParametersSerializers() {
        return t83.typeParametersSerializers(this);
    }
}
