package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConfigHolder {
    public int status = 0x0;
    public List adUnits = Collections.emptyList();
    public List placements = Collections.emptyList();
    public Map extras = Collections.emptyMap();
    public List errors = Collections.emptyList();
    public List warnings = Collections.emptyList();

    public ConfigHolder() {
    }
}
