package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewScanner implements ViewAttachListener {
    public final ViewOverlayManager listener;

    public ViewScanner(ViewOverlayManager viewAttachedListener) {
        this.listener = viewAttachedListener;
    }

    @Override
    public final void onViewAttached(View view) {
        AdQualitySdk aqsdk = AdQualitySdk.getInstance();
        boolean shutdown;
        synchronized (aqsdk) {
            shutdown = aqsdk.shutdown;
        }
        if (!shutdown) {
            if (view instanceof ViewGroup) {
                ViewGroup parentWindow = (ViewGroup) view;
                if (parentWindow.getContext() instanceof Activity) {
                    Activity context = (Activity) parentWindow.getContext();
                    ViewGroup content = (ViewGroup) context.findViewById(android.R.id.content);
                    if (content != null) {
                        // Walk up from the content view until the attached view or the top is reached
                        ViewGroup child = content;
                        while (true) {
                            ViewParent parent = content.getParent();
                            if (parent == parentWindow) {
                                if (child != content) {
                                    parentWindow = child;
                                    break;
                                }
                            } else if (parent instanceof ViewGroup) {
                                child = content;
                                content = (ViewGroup) parent;
                                continue;
                            }
                            parentWindow = content;
                            break;
                        }
                    }
                }
                ViewOverlayManager.addOverlay(listener, parentWindow, new OverlayTask(listener, parentWindow));
            }
        } else {
            listener.clearOverlays();
        }
    }

    @Override
    public final void onViewDetached(View view) {
    }
}
