package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.Icons;

public final class ReflectInvokerProvider extends AdSourceDescriptor {

    @Override
    public final String getKey() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AbstractInvoker createAdapter() {
        return new BridgeRegistry(StringFog.decrypt("", ""));
    }

    @Override
    public final Class getType() {
        return Icons.class;
    }

    @Override
    public final String getTag() {
        return StringFog.decrypt("",
                "");
    }

    @Override
    public final String getLabel() {
        return StringFog.decrypt("", "");
    }
}
