/*
 * Holds one shared MapEntryMetadata built from the STRING and MESSAGE wire field types and
 * EntryMessage's default instance.
 */
package unnamed;

public abstract class FieldDescriptors {
    public static final MapEntryMetadata STRING_MESSAGE_TYPE;

    static {
        STRING_MESSAGE_TYPE = new MapEntryMetadata(WireFieldType.STRING, WireFieldType.MESSAGE, EntryMessage.defaultInstance());
    }
}
