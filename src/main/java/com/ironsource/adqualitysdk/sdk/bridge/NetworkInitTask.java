package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Strings;

public final class NetworkInitTask extends BaseTask {
    public final AdQualityManager sdkClient;
    public final AdLoadManager networkEntry;
    public final String networkKey;
    public final String version;

    public NetworkInitTask(AdQualityManager sdkClient, AdLoadManager networkEntry, String networkKey, String version) {
        super();
        this.sdkClient = sdkClient;
        this.networkEntry = networkEntry;
        this.networkKey = networkKey;
        this.version = version;
    }

    @Override
    public final void onError(Throwable th) {
        StateRegistry stateRegistry = this.sdkClient.stateRegistry;
        if (stateRegistry != null) {
            TaskExecutor.execute(new FailureEvent(stateRegistry, this.networkKey, FailureStatus.FAILED));
        }
        ErrorLogger3.logException(
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "") + this.networkKey,
            th,
            true,
            true,
            true
        );
    }

    @Override
    public final void run() throws JSONException {
        JSONObject optJSONObject = AdQualityManager.buildEntry(this.sdkClient, this.networkEntry);
        optJSONObject.put(StringFog.decrypt("", ""), true);
        AdQualityManager.getResultsMap(this.sdkClient).put(this.networkEntry.jsonConfig.adUnitId, optJSONObject);
        String selectedValue = this.networkEntry.settings.getSelectedValue();
        StateRegistry stateRegistry = this.sdkClient.stateRegistry;

        if (StringFog.decrypt("", "").equals(selectedValue)) {
            Logger.log(StringFog.decrypt("", ""), this.networkEntry.jsonConfig.network + StringFog.decrypt("", ""));
            if (stateRegistry != null) {
                TaskExecutor.execute(new ReportTask2(stateRegistry, this.networkKey, Priority.HIGH));
            }
        } else if (this.sdkClient.isNetworkAllowed(this.networkKey)) {
            Logger.log(StringFog.decrypt("", ""), this.networkEntry.jsonConfig.network + StringFog.decrypt("", ""));
            if (stateRegistry != null) {
                TaskExecutor.execute(new ReportTask2(stateRegistry, this.networkKey, Priority.HIGH));
            }
            optJSONObject.put(StringFog.decrypt("", ""), true);
        } else {
            SdkHolderImpl holder = (SdkHolderImpl) SdkHolder.get();
            JSONObject holderConfig;
            synchronized (holder) {
                holderConfig = holder.config;
            }
            if (!holderConfig.optBoolean(holder.secureFlagKey)) {
                AdLoadManager entry = this.networkEntry;
                if (!AdQualityManager.SKIP_VERSION_CHECK.equals(selectedValue)
                        && (TextUtils.isEmpty(selectedValue)
                        || VersionUtils.compare(selectedValue, entry.jsonConfig.minVersion) < 0
                        || VersionUtils.compare(selectedValue, entry.jsonConfig.maxVersion) > 0)) {
                    optJSONObject.put(StringFog.decrypt("", ""), false);
                    if (stateRegistry != null) {
                        TaskExecutor.execute(new FailureEvent(stateRegistry, this.networkKey, FailureStatus.NOT_SUPPORTED));
                    }
                    ErrorLogger3.logException(
                            StringFog.decrypt("", ""),
                            MessageFormatter.format(
                                    "6yBVD8bXgVGyLFIP282FAaQ7UkrMmJcI6z1OSojbmh+lLEVbx8o=\n",
                                    "y0kmL6i49XE=\n",
                                    FormatHelper.append("vAqg5Saae3HvMIvAJg==\n", "nFnkrgbsHgM=\n", new StringBuilder().append(this.version), selectedValue)
                            ),
                            null,
                            true,
                            true,
                            false
                    );
                    if (this.networkEntry.isEnabled()) {
                        ISAdQualityInitListener listener = this.sdkClient.getInitListener();
                        ISAdQualityInitError error = ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET;
                        StringBuilder builder = new StringBuilder();
                        Strings.appendDecoded(this.networkEntry.jsonConfig.network, "", builder, "");
                        String message = MessageFormatter.format("GlzRkamf2rdDUNaRtIXe51VH1tSj0MzuGkHK1OeTwflUUMHFqII=\n", "OjWiscfwrpc=\n", builder.append(this.networkEntry.settings.getSelectedValue()));
                        listener.adQualitySdkInitFailed(error, message);
                    }
                    optJSONObject.remove(StringFog.decrypt("", ""));
                    return;
                }
            }
            TaskExecutor.submit(new NetworkInitCallback(this));
            AdQualityManager.getPending(this.sdkClient).add(this.networkEntry);
        }
        optJSONObject.remove(StringFog.decrypt("", ""));
    }
}
