/*
 * A value key made of an int group key and a nullable Integer offset. Equality, hash and text use
 * only these two fields; the text always shows sourceInfo=null.
 */
package unnamed;

public final class StackTraceGroupKey {
    public final int groupKey;
    public final Integer groupOffset;

    public StackTraceGroupKey(int groupKey, SharedMappers sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StackTraceGroupKey)) {
            return false;
        }
        StackTraceGroupKey composeStackTraceFrame = (StackTraceGroupKey) object;
        // The areEqual(null, null) term does not depend on either object, so the result turns on
        // groupKey and groupOffset alone.
        return this.groupKey == composeStackTraceFrame.groupKey && ObjectEquality.areEqual(null, null) && ObjectEquality.areEqual(this.groupOffset, composeStackTraceFrame.groupOffset);
    }

    @Override
    public final int hashCode() {
        // Example: groupKey 2 with offset 5 gives (2 * 31 + 0) * 31 + 5 = 1927; a null offset
        // contributes 0.
        int iHashCode = (Integer.hashCode(this.groupKey) * 31 + 0) * 31;
        Integer num = this.groupOffset;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ")";
    }
}
