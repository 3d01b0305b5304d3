package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.ErrorReporter2;

public final class ProbeKey {

    public final String primaryKey;

    public final String secondaryKey;

    public ProbeKey(String key, String value) {
        if (key == null || key.trim().isEmpty()) {
            ErrorReporter2.fail(StringFog.decrypt("", ""));
            throw new NullPointerException();
        }
        if (value == null || value.trim().isEmpty()) {
            ErrorReporter2.fail(StringFog.decrypt("", ""));
            throw new NullPointerException();
        }
        this.primaryKey = key;
        this.secondaryKey = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProbeKey)) {
            return false;
        }
        ProbeKey other = (ProbeKey) obj;
        return primaryKey.equals(other.primaryKey) && secondaryKey.equals(other.secondaryKey);
    }

    @Override
    public final int hashCode() {
        int hash = primaryKey.hashCode() * 31;
        hash = (((secondaryKey.hashCode() + hash) * 31 + 2) * 31 + 2) * 31;
        return Long.valueOf(300000L).hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String prefix = StringFog.decrypt("", "");
        sb.append(prefix);
        sb.append(primaryKey);
        sb.append('\'');
        String suffix = StringFog.decrypt("", "");
        sb.append(suffix);
        sb.append(secondaryKey);
        sb.append('\'');
        sb.append(StringFog.decrypt("", ""));
        sb.append(2);
        sb.append(StringFog.decrypt("", ""));
        sb.append(2);
        return TextAppender.appendDecrypted("", "", sb, "");
    }
}
