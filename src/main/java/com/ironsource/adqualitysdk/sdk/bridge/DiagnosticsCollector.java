package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.IllegalStateHandler;
import unnamed.Strings;

public final class DiagnosticsCollector {
    public final CryptoEngine reporter;
    public final CryptoUtils store;
    public final ByteCache sessionStore;
    public final ProbeKey config;
    public volatile CryptoConfig cachedResult = new CryptoConfig(new ConfigHolder());
    public final ResponseCache tokenCache = new ResponseCache();
    public Context appContext;
    public CheckRunner checkRunner;

    public DiagnosticsCollector(ProbeKey probeKey) {
        this.store = new CryptoUtils();
        this.sessionStore = new ByteCache();
        this.config = probeKey;
        this.reporter = new CryptoEngine(this.store, this.sessionStore, probeKey);
    }

    public final CryptoConfig collect() {
        CheckRunner runner = this.checkRunner;
        if (runner != null) {
            ArrayList messages = new ArrayList();
            ArrayList codes = new ArrayList();

            StateSnapshot snapshot;
            try {
                snapshot = DeviceIntegrityChecker.collectIntegrityFlags(runner.context);
            } catch (Exception e) {
                messages.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList fallbackCodes = new ArrayList();
                fallbackCodes.add(Integer.valueOf(7));
                snapshot = new StateSnapshot(true, true, fallbackCodes);
            }

            codes.addAll(snapshot.items);

            ToggleState toggles;
            try {
                toggles = ToggleStateCollector.collectToggleState(runner.context);
            } catch (Exception e) {
                messages.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList fallbackCodes = new ArrayList();
                fallbackCodes.add(Integer.valueOf(21));
                toggles = new ToggleState(true, true, true, true, fallbackCodes);
            }

            codes.addAll(toggles.entries);
            HashMap extras = new HashMap();
            ArrayList adUnits = new ArrayList();
            ArrayList placements = new ArrayList();
            ArrayList sessions = new ArrayList();
            Iterator iterator = runner.sources.iterator();

            while (iterator.hasNext()) {
                NetworkInfoSource source = (NetworkInfoSource) iterator.next();

                try {
                    SessionInfo info = source.collect();
                    sessions.add(new NamedSession(source.getName(), info));
                    codes.addAll(info.items);
                    if (!info.enabled && info.label != null) {
                        messages.add(source.getName() + StringFog.decrypt("", "") + info.label);
                    }

                    if (info.name != null) {
                        extras.put(source.getName(), info.name);
                    }

                    source.getName();

                    // Codes 30-33 and 40-44 are only collected; 60-64 go to the ad units, 50-56 to the placements.
                    for (Integer code : (List<Integer>) info.items) {
                        int value = code;
                        if (value != 30 && value != 31 && value != 33 && value != 32 && value != 40 && value != 42 && value != 44 && value != 41) {
                            if (value != 63 && value != 64 && value != 61 && value != 62 && value != 60) {
                                if (value >= 50 && value <= 56) {
                                    placements.add(code);
                                }
                            } else {
                                adUnits.add(code);
                            }
                        }
                    }
                } catch (Exception e) {
                    messages.add(source.getName() + StringFog.decrypt("", "") + e.getMessage());
                    sessions.add(new NamedSession(source.getName(), new SessionInfo(false, Collections.EMPTY_LIST, null, null)));
                }
            }

            // One point per unset snapshot flag, two when every toggle is off, plus each enabled session's weight.
            int score = snapshot.enabled ? 0 : 1;
            if (!snapshot.verified) {
                score++;
            }

            if (!toggles.primaryFlag && !toggles.secondaryFlag && !toggles.tertiaryFlag && !toggles.quaternaryFlag) {
                score += 2;
            }

            for (int i = 0; i < sessions.size(); i++) {
                NamedSession session = (NamedSession) sessions.get(i);
                if (session.session.enabled) {
                    Integer weight = (Integer) CheckRunner.WEIGHTS.get(session.name);
                    score += weight != null ? weight.intValue() : 1;
                }
            }

            ConfigHolder holder = new ConfigHolder();
            holder.status = score;
            holder.adUnits = adUnits;
            holder.placements = placements;
            holder.extras = extras;
            holder.errors = codes;
            holder.warnings = messages;
            return this.cachedResult = new CryptoConfig(holder);
        } else {
            IllegalStateHandler.log(StringFog.decrypt("",
                    ""));
            return null;
        }
    }

    public final void init(Context context) {
        this.appContext = context.getApplicationContext();
        this.checkRunner = new CheckRunner(this.appContext,
                Arrays.asList(new NetworkInfoSource[]{new NetworkInfoCollector(this.appContext), new DeviceInfoProvider(this.appContext), new ContextCollector(this.appContext), new SensorCollector(this.appContext)}));
        this.collect();
    }

    public final byte[] decryptWithToken(byte[] data, String token) {
        ResponseCache cache = this.tokenCache;
        EncryptedPayload payload = (EncryptedPayload) cache.entries.remove(token);
        if (payload == null || System.currentTimeMillis() - payload.timestamp > cache.ttl) {
            payload = null;
        }

        if (payload != null) {
            return PayloadDecoder.decryptPayload(data, payload, this.store);
        } else {
            IllegalStateHandler.log(Strings.decrypt("", "", token));
            return null;
        }
    }
}
