package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;

public final class CurrentAppHandler
        implements ArgHandler
{
    public final Bridge bridge;

    public CurrentAppHandler(Bridge bridge1) {
        bridge = bridge1;
    }

    @Override
    public final Object invoke(ArrayList arraylist, CallContext callcontext) {
        return WebViewApp.getCurrentApp();
    }
}
