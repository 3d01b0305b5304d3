package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.TrafficStats;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ExceptionUtil;

public abstract class DeviceInfo3 {

    public static JSONObject sharedInfo;
    public static final String TAG;
    public static final String KEY_SPEED;
    public static final String KEY_RX_BYTES;
    public static final String KEY_AVAIL_MEM;
    public static final String KEY_THRESHOLD;
    public static final String KEY_LOW_MEMORY;
    public static final String KEY_TOTAL_MEM;
    public static final String KEY_WIDTH;
    public static final String KEY_HEIGHT;
    public static final String KEY_ITEM_01;
    public static final String KEY_ITEM_02;
    public static final String KEY_ITEM_03;
    public static final String KEY_ITEM_04;
    public static final String KEY_ITEM_05;
    public static final String KEY_ITEM_06;
    public static final String KEY_ITEM_07;
    public static final String KEY_ITEM_08;
    public static final String KEY_ITEM_09;
    public static final String KEY_ITEM_10;
    public static final String KEY_ITEM_11;
    public static final String KEY_ITEM_12;
    public static final String KEY_ITEM_13;
    public static final String KEY_ITEM_14;
    public static final String KEY_ITEM_15;
    public static final String KEY_ITEM_16;
    public static JSONObject screenInfo;
    private static long lastRxBytes = -1;
    private static long lastRxTime;

    static {
        TAG = StringFog.decrypt("", "");
        KEY_SPEED = StringFog.decrypt("", "");
        KEY_RX_BYTES = StringFog.decrypt("", "");
        KEY_AVAIL_MEM = StringFog.decrypt("", "");
        KEY_THRESHOLD = StringFog.decrypt("", "");
        KEY_LOW_MEMORY = StringFog.decrypt("", "");
        KEY_TOTAL_MEM = StringFog.decrypt("", "");
        KEY_WIDTH = StringFog.decrypt("", "");
        KEY_HEIGHT = StringFog.decrypt("", "");
        KEY_ITEM_01 = StringFog.decrypt("", "");
        KEY_ITEM_02 = StringFog.decrypt("", "");
        KEY_ITEM_03 = StringFog.decrypt("", "");
        KEY_ITEM_04 = StringFog.decrypt("", "");
        KEY_ITEM_05 = StringFog.decrypt("", "");
        KEY_ITEM_06 = StringFog.decrypt("", "");
        KEY_ITEM_07 = StringFog.decrypt("", "");
        KEY_ITEM_08 = StringFog.decrypt("", "");
        KEY_ITEM_09 = StringFog.decrypt("", "");
        KEY_ITEM_10 = StringFog.decrypt("", "");
        KEY_ITEM_11 = StringFog.decrypt("", "");
        KEY_ITEM_12 = StringFog.decrypt("", "");
        KEY_ITEM_13 = StringFog.decrypt("", "");
        KEY_ITEM_14 = StringFog.decrypt("", "");
        KEY_ITEM_15 = StringFog.decrypt("", "");
        KEY_ITEM_16 = StringFog.decrypt("", "");
        screenInfo = null;
    }

    public static void recordNetworkSpeed(JSONObject ji) {
        try {
            long rxBytes = TrafficStats.getTotalRxBytes();
            long t2 = System.currentTimeMillis();
            long t1;
            long t3;
            synchronized (DeviceInfo3.class) {
                t1 = lastRxTime;
                t3 = lastRxBytes;
                lastRxTime = t2;
                lastRxBytes = rxBytes;
            }

            if (rxBytes != -1) {
                if (t3 != -1 && t2 > t1 && rxBytes >= t3) {
                    long rttInMs = t2 - t1;
                    long rxResDiff = rxBytes - t3;
                    int conSpeed = ExceptionUtil.ratePerSecond(1000.0f, rttInMs, rxResDiff);

                    ji.put(KEY_SPEED, conSpeed);
                }
                ji.put(KEY_RX_BYTES, rxBytes);
            }
        } catch (Throwable e) {
            Logger.logException(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    public static synchronized void updateScreenSize(Context context) {
        if (context == null) {
            return;
        }
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringFog.decrypt("", ""));
            if (wm != null && Build.VERSION.SDK_INT >= 30) {
                try {
                    Rect rect = wm.getCurrentWindowMetrics().getBounds();
                    if (rect != null) {
                        storeScreenSize(rect.height(), rect.width());
                        return;
                    }
                } catch (Throwable e) {
                    Logger.logException(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
                }
            }
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    storeScreenSize(displayMetrics.heightPixels, displayMetrics.widthPixels);
                }
            }
        } catch (Throwable e) {
            Logger.logException(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    public static synchronized void updateScreenSize(Activity activity) {
        if (activity == null) {
            return;
        }

        updateScreenSize(activity.getApplicationContext());
    }

    public static synchronized JSONObject getScreenInfo() {
        if (null == screenInfo) {
            screenInfo = new JSONObject();
            try {
                screenInfo.put(KEY_WIDTH, -1);
                screenInfo.put(KEY_HEIGHT, -1);
            } catch (JSONException e) {
            }
        }

        return screenInfo;
    }

    public static void storeScreenSize(int height, int width) {
        if ((height > 0) && (width > 0)) {
            try {
                JSONObject si = getScreenInfo();
                si.put(KEY_WIDTH, width);
                si.put(KEY_HEIGHT, height);
            } catch (Throwable e) {
                Logger.logException(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
            }
        }
    }

    public static void putMemoryInfo(Context context, JSONObject ji) {
        try {
            ActivityManager ac = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
            ActivityManager.MemoryInfo m = new ActivityManager.MemoryInfo();
            ac.getMemoryInfo(m);

            // values are stored in megabytes
            ji.put(KEY_AVAIL_MEM, m.availMem / 1048576L);
            ji.put(KEY_THRESHOLD, m.threshold / 1048576L);
            if (m.lowMemory) {
                ji.put(KEY_LOW_MEMORY, m.lowMemory);
            }
            ji.put(KEY_TOTAL_MEM, m.totalMem / 1048576L);
        } catch (Throwable e) {
            Logger.logMessage(TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }

    public static void mergeSharedInfo(JSONObject jsonObject) {
        JSONObject info;
        synchronized (DeviceInfo3.class) {
            info = sharedInfo;
        }
        JsonUtils.mergeJson(jsonObject, JsonUtils.copyJson(info, false), false);
    }
}
