/*
 * Insertion-ordered map that can be frozen: clear, put, putAll and remove first call checkMutable,
 * which raises an error once mutable is false. EMPTY is created frozen. The no-argument
 * constructor and mutableCopy produce writable maps. Equality and hashing treat byte-array values
 * by content, and put and putAll reject null keys and values.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProtectedMap extends LinkedHashMap {
    public static final ProtectedMap EMPTY;
    /**
     * A plain boolean field, so it is false unless a constructor or mutableCopy sets it.
     */
    public boolean mutable;

    public ProtectedMap() {
        this.mutable = true;
    }

    /**
     * Per-object hash used by hashCode: byte arrays hash by content, EnumLiteValue leads to
     * Unsupported.raise, and anything else uses its own hashCode.
     */
    public static int hashCodeOf(Object o) {
        if (o instanceof byte[]) {
            // Byte arrays hash by content; a zero hash is mapped to 1.
            byte[] bytes = (byte[]) o;
            int length = bytes.length;
            Charset charset = ProtoCharsets.UTF_8;
            // Starts from the length and folds in each byte. For example, bytes {1, 2} give
            // (2*31+1)*31+2 = 1955.
            int hash = length;
            for (int i = 0; i < length; i++) {
                hash = hash * 31 + bytes[i];
            }
            if (hash == 0) {
                return 1;
            }
            return hash;
        } else if (!(o instanceof EnumLiteValue)) {
            return o.hashCode();
        } else {
            Unsupported.raise();
            return 0;
        }
    }

    public final void clear() {
        checkMutable();
        super.clear();
    }

    /**
     * Returns the shared immutable empty set when the map is empty, and the live entry view
     * otherwise.
     */
    public final Set entrySet() {
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    /**
     * Equal to any Map of the same size in which every key of this map is present with an equal
     * value. Two byte-array values are compared with Arrays.equals.
     */
    public final boolean equals(Object o) {
        boolean same;
        boolean result = false;
        if (o instanceof Map) {
            Map map = (Map) o;
            if (this == map) {
                same = true;
            } else if (size() != map.size()) {
                same = false;
            } else {
                Set set = entrySet();
                Iterator it = set.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        same = true;
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    if (!map.containsKey(entry.getKey())) {
                        same = false;
                        break;
                    }
                    Object value = entry.getValue();
                    Object other = map.get(entry.getKey());
                    // Values are compared with equals unless both sides are byte arrays. A byte
                    // array on only one side falls back to equals, which compares identity.
                    if ((!(value instanceof byte[]) || !(other instanceof byte[])) ? value.equals(other) : Arrays.equals((byte[]) value, (byte[]) other)) {
                    } else {
                        same = false;
                        break;
                    }
                }
            }
            if (same) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Sums key hash XOR value hash over all entries, through hashCodeOf, so byte-array values hash
     * by content just as equals compares them.
     */
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = hashCodeOf(entry.getKey());
            hash += hashCodeOf(entry.getValue()) ^ keyHash;
        }
        return hash;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Unsupported.raise();
        }
    }

    /**
     * Always returns a new writable map. The empty case uses the no-argument constructor, which
     * already sets mutable; the copying constructor needs the flag set explicitly.
     */
    public final ProtectedMap mutableCopy() {
        if (isEmpty()) {
            return new ProtectedMap();
        }
        ProtectedMap copy = new ProtectedMap(this);
        copy.mutable = true;
        return copy;
    }

    public final Object put(Object k, Object obj) {
        checkMutable();
        Charset charset = ProtoCharsets.UTF_8;
        // The getClass calls act as null checks on the key and value before anything is inserted.
        k.getClass();
        obj.getClass();
        return super.put(k, obj);
    }

    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is null-checked before any is inserted, so a null entry leaves this
        // map unchanged.
        for (Object k : map.keySet()) {
            Charset charset = ProtoCharsets.UTF_8;
            k.getClass();
            map.get(k).getClass();
        }
        super.putAll(map);
    }

    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    static {
        // EMPTY is frozen right after construction, so every mutator on it fails in checkMutable.
        ProtectedMap protectedMap = new ProtectedMap();
        EMPTY = protectedMap;
        protectedMap.mutable = false;
    }

    /**
     * Does not set mutable, so a map built this way starts frozen until mutableCopy or other code
     * sets the flag.
     */
    public ProtectedMap(Map map) {
        super(map);
    }
}
