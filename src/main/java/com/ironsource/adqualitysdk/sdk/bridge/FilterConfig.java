package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class FilterConfig {
    public Class<?> targetType;
    public Class<?> valueType;
    public Class<?> containerType;
    public List<Class<?>> skipTypes;
    public int maxDepth;
    public int minDepth = -1;
    public int fieldDepth = -1;
    public int superclassDepth = -1;
    public int weakRefDepth = -1;
    public int collectionLimit = Integer.MAX_VALUE;
    public int mapLimit = Integer.MAX_VALUE;
    public int arrayLimit = Integer.MAX_VALUE;
    public boolean trackVisited = true;
    public AdSource owner;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        FilterConfig that = (FilterConfig) obj;

        if (maxDepth != that.maxDepth) return false;
        if (minDepth != that.minDepth) return false;
        if (fieldDepth != that.fieldDepth) return false;
        if (superclassDepth != that.superclassDepth) return false;
        if (weakRefDepth != that.weakRefDepth) return false;
        if (collectionLimit != that.collectionLimit) return false;
        if (mapLimit != that.mapLimit) return false;
        if (arrayLimit != that.arrayLimit) return false;
        if (trackVisited != that.trackVisited) return false;
        if (targetType != null ? !targetType.equals(that.targetType) : that.targetType != null)
            return false;
        if (valueType != null ? !valueType.equals(that.valueType) : that.valueType != null)
            return false;
        if (containerType != null ? !containerType.equals(that.containerType) : that.containerType != null)
            return false;
        if (skipTypes != null ? !skipTypes.equals(that.skipTypes) : that.skipTypes != null) return false;
        return owner != null ? owner == that.owner : that.owner == null;
    }

    @Override
    public final int hashCode() {
        int result = targetType != null ? targetType.hashCode() : 0;
        result = 31 * result + (valueType != null ? valueType.hashCode() : 0);
        result = 31 * result + (containerType != null ? containerType.hashCode() : 0);
        result = 31 * result + (skipTypes != null ? skipTypes.hashCode() : 0);
        result = 31 * result + maxDepth;
        result = 31 * result + minDepth;
        result = 31 * result + fieldDepth;
        result = 31 * result + superclassDepth;
        result = 31 * result + weakRefDepth;
        result = 31 * result + collectionLimit;
        result = 31 * result + mapLimit;
        result = 31 * result + arrayLimit;
        result = 31 * result + (trackVisited ? 1 : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        return result;
    }
}
