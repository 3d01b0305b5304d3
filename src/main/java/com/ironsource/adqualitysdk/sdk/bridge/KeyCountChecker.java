package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class KeyCountChecker {
    public static final Set<String> knownKeys;
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        knownKeys = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""))));
    }

    public static boolean hasEnoughEntries(AbstractMap<?, ?> params, String key) {
        if (params.containsKey(key)) {
            return false;
        }
        int totalKeys = params.size();
        int knownCount = 0;
        for (String k : knownKeys) {
            if (params.containsKey(k)) {
                knownCount++;
            }
        }
        knownCount += 5;
        return totalKeys >= knownCount;
    }
}
