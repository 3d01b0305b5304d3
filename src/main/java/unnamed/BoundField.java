/*
 * Describes one object property for JSON writing: its JSON key, the reflected field, an optional
 * accessor method, an adapter for each direction, and flags for whether it is written and read.
 * write() reads the value from the given object and emits it as a named entry through the
 * serialize adapter.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    public final String jsonName;
    public final Field field;
    public final String fieldName;
    public final boolean serialized;
    public final boolean deserialized;
    public final Method accessorMethod;

    public final ValueAdapter serializeAdapter;
    public final ValueAdapter deserializeAdapter;

    public BoundField(String key, Field field, Method accessorMethod, ValueAdapter serializeAdapter, ValueAdapter deserializeAdapter, boolean serialized, boolean deserialized) {
        this.accessorMethod = accessorMethod;
        this.serializeAdapter = serializeAdapter;
        this.deserializeAdapter = deserializeAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.jsonName = key;
        this.field = field;
        // fieldName comes from the field, so the field must be non-null even when an accessor is
        // used.
        this.fieldName = field.getName();
    }

    public final void write(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException {
        Object objectValue = null;
        // When an accessor is present, it is used instead of reading the field directly.
        final Method readValue = accessorMethod;
        if (readValue != null) {
            try {
                objectValue = readValue.invoke(obj);
            }
            catch (InvocationTargetException e) {
                String accessorDescription = Reflections.describe(readValue, false);
                // The accessor's own exception, not the reflection wrapper, becomes the cause.
                throw new SerializationException(Strings.concat("Accessor ", accessorDescription, " threw exception"), e.getCause());
            }
        }
        else {
            objectValue = field.get(obj);
        }
        // A value referring to its own holder is skipped.
        if (objectValue == obj) {
            return;
        }
        // The name is written only after the self-reference check, so a skipped value leaves no
        // key without a value behind.
        jsonWriter.name(jsonName);
        this.serializeAdapter.write(jsonWriter, objectValue);
    }
}
