package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ViewVisibilityTask extends BaseTask {
    public final CallbackRegistry views;
    public final ChartboostListener listener;

    public ViewVisibilityTask(CallbackRegistry views, ChartboostListener listener) {
        this.views = views;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Iterator it = this.views.listeners.iterator();
        while (it.hasNext()) {
            View view = (View) ((WeakReference) it.next()).get();
            if (view != null) {
                ThreadRunner.execute(new VisibilityNotifier(this, view));
            }
        }
    }
}
