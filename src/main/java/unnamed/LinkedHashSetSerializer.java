/*
 * Describes a list-like serial type whose elements use the given descriptor, and reports it under
 * the serial name kotlin.collections.LinkedHashSet.
 */
package unnamed;

public final class LinkedHashSetSerializer extends ListLikeTypeDescriptor
{
    public LinkedHashSetSerializer(final SerialTypeDescriptor elementDescriptor) {
        super(elementDescriptor, null);
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.LinkedHashSet";
    }
}
