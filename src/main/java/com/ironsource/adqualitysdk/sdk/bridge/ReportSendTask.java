package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class ReportSendTask implements Task {

    @Override
    public final void run() {
        reporter.manager.lastUpdate = AppState.instance().getTimestamp();
        DebugLog.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        AdQualityManager sdk = reporter.manager;
        ArrayList<AdLoadManager> candidates = new ArrayList<>();
        ArrayList<Object> pending;
        if (sdk.pending != null) {
            pending = new ArrayList<>(sdk.pending);
        } else {
            pending = new ArrayList<>();
        }
        int size = pending.size();
        int k = 0;
        while (k < size) {
            Object a = pending.get(k);
            k++;
            AdLoadManager ad = (AdLoadManager) a;
            if (sdk.isAllowed(ad.jsonConfig.key)) {
                candidates.add(ad);
            }
        }
        int count = candidates.size();
        int i = 0;
        while (i < count) {
            AdLoadManager ad = candidates.get(i);
            i++;
            String str = AdQualityManager.TAG;
            DebugLog.logMessage(str, str, LogFormatter.format("Jg8NlXayNZBpHg==\n", "Bmxi+xjXVuQ=\n",
                    new StringBuilder().append(StringFog.decrypt("", ""))
                    .append(ad.jsonConfig.type)), true);
            String key = ad.jsonConfig.key;
            HashMap map;
            synchronized (sdk) {
                map = sdk.jsonMap;
            }
            sdk.updateAd(key, (JSONObject) map.get(key));
            ThreadRunner.execute(new ReportRunnable(ad));
            ((ArrayList) sdk.getAds()).remove(ad);
        }
    }

    public ReportSendTask(ReportSession reporter)
    {
        this.reporter = reporter;
    }

    public final ReportSession reporter;
}
