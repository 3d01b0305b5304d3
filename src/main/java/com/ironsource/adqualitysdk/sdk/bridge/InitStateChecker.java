package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InitStateChecker extends BaseTask {

    public final SdkConfig initializer;

    public InitStateChecker(SdkConfig initializer) {
        super();
        this.initializer = initializer;
    }

    @Override
    public final void checkState() {
        Reporter reporter;
        SdkConfig config = initializer;
        synchronized (config) {
            reporter = config.reporter;
        }
        boolean connected = reporter.network.isConnected();
        SdkConfig current = this.initializer;
        if  (!connected) {
            SdkCore sdk = current.callback.owner.sdk;
            SdkCore.notifyInitListeners(
                    sdk.initListeners,
                    ISAdQualityInitError.NO_NETWORK_CONNECTION,
                    StringFog.decrypt("", "")
            );
            return;
        }
        if (!current.isReady()) {
            SdkCore sdk = this.initializer.callback.owner.sdk;
            SdkCore.notifyInitListeners(
                    sdk.initListeners,
                    ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                    StringFog.decrypt("", "")
            );
        }
    }
}
