/*
 * Caches one Schema per message class in a singleton. On a cache miss, schemaFor checks that the
 * class belongs to the lite or full message hierarchy and fetches its message info from the
 * factory. It then builds either an extendable schema around the default instance or a reflective
 * schema with lite or full handlers. The new schema is published with putIfAbsent so that
 * concurrent callers converge on one instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /**
     * Keyed by message class. ConcurrentHashMap allows lookups and inserts from many threads
     * without extra locking.
     */
    public final ConcurrentHashMap schemas = new ConcurrentHashMap<>();

    /**
     * Its factory supplies the message info from which each new schema is built.
     */
    public final ViewConfigHolder messageInfoFactory = new ViewConfigHolder(2);

    public final Schema schemaFor(Class cls) {
        Checks.checkNotNull(cls, "messageType");
        ConcurrentHashMap concurrentHashMap = this.schemas;
        Schema cachedSchema = (Schema) concurrentHashMap.get(cls);
        if (cachedSchema == null) {
            ViewConfigHolder viewConfigHolder = this.messageInfoFactory;
            viewConfigHolder.getClass();
            Class<?> cls2 = SchemaSupport.fullMessageClass;
            // A class passes if it extends LiteMessageBase, or if fullMessageClass is null or is a
            // supertype of it. Any other class is reported through IllegalStateReporter and yields
            // null if that call returns.
            if (!LiteMessageBase.class.isAssignableFrom(cls)) {
                Class<?> cls3 = SchemaSupport.fullMessageClass;
                if (cls3 != null && !cls3.isAssignableFrom(cls)) {
                    IllegalStateReporter.report("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            MessageDescriptorInfo messageInfo = ((MessageInfoProvider) viewConfigHolder.factory).messageInfoFor(cls);
            Schema createdSchema;
            // Flag bit 2 selects the extendable schema. Example: flags 3 build an ExtendableSchema
            // and flags 1 build a ReflectiveSchema.
            if (((messageInfo.flags & 2) == 2 ? 1 : 0) != 0) {
                if (LiteMessageBase.class.isAssignableFrom(cls)) {
                    UnknownFieldHandler unknownFieldHandler = SchemaSupport.liteUnknownFieldHandler;
                    ExtensionHandler extensionHandler = ExtensionHandlers.lite;
                    DefaultMessage defaultInstance = messageInfo.defaultInstance;
                    createdSchema = new ExtendableSchema(unknownFieldHandler, extensionHandler, defaultInstance);
                } else {
                    // Full classes need ExtensionHandlers.full, and a null handler is reported as
                    // a runtime that is not correctly loaded.
                    UnknownFieldHandler unknownFieldHandler2 = SchemaSupport.fullUnknownFieldHandler;
                    ExtensionHandler extensionHandler2 = ExtensionHandlers.full;
                    if (extensionHandler2 == null) {
                        CoroutineErrors.report("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    DefaultMessage defaultInstance2 = messageInfo.defaultInstance;
                    createdSchema = new ExtendableSchema(unknownFieldHandler2, extensionHandler2, defaultInstance2);
                }
            } else if (LiteMessageBase.class.isAssignableFrom(cls)) {
                InstanceFactory instanceFactory = InstanceFactories.lite;
                ListFieldHandler listFieldHandler = ListFieldHandlers.lite;
                UnknownFieldHandler unknownFieldHandler = SchemaSupport.liteUnknownFieldHandler;
                // Syntax ordinal 1 gets no extension handler, and any other syntax uses the lite
                // handler.
                ExtensionHandler extensionHandler = SyntaxUtil.ordinalOf(messageInfo.getSyntax()) != 1 ? ExtensionHandlers.lite : null;
                MapFieldHandler mapFieldHandler = MapFieldHandlers.lite;
                if (!(messageInfo instanceof MessageDescriptorInfo)) {
                    int[] emptyOffsets = ReflectiveSchema.EMPTY_OFFSETS;
                    Failures.fail();
                    return null;
                }
                createdSchema = ReflectiveSchema.newSchema(messageInfo, instanceFactory, listFieldHandler, unknownFieldHandler, extensionHandler, mapFieldHandler);
            } else {
                InstanceFactory instanceFactory = InstanceFactories.full;
                ListFieldHandler listFieldHandler = ListFieldHandlers.full;
                UnknownFieldHandler unknownFieldHandler = SchemaSupport.fullUnknownFieldHandler;
                ExtensionHandler extensionHandler;
                // As in the lite branch, syntax ordinal 1 skips extensions. For any other syntax
                // the full handler must be non-null.
                if (SyntaxUtil.ordinalOf(messageInfo.getSyntax()) != 1) {
                    extensionHandler = ExtensionHandlers.full;
                    if (extensionHandler == null) {
                        CoroutineErrors.report("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensionHandler = null;
                }
                MapFieldHandler mapFieldHandler = MapFieldHandlers.full;
                if (!(messageInfo instanceof MessageDescriptorInfo)) {
                    int[] emptyOffsets = ReflectiveSchema.EMPTY_OFFSETS;
                    Failures.fail();
                    return null;
                }
                createdSchema = ReflectiveSchema.newSchema(messageInfo, instanceFactory, listFieldHandler, unknownFieldHandler, extensionHandler, mapFieldHandler);
            }
            // putIfAbsent keeps whichever schema was stored first. A thread that lost the race
            // returns the winner and drops its own, so every caller sees one schema per class.
            Schema previous = (Schema) concurrentHashMap.putIfAbsent(cls, createdSchema);
            if (previous != null) {
                return previous;
            }
            return createdSchema;
        }
        return cachedSchema;
    }
}
