package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkInitCallback extends BaseTask {
    public final NetworkInitTask parent;

    public NetworkInitCallback(NetworkInitTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onError(Throwable th) {
        try {
            ((JSONObject) AdQualityManager.getResultsMap(this.parent.sdkClient).get(this.parent.networkEntry.jsonConfig.adUnitId)).put(StringFog.decrypt("", ""), false);
        } catch (JSONException e) {
            String log_tag = StringFog.decrypt("", "");
            Logger.logFailure(log_tag, log_tag, StringFog.decrypt("", ""), e, null, false);
        }
        StateRegistry stateRegistry = this.parent.sdkClient.stateRegistry;
        if (stateRegistry != null) {
            TaskExecutor.execute(new FailureEvent(stateRegistry, this.parent.networkKey, FailureStatus.ERROR));
        }
        ErrorLogger3.logException(
                StringFog.decrypt("", ""),
                MessageFormatter.format("UasSQwrG1tYeug==\n", "cch9LWSjtaI=\n",
                        new StringBuilder().append(StringFog.decrypt("", ""))
                        .append(this.parent.networkEntry.jsonConfig.network)),
                th,
                true,
                true,
                true
        );
        Logger.warn(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.parent.networkEntry.jsonConfig.network + StringFog.decrypt("", ""));
    }

    @Override
    public final void run() {
        AdLoadManager entry = this.parent.networkEntry;
        AdUnitConfig unitConfig = entry.jsonConfig;
        if (unitConfig.extra == null) {
            unitConfig.extra = new NetworkSettings(unitConfig.json.optJSONObject(AdUnitConfig.ID_KEY));
        }
        NetworkSettings v = unitConfig.extra;

        if (v != null) {
            synchronized (entry) {
                entry.networkSettings = v;
            }
            if (entry.settings.isReady()) {
                NetworkRegistry.current = v;
            }
        }

        entry.jsonConfig.getSettings().put(StringFog.decrypt("", ""), entry.settings);

        for (String str : (Set<String>) entry.jsonConfig.getItems().keySet()) {
            AdUnitConfig2 itemConfig = (AdUnitConfig2) entry.jsonConfig.getItems().get(str);
            if (!itemConfig.enabled) {
                AdConfig adConfig = entry.createAdEntry(itemConfig);
                EventController controller = new EventController(entry, entry.eventSink, entry.settings, adConfig, entry.jsonConfig.getSettings());
                entry.pendingAds.add(controller);
            }
        }

        entry.reloadAll();

        ArrayList pendingAds = entry.getPendingAds();
        for (int i = 0; i < pendingAds.size(); i++) {
            ((EventController) pendingAds.get(i)).processPendingEvents();
        }

        StateRegistry stateRegistry = this.parent.sdkClient.stateRegistry;
        if (stateRegistry != null) {
            TaskExecutor.execute(new ReportTask2(stateRegistry, this.parent.networkKey, Priority.NORMAL));
        }

        Logger.log(
            StringFog.decrypt("", ""),
            this.parent.networkEntry.jsonConfig.network + StringFog.decrypt("", "")
        );
    }
}
