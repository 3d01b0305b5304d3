package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

public final class BroadcastRegistry {
    public static final String TAG = StringFog.decrypt("", "");

    public final Context context;
    public boolean active = true;

    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters = new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>();
    public final HashMap<String, ArrayList<BroadcastReceiver>> actionReceivers = new HashMap<String, ArrayList<BroadcastReceiver>>();
    public final ArrayList<Object[]> pendingList = new ArrayList<Object[]>();

    public static final Object INSTANCE_LOCK = new Object();
    public static BroadcastRegistry instance;

    public BroadcastRegistry(Context context) {
        this.context = context;
        new MainThreadHandler(this, context.getMainLooper());
    }

    public static BroadcastRegistry getInstance(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new BroadcastRegistry(context.getApplicationContext());
            }
            return instance;
        }
    }

    public final void unregisterAll() {
        synchronized (receiverFilters) {
            HashMap<BroadcastReceiver, ArrayList<IntentFilter>> copy = new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>(receiverFilters);
            for (BroadcastReceiver receiver : copy.keySet()) {
                unregister(receiver);
            }
        }
    }

    public final synchronized void pause() {
        active = false;
        unregisterAll();
    }

    public final void unregister(BroadcastReceiver receiver) {
        synchronized (receiverFilters) {
            ArrayList<IntentFilter> filters = receiverFilters.remove(receiver);
            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    IntentFilter filter = filters.get(i);
                    for (int j = 0; j < filter.countActions(); j++) {
                        String action = filter.getAction(j);
                        ArrayList<BroadcastReceiver> receivers = actionReceivers.get(action);
                        if (receivers != null) {
                            // drop this receiver from the list for the action
                            for (int k = receivers.size() - 1; k >= 0; k--) {
                                if (receivers.get(k) == receiver) {
                                    receivers.remove(k);
                                }
                            }
                            if (receivers.size() <= 0) {
                                actionReceivers.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    public final synchronized void resume() {
        active = true;
    }
}
