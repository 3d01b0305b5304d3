/*
 * Captures device and SDK identity once, at construction, into immutable public fields. Both
 * constructors read the OS release, device, model and manufacturer from android.os.Build and set a
 * fixed SDK version and code. The no-argument constructor fills the four identifiers with the
 * placeholder "default-empty", while the other takes them from the caller. The OS release string
 * is also encoded as an int through parseVersionCode.
 */
package com.my.target;

import android.os.Build;

public final class SystemInfo {

    public final String platform;

    public final String osVersion;

    public final int osVersionCode;

    public final String device;

    public final String model;

    public final String manufacturer;

    public final String sdkVersion;

    public final int sdkVersionCode;

    public final String appKey;

    public final String deviceId;

    public final String channel;

    public final String sessionId;

    /**
     * Creates new SystemInfo object with start data of system
     */
    public SystemInfo() {
        platform = "Android";
        osVersion = Build.VERSION.RELEASE;
        // Stored beside the raw string so versions can be compared as numbers.
        osVersionCode = parseVersionCode(osVersion);
        device = Build.DEVICE;
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        sdkVersion = "5.51.2";
        // Same scheme as parseVersionCode: 5 * 1000000 + 51 * 1000 + 2 = 5051002 for "5.51.2".
        sdkVersionCode = 5051002;
        appKey = "default-empty";
        deviceId = "default-empty";
        channel = "default-empty";
        sessionId = "default-empty";
    }

    /**
     * SystemInfo constructor with the given identifiers
     */
    public SystemInfo(String appKey, String deviceId, String channel, String sessionId) {
        platform = "Android";
        osVersion = Build.VERSION.RELEASE;
        osVersionCode = parseVersionCode(osVersion);
        device = Build.DEVICE;
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        sdkVersion = "5.51.2";
        sdkVersionCode = 5051002;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.channel = channel;
        this.sessionId = sessionId;
    }

    /**
     * Weights up to three dot-separated parts by 1000000, 1000 and 1, so "8.1.0" gives 8001000 and
     * "11" gives 11000000. A non-numeric part, a null input or an empty string makes parseInt or
     * split throw, and the result falls back to 0.
     */
    private int parseVersionCode(String verName) {
        int ver = 0;
        try {
            String[] parts = verName.split("\\.");
            int len = parts.length;

            // A string of only dots, such as ".", splits into an empty array.
            if (len == 0) {

                return 0;
            }

            int n1 = 0;
            int n2 = 0;
            int n3 = 0;

            // Four or more parts match no case, leave all three numbers at zero and yield 0.
            switch (len) {
                case 1:
                    n1 = Integer.parseInt(parts[0]);
                    break;
                case 2:
                    n1 = Integer.parseInt(parts[0]);
                    n2 = Integer.parseInt(parts[1]);
                    break;
                case 3:
                    n1 = Integer.parseInt(parts[0]);
                    n2 = Integer.parseInt(parts[1]);
                    n3 = Integer.parseInt(parts[2]);
                    break;
            }

            ver = n1 * 1000000 + n2 * 1000 + n3;
        } catch (Throwable th) {
            // an unparsable version falls back to 0
        }
        return ver;
    }
}
