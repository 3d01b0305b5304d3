/*
 * Collects tree elements into a LinkedHashMap by pairing each primitive key element with the
 * element that follows it, so entries keep insertion order. The expectingKey flag and currentKey
 * carry state between putElement calls.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapValueWriter extends TreeValueWriter {

    public String currentKey;
    public boolean expectingKey = true;

    public MapValueWriter(TableHolder tableHolder, CoroutineScopeMarker coroutineScopeMarker, int i) {
        super(tableHolder, coroutineScopeMarker, i);
    }

    @Override
    public final ValueElement getCurrent() {
        return new ObjectValue((LinkedHashMap) this.content);
    }

    // Elements arrive alternately as key and value; keys must be primitives.
    @Override
    public final void putElement(ValueElement element, String key) {
        // These calls fail fast with NullPointerException on null; the key argument is otherwise
        // unused.
        key.getClass();
        element.getClass();
        if (this.expectingKey) {
            if (element instanceof PrimitiveValue) {
                this.currentKey = ((PrimitiveValue) element).getContent();
                this.expectingKey = false;
                return;
            }
            if (element instanceof ObjectValue) {
                throw Objects2.invalidKeyError(ObjectValueSerializer.descriptor);
            }
            if (element instanceof ArrayValue) {
                throw Objects2.invalidKeyError(ArrayValueSerializer.descriptor);
            }
            // Elements that are neither primitive, object nor array end here.
            ErrorReporter2.fail();
            return;
        }
        Map map = (LinkedHashMap) this.content;
        String tag = this.currentKey;
        if (tag != null) {
            // A repeated key replaces the earlier value but keeps its original position in the
            // map.
            map.put(tag, element);
            this.expectingKey = true;
        } else {
            PropertyChecks.throwUninitialized("tag");
            throw null;
        }
    }
}
