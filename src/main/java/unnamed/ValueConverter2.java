/*
 * Contract for reading a value from a ValueReader and reporting the Type that value has.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueConverter2 {
    Type getResultType();

    Object read(ValueReader reader);
}
