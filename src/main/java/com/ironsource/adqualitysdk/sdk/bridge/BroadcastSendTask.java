package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class BroadcastSendTask extends BaseTask {
    public final ArrayList receivers;
    public final JSONObject payload;

    public BroadcastSendTask(ArrayList receivers, JSONObject payload) {
        this.receivers = receivers;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Iterator it = this.receivers.iterator();
        while (it.hasNext()) {
            ReportingListener reportingListener = (ReportingListener) it.next();
            JSONObject json = this.payload;
            Context context = reportingListener.owner.session.context;
            String action = BroadcastConstants.REPORT_ACTION;
            Intent intent = new Intent(action).putExtra(BroadcastConstants.REPORT_EXTRA, json.toString());
            BroadcastRegistry registry = BroadcastRegistry.getInstance(context);
            if (registry.active) {
                synchronized (registry.receiverFilters) {
                    intent.getAction();
                    String resolvedType = intent.resolveTypeIfNeeded(registry.context.getContentResolver());
                    intent.getData();
                    String scheme = intent.getScheme();
                    intent.getCategories();
                    boolean debug = (intent.getFlags() & 8) != 0;
                    if (debug) {
                        Log.v(BroadcastRegistry.TAG, StringFog.decrypt("", "") + resolvedType + StringFog.decrypt("", "") + scheme + StringFog.decrypt("", "") + intent);
                    }
                    ArrayList entries = (ArrayList) registry.actionReceivers.get(intent.getAction());
                    if (entries != null) {
                        if (debug) {
                            Log.v(BroadcastRegistry.TAG, StringFog.decrypt("", "") + entries);
                        }
                        if (entries.size() > 0) {
                            if (entries.get(0) != null) {
                                throw new ClassCastException();
                            }
                            if (debug) {
                                StringFog.decrypt("", "");
                                throw null;
                            }
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
