package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class CallbackRegistry {
    public static CallbackRegistry instance;
    public final ArrayList listeners = new ArrayList();
    public final ArrayList pendingListeners = new ArrayList();
    public final RegistryHandler handler = new RegistryHandler(this);

    static {
        // The decoded value is not kept.
        StringFog.decrypt("", "");
    }

    public CallbackRegistry() {
    }

    public final synchronized void removeListener(ChartboostListener listener) {
        pendingListeners.remove(listener);
        if (pendingListeners.size() == 0) {
            ThreadRunner.execute(new RemoveHandlerTask(TaskScheduler.getInstance(), this.handler));
        }
    }

    public final void addListener(final ChartboostListener listener) {
        synchronized (this) {
            pendingListeners.add(listener);
        }
        ThreadRunner.execute(new AddHandlerTask(TaskScheduler.getInstance(), handler));

        ThreadRunner.execute(new ViewVisibilityTask(this, listener));
    }

    public static synchronized CallbackRegistry getInstance() {
        if (instance == null) {
            instance = new CallbackRegistry();
        }
        return instance;
    }
}
