/*
 * Reacts to telemetry config changes by rebuilding the telemetry writer from the current
 * TelemetryConfig and handing that config to the config holder; other config types are ignored.
 */
package com.inmobi.media;

import com.inmobi.media.core.config.models.Config;
import com.inmobi.media.core.config.models.TelemetryConfig;

import unnamed.ListUtils;

public final class TelemetryConfigListener implements ConfigListener {
    @Override
    public final void onConfigChanged(Config config) {
        if (!(config instanceof TelemetryConfig)) {
            return;
        }
        TelemetryManager telemetryManager = TelemetryManager.INSTANCE;
        // The settings come from the instance held by ServiceLocator, not from the config
        // argument.
        TelemetryConfig telemetryConfig = (TelemetryConfig) ServiceLocator.get(TelemetryConfig.class);
        TelemetrySettings telemetrySettings = new TelemetrySettings(telemetryConfig.getEnabled(), telemetryConfig.getAssetConfig().isImageEnabled(), telemetryConfig.getAssetConfig().isGifEnabled(), telemetryConfig.getAssetConfig().isVideoEnabled(), telemetryConfig.isGeneralEventsDisabled(), telemetryConfig.getPriorityEventsList(), telemetryConfig.getSamplingFactor());
        // The new writer replaces the old one and is given a mutable list built from the events
        // collected so far.
        TelemetryManager.telemetryWriter = new TelemetryWriter(telemetrySettings, ListUtils.toMutableList(TelemetryManager.events));
        TelemetryConfigHolder configHolder = TelemetryManager.configHolder;
        if (configHolder != null) {
            TelemetryConfig telemetryConfig2 = (TelemetryConfig) ServiceLocator.get(TelemetryConfig.class);
            configHolder.config = telemetryConfig2;
        }
    }
}
