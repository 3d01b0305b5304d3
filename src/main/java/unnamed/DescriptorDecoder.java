/*
 * Decodes an ElementDescriptor as a list addressed by position. Each element's name is its index
 * written as a string, and getElement parses that name back to fetch the element.
 */
package unnamed;

public final class DescriptorDecoder extends AbstractDecoder {
    public final ElementDescriptor descriptor;
    public int index;
    public final int size;

    @Override
    public final String elementName(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return String.valueOf(i);
    }

    /**
     * index starts at -1, so successive calls return 0 up to size minus one and then -1 for done.
     * With 3 elements the calls return 0, 1, 2, -1, -1. With no elements the first call returns
     * -1.
     */
    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        int i = index;
        if (i >= size - 1) {
            return -1;
        }
        int next = i + 1;
        index = next;
        return next;
    }

    @Override
    public final Element getElement(String str) {
        // A name that is not a decimal integer throws NumberFormatException.
        str.getClass();
        return (Element) descriptor.elements.get(Integer.parseInt(str));
    }

    @Override
    public final Element getDescriptor() {
        return this.descriptor;
    }

    public DescriptorDecoder(TableHolder tableHolder, ElementDescriptor elementDescriptor) {
        super(tableHolder, null);
        this.descriptor = elementDescriptor;
        this.size = elementDescriptor.elements.size();
        this.index = -1;
    }
}
