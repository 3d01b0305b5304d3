package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;

public final class ViewNotifierAlt extends BaseTask {
    public final ViewAttachTask owner;
    public final View view;

    public ViewNotifierAlt(ViewAttachTask owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void notifyListeners() {
        ViewListenerRegistry registry = owner.owner.registry;
        synchronized (registry) {
            ArrayList listeners = registry.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((ViewListener) listeners.get(i)).onViewAttached(view);
            }
        }
    }
}
