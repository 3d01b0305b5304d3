/*
 * Abstract factory for response converters. createConverterForType returns null unless overridden,
 * so a subclass that skips it supplies no converter for a bare type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ResponseConverterFactory {
    public abstract ResponseConverter createConverter(Type type, Annotation[] annotations, ConverterConfig converterConfig);

    public ResponseConverter createConverterForType(Type type) {
        return null;
    }
}
