package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class AdSourceDescriptor {

    public abstract String getKey();

    public abstract String getTag();

    public abstract Class getType();

    public abstract AdapterFactory createAdapter();

    public String getName() {
        return getKey();
    }

}
