package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;

public final class WebViewAppCreator implements ArgHandler {
    public final PlacementOwner host;
    public WebViewAppCreator(PlacementOwner tracker) { this.host = tracker; }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        return new LoggingWebViewApp(host, (WebViewApp)args.get(0), context);
    }
}
