/*
 * Growable list of primitive longs whose mode picks between a plain list and one that rejects
 * duplicates. Only add depends on the mode. addAll appends without any duplicate check, and
 * contains and remove scan linearly up to size. The elements array may be larger than size, and
 * slots past size are never read.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    public int size;
    public long[] elements;
    
    // 0 and 1: plain list; any other value: add skips elements already present
    public int mode;

    // The byte only tells this constructor apart from (int, int).
    public LongList(int type, byte marker) {
        // Types 1 and 2 keep their value as the mode. Any other type becomes mode 0, so this
        // constructor produces only modes 0, 1 and 2.
        mode = type;
        switch (type) {
            case 1:
                elements = new long[32];
                return;
            case 2:
                return;
            default:
                mode = 0;
                elements = new long[32];
                return;
        }
    }
    
    /**
     * The type is stored as the mode unchanged, and the array gets exactly initialCapacity slots
     * in both branches.
     */
    public LongList(int initialCapacity, int type) {
        mode = type;
        switch (mode) {
            case 1:
                elements = new long[initialCapacity];
                break;
            default:
                elements = new long[initialCapacity];
        }
    }
    
    public final void add(long element) {
        switch (mode) {
            case 0:
                // When full, capacity doubles. For example, size 32 with capacity 32 grows to 64
                // before the write.
                if (size == elements.length) {
                    elements = Arrays.copyOf(elements, size * 2);
                }
                elements[size++] = element;
                break;
            case 1:
                if (size == elements.length) {
                    elements = Arrays.copyOf(elements, size * 2);
                }
                elements[size++] = element;
                break;
            default:
                // Duplicate-rejecting mode: an element already in the list is ignored, so each add
                // costs a full scan.
                if (!contains(element)) {
                    int s = size;
                    long[] toStore = elements;
                    if (s >= toStore.length) {
                        // Growth takes the larger of size + 1 and double the capacity. For
                        // example, size 3 with capacity 3 grows to 6.
                        int newSize = Math.max(s + 1, toStore.length * 2);
                        toStore = Arrays.copyOf(toStore, newSize);
                        elements = toStore;
                    }
                    toStore[s] = element;
                    if (s >= size) {
                        size = s + 1;
                    }
                }
        }
    }

    
    public void addAll(long[] elements) {
        switch (mode) {
            case 0:
                // The array is resized at most once per call, to the larger of double the capacity
                // and the exact total. For example, capacity 4, size 3, adding 6 values gives
                // required 9 and max(8, 9) = 9.
                int required = size + elements.length;
                if (required > this.elements.length) {
                    this.elements = Arrays.copyOf(this.elements, Math.max(this.elements.length * 2, required));
                }
                System.arraycopy(elements, 0, this.elements, size, elements.length);
                size = required;
                break;
                
            default: 
                int required2 = size + elements.length;
                if (required2 > this.elements.length) {
                    this.elements = Arrays.copyOf(this.elements, Math.max(this.elements.length * 2, required2));
                }
                System.arraycopy(elements, 0, this.elements, size, elements.length);
                size = required2;
        }
    }

    


    public boolean contains(long element) {
        int n = size;
        for (int i = 0; i < n; i++) {
            if (elements[i] == element) return true;
        }
        return false;
    }

    public long get(int index) {
        switch (mode) {
            case 0: {
                long value;
                // Valid indexes are 0 to size - 1. A larger index inside the array's spare
                // capacity is still rejected.
                if (index >= 0 && index < size) {
                    value = elements[index];
                } else {
                    StringBuilder message = MessageBuilder.surround(index, "Invalid index ", ", size is ");
                    IndexErrors.failWithSize(size, message);
                    // Returned only if the error helper returns instead of throwing.
                    value = 0L;
                }
                return value;
            }
            default: {
                long value;
                if (index >= 0 && index < size) {
                    value = elements[index];
                } else {
                    StringBuilder message = MessageBuilder.surround(index, "Invalid index ", ", size is ");
                    IndexErrors.failWithSize(size, message);
                    value = 0L;
                }
                return value;
            }
        }
        
    }

    /**
     * Removes only the first matching element and shifts later elements one slot left to keep
     * their order. If the value is absent, the list is left unchanged.
     */
    public void remove(long element) {
        int n = size;
        for (int i = 0; i < n; ++i) {
            if (element == elements[i]) {
                int end = size - 1;
                for (int j = i; j < end; ++j) elements[j] = elements[j + 1];
                --size;
                return;
            }
        }
    }

}
