package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class NoopPayload extends AdapterFactory {
    @Override
    public final HashMap createMethodMap() {
        return new HashMap();
    }

    @Override
    public final Class loadClass(String className) {
        return null;
    }

    @Override
    public final boolean isCollectionType() {
        return true;
    }

    @Override
    public final String computeName() {
        return StringFog.decrypt("", "");
    }

    public NoopPayload(String name) {
        super(name);
    }
}
