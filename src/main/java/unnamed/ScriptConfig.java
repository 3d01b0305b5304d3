/*
 * Value object describing a script by id, priority, type, main-frame-only flag and source. equals
 * compares all five fields, and hashCode combines them in that order with multiplier 31. toString
 * lists the fields and always adds messageHandler=null.
 */
package unnamed;

public final class ScriptConfig {
    public final String scriptId;
    public final int priority;
    public final ScriptType type;
    public final boolean forMainFrameOnly;
    public final String source;

    public ScriptConfig(final String scriptId, final int priority, final ScriptType type, final boolean forMainFrameOnly,
            final String source) {
        this.scriptId = scriptId;
        this.priority = priority;
        this.type = type;
        this.forMainFrameOnly = forMainFrameOnly;
        this.source = source;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            boolean result = false;
            if (!(o instanceof ScriptConfig)) {
                return false;
            }
            final ScriptConfig scriptConfig = (ScriptConfig)o;
            // Type is compared with != (reference identity), while scriptId and source use
            // String.equals and so must be non-null.
            if (!this.scriptId.equals(scriptConfig.scriptId) || this.priority != scriptConfig.priority
                    || this.type != scriptConfig.type || this.forMainFrameOnly != scriptConfig.forMainFrameOnly
                    || !this.source.equals(scriptConfig.source)) {
                return false;
            }
            result = true;
            return result;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in scriptId's hash times 31 and the priority first, then the type's hash (0 when
        // type is null), then 1 or 0 for the flag, and finally the source.
        final int hash = HashCombiner.hashInt(this.priority, this.scriptId.hashCode() * 31, 31);
        final int withType = (hash + ((this.type == null) ? 0 : this.type.hashCode())) * 31;
        return StringUtils.hashString((withType + (this.forMainFrameOnly ? 1 : 0)) * 31, 31, this.source);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ScriptConfig(scriptId=");
        sb.append(this.scriptId);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", forMainFrameOnly=");
        sb.append(this.forMainFrameOnly);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", messageHandler=");
        // No message handler is stored, so the string always shows null for it.
        sb.append((Object)null);
        sb.append(')');
        return sb.toString();
    }
}
