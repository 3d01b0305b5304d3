/*
 * Builds a message by editing a mutable copy made from an immutable default instance.
 * ensureMutableInstance swaps a frozen instance for a fresh mutable copy before edits.
 * buildPartial freezes the instance in place and returns it. build also rejects results that are
 * not initialized.
 */
package unnamed;

public abstract class GeneratedMessageBuilder2 implements Cloneable {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    public GeneratedMessageBuilder2(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            IllegalStateReporter.illegalState("Default instance must be immutable.");
            throw null;
        }

        instance = defaultInstance.newMutableInstance();
    }

    public final void ensureMutableInstance() {
        if (!instance.isMutable()) {
            GeneratedMessage newInstance = defaultInstance.newMutableInstance();
            SchemaRegistry.INSTANCE.schemaFor(newInstance.getClass()).mergeFrom(newInstance, instance);
            instance = newInstance;
        }
    }

    public final GeneratedMessage buildPartial() {
        if (!instance.isMutable()) {
            return instance;
        }

        // After freezing, the builder keeps the same instance, so later edits must go through
        // ensureMutableInstance, which merges it into a new copy.
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return instance;
    }

    public final GeneratedMessage build() {
        GeneratedMessage result = buildPartial();
        if (!GeneratedMessage.isInitialized(result, true)) {
            throw new IncompleteMessageException();
        }
        return result;
    }

    @Override
    public final Object clone() {
        // The clone receives the frozen current instance, which this builder then shares with it.
        GeneratedMessageBuilder2 builder = (GeneratedMessageBuilder2) defaultInstance.dynamicMethod(5);
        builder.instance = buildPartial();
        return builder;
    }

}
