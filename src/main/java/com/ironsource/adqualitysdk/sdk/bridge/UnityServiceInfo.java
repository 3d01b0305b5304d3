package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.UnityServices;

public final class UnityServiceInfo extends AdSourceDescriptor {

    @Override
    public final Class getType() {
        return UnityServices.class;
    }

    @Override
    public final String getKey() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getTag() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterFactory createAdapter() {
        return new PlacementOwner(StringFog.decrypt("", ""));
    }
}
