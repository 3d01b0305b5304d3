package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// H: default config accessor
public final class DefaultConfig extends AdapterFactory {

    // H1: collection type declaration
    @Override
    public final boolean isCollectionType() {
        return true;
    }

    // H2: adapter name provider
    @Override
    public final String computeName() {
        return StringFog.decrypt("", "");
    }

    // H3: method map initializer
    @Override
    public final HashMap createMethodMap() {
        return new HashMap();
    }

    // H4: constructor
    public DefaultConfig(String adapterName) {
        super(adapterName);
    }

    // H5: class loader
    @Override
    public final Class loadClass(String className) {
        return null;
    }
}
