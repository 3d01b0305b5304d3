/*
 * Returns the version text reported by MobileAds.getVersionString(), or the literal text null when
 * that call throws anything.
 */
package com.yandex.mobile.ads.mediation.base;

import com.google.android.gms.ads.MobileAds;

import hc.f_2;
import hc.k_2;

import org.jetbrains.annotations.NotNull;

public final class AdMobVersionProvider {

    private static final String DEFAULT_VALUE = "null";

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String getVersion() {
        try {
            String versionString = MobileAds.getVersionString();
            k_2.e(versionString, "{\n            MobileAds.\u2026VersionString()\n        }");
            return versionString;
        } catch (Throwable e) {
            return "null";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }
    }
}
