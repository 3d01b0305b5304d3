package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StateUpdateTask implements Task3 {

    public final EventFilter state;

    public StateUpdateTask(EventFilter state) {
        this.state = state;
    }

    @Override
    public final void run() {
        ConfigStore config = ((SdkConfig) BaseConfig.getInstance()).configStore;
        long servertime = 0;
        synchronized (config) {
            servertime = config.json.optLong(ConfigStore.KEY_SESSION_TIME, 0);
        }
        if (servertime == 0) {
            state.enabled = false;
            servertime = config.getSessionTime();
            ErrorLogger3.logError(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    null, false);

        } else {
            state.enabled = true;
        }
        state.cacheTime = config.getCacheTime();
        state.sessionTime = config.getSessionTime();

        state.cacheOffset = servertime - state.cacheTime;
        state.sessionOffset = servertime - state.sessionTime;
    }
}
