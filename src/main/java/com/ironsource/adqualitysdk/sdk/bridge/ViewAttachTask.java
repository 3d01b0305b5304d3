package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAttachTask extends BaseTask {
    public final RegistryHandler owner;
    public final ArrayList currentViews;

    public ViewAttachTask(RegistryHandler owner, ArrayList currentViews) {
        this.owner = owner;
        this.currentViews = currentViews;
    }

    @Override
    public final void run() {
        ArrayList removedViews = ViewTreeUtils.removeCollectedViews(this.owner.registry.listeners, this.currentViews);
        Iterator it = this.currentViews.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            Iterator trackedIt = this.owner.registry.listeners.iterator();
            boolean alreadyTracked = false;
            while (true) {
                if (!trackedIt.hasNext()) {
                    break;
                } else if (((WeakReference) trackedIt.next()).get() == view) {
                    alreadyTracked = true;
                    break;
                }
            }
            if (!alreadyTracked) {
                this.owner.registry.listeners.add(new WeakReference(view));
                ThreadRunner.execute(new ViewNotifierAlt(this, view));
            }
        }
        Iterator removedIt = removedViews.iterator();
        while (removedIt.hasNext()) {
            View removedView = (View) removedIt.next();
            ThreadRunner.execute(new ViewNotifier(this, removedView));
        }
    }
}
