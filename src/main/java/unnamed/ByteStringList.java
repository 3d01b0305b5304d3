package unnamed;

import com.explorestack.protobuf.ByteString;

import java.util.List;

/**
 * An interface extending {@link ProtoList} for lists which may contain {@link ByteString} data.
 */
public interface ByteStringList extends ProtoList {

    /**
     * Adds the byte string to the list.
     *
     * @param value The byte string to add.
     */
    void add(ByteString value);

    /**
     * Gets the element at the index as a byte string.
     *
     * @param index The index of the element to be returned.
     * @return The element at the index as a byte string.
     */
    ByteString getByteString(int index);

    /**
     * Gets the element at the index as it is stored.
     *
     * @param index The index of the element.
     * @return The stored element at the index.
     */
    Object getRaw(int index);

    /**
     * Returns the underlying list of stored values.
     *
     * @return The underlying elements.
     */
    List getUnderlyingElements();

    /**
     * Returns a view of this list that cannot be modified.
     */
    ByteStringList getUnmodifiableView();
}
