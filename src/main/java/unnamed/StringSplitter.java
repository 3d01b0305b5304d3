/*
 * Contract that splits a character sequence into an iterator, given a value wrapper.
 */
package unnamed;

import java.util.Iterator;

public interface StringSplitter {
    Iterator splitToIterator(ValueWrapper valueWrapper, CharSequence charSequence);
}
