package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.ExceptionUtil;

public final class EncryptedPayload {
    public final String text;
    public final byte[] data;
    public final long timestamp;

    public EncryptedPayload(String text, byte[] data, long timestamp) {
        this.text = text;
        this.data = data;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EncryptedPayload)) return false;
        EncryptedPayload other = (EncryptedPayload) obj;
        return text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionUtil.appendLong(new StringBuilder(StringFog.decrypt("", ""))
                .append(text).append('\'').append(StringFog.decrypt("", "")).append(1)
                .append(StringFog.decrypt("", "")).append(2)
                .append(StringFog.decrypt("", "")), timestamp, '}');
    }
}
