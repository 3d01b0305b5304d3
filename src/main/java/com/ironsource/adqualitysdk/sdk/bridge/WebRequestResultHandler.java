package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.request.WebRequestEvent;

import java.util.ArrayList;

public final class WebRequestResultHandler
        implements ArgHandler
{
    public final Bridge bridge;

    public WebRequestResultHandler(Bridge bridge1) {
        bridge = bridge1;
    }

    @Override
    public final Object invoke(ArrayList arraylist, CallContext callcontext) {
        String s = (String)arraylist.get(0);
        switch (s.hashCode()) {
            default:
                return null;
            case 183181625:
                if (s.equals(StringFog.decrypt("", ""))) {
                    return WebRequestEvent.COMPLETE;
                } else {
                    return null;
                }
            case 2066319421:
                if (!s.equals(StringFog.decrypt("", ""))) {
                    return null;
                }
                break;
        }
        return WebRequestEvent.FAILED;
    }
}
