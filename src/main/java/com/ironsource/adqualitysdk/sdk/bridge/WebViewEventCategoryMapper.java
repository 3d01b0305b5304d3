package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.webview.WebViewEventCategory;

import java.util.ArrayList;

public final class WebViewEventCategoryMapper implements PlacementProvider {

    public final PlacementOwner api;

    public WebViewEventCategoryMapper(PlacementOwner api) {
        this.api = api;
    }

    @Override
    public final Object invoke(ArrayList arguments, CommandCallback callback) {
        WebViewEventCategory eventType = null;
        PlacementOwner api = this.api;
        String category = (String) arguments.get(0);
        api.getClass();
        // Selects by hash first, then confirms with the decoded name.
        switch (category.hashCode()) {
            case -1810696374: {
                if (category.equals(StringFog.decrypt("", ""))) {
                    eventType = WebViewEventCategory.LIFECYCLE;
                }
                break;
            }
            case -1166291365: {
                if (category.equals(StringFog.decrypt("", ""))) {
                    eventType = WebViewEventCategory.STORAGE;
                }
                break;
            }
            case -276710660: {
                if (category.equals(StringFog.decrypt("", ""))) {
                    eventType = WebViewEventCategory.VIDEOPLAYER;
                }
                break;
            }
            case -54373961: {
                if (category.equals(StringFog.decrypt("", ""))) {
                    eventType = WebViewEventCategory.CONNECTIVITY;
                }
                break;
            }
            case 63879010: {
                if (category.equals(StringFog.decrypt("", ""))) {
                    eventType = WebViewEventCategory.CACHE;
                }
                break;
            }
            case 1167718561: {
                if (category.equals(StringFog.decrypt("", ""))) {
                    eventType = WebViewEventCategory.BROADCAST;
                }
                break;
            }
            case 1813675631: {
                if (category.equals(StringFog.decrypt("", ""))) {
                    eventType = WebViewEventCategory.REQUEST;
                }
                break;
            }
            case 1815350732: {
                if (category.equals(StringFog.decrypt("", ""))) {
                    eventType = WebViewEventCategory.RESOLVE;
                }
                break;
            }
            case 1926303783: {
                if (category.equals(StringFog.decrypt("", ""))) {
                    eventType = WebViewEventCategory.ADUNIT;
                }
                break;
            }
            default:
                break;
        }
        return eventType;
    }
}
