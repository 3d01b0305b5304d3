/*
 * Converts plain Java values into protobuf well-known types: nested maps and lists become Struct
 * and ListValue, and single values are wrapped as BoolValue, StringValue, BytesValue or Timestamp.
 * toStruct and toListValue call each other for nested content and use the same type order: list,
 * map, boolean, number, then string. An element whose conversion throws is dropped, while the rest
 * of the container is still built.
 */
package io.bidmachine.analytics.internal.support;

import com.explorestack.protobuf.BoolValue;
import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.BytesValue;
import com.explorestack.protobuf.ListValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Timestamp;
import com.explorestack.protobuf.Value;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Charsets;

public abstract class ProtoConverter {

    /**
     * Builds a Struct field by field; each key becomes String.valueOf(key), so the key 1 and the
     * key "1" collide and the later entry overwrites the earlier one in the builder.
     */
    public static final Struct toStruct(final Map map) {
        Value.Builder value;
        Struct.Builder newBuilder = Struct.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object entryValue = entry.getValue();
            try {
                String key2 = String.valueOf(key);
                // A List is tested before a Map, and Boolean before Number, so each value takes
                // the first branch that fits.
                if (entryValue instanceof List) {
                    value = Value.newBuilder().setListValue(toListValue((List) entryValue));
                } else {
                    if (entryValue instanceof Map) {
                        value = Value.newBuilder().setStructValue(toStruct((Map) entryValue));
                    } else {
                        if (entryValue instanceof Boolean) {
                            value = Value.newBuilder().setBoolValue(((Boolean) entryValue).booleanValue());
                        } else {
                            if (entryValue instanceof Number) {
                                // Every number becomes a double, so long values above 2^53 lose
                                // precision; e.g. 9007199254740993L is stored as 9007199254740992.
                                value = Value.newBuilder().setNumberValue(((Number) entryValue).doubleValue());
                            } else {
                                // Any other value, null included, is stored as its string form, so
                                // null becomes the text "null".
                                value = Value.newBuilder().setStringValue(String.valueOf(entryValue));
                            }
                        }
                    }
                }

                Value build2 = value.build();
                newBuilder.putFields(key2, build2);
            } catch (Throwable th) {
            }
        }
        return newBuilder.build();
    }

    public static final BytesValue toBytesValue(final ByteString byteString) {
        return BytesValue.newBuilder().setValue(byteString).build();
    }

    /**
     * Wraps the UTF-8 bytes of the text; IOException is declared because the bytes are read
     * through a stream.
     */
    public static final BytesValue stringToBytesValue(final String text) throws IOException {
        return toBytesValue(toByteString(text));
    }

    public static final StringValue toStringValue(final String text) {
        return StringValue.newBuilder().setValue(text).build();
    }

    public static final BoolValue toBoolValue(final boolean flag) {
        return BoolValue.newBuilder().setValue(flag).build();
    }

    /**
     * Splits milliseconds into whole seconds and leftover nanoseconds; e.g. 1500 gives seconds 1
     * and nanos 500000000.
     */
    public static final Timestamp toTimestamp(final long millis) {
        return Timestamp.newBuilder().setSeconds(millis / 1000).setNanos((int) ((millis % 1000) * 1000000)).build();
    }

    /**
     * Uses the same conversion as toStruct for each element, keeping list order and skipping any
     * element whose conversion throws.
     */
    public static final ListValue toListValue(final List list) {
        Value.Builder value;
        ListValue.Builder newBuilder = ListValue.newBuilder();
        for (Object item : list) {
            try {
                if (item instanceof List) {
                    value = Value.newBuilder().setListValue(toListValue((List) item));
                } else {
                    if (item instanceof Map) {
                        value = Value.newBuilder().setStructValue(toStruct((Map) item));
                    } else {
                        if (item instanceof Boolean) {
                            value = Value.newBuilder().setBoolValue(((Boolean) item).booleanValue());
                        } else {
                            if (item instanceof Number) {
                                value = Value.newBuilder().setNumberValue(((Number) item).doubleValue());
                            } else {
                                value = Value.newBuilder().setStringValue(String.valueOf(item));
                            }
                        }
                    }
                }
                newBuilder.addValues(value.build());
            } catch (Throwable th) {
            }
        }
        return newBuilder.build();
    }

    public static final ByteString toByteString(final String text) throws IOException {
        return ByteString.readFrom(new ByteArrayInputStream(text.getBytes(Charsets.UTF_8)));
    }
}
