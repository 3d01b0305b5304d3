package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceIdProvider {

    public static final String TAG = StringFog.decrypt("", "");
    public static final String KEY_PACKAGE_NAME    = StringFog.decrypt("",         "");
    public static final String KEY_INSTALLER_PACKAGE = StringFog.decrypt("",       "");
    public static final String KEY_VERSION_CODE    = StringFog.decrypt("",         "");
    public static final String KEY_VERSION_NAME    = StringFog.decrypt("",         "");
    public static final String KEY_APP_LABEL       = StringFog.decrypt("",         "");
    public static final String KEY_SPARE_1         = StringFog.decrypt("",         "");
    public static final String KEY_SPARE_2         = StringFog.decrypt("",         "");
    public static final String KEY_SPARE_3         = StringFog.decrypt("",         "");

    // Writes package name, installer, version and label of the host app into the payload.
    public static void putAppInfo(Context context, JSONObject payload) {
        String pkgName = context.getPackageName();

        try {
            payload.put(KEY_PACKAGE_NAME, pkgName);
        } catch (JSONException e) {
            Logger3.log(TAG, TAG,
                    StringFog.decrypt(
                            "",
                            ""),
                    e, null, false);
        }

        PackageManager pm = context.getPackageManager();

        try {
            payload.put(KEY_INSTALLER_PACKAGE, pm.getInstallerPackageName(pkgName));
        } catch (JSONException e) {
            Logger3.warn(TAG,
                    StringFog.decrypt(
                            "",
                            "") +
                            e.getLocalizedMessage());
        }

        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            payload.put(KEY_VERSION_CODE, Integer.toString(packageInfo.versionCode));
            payload.put(KEY_VERSION_NAME, packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger3.warn(TAG,
                    MessageFormatter.appendDecrypted(
                                    "",
                                    "", new StringBuilder(), pkgName)
                            .append(StringFog.decrypt(
                                    "",
                                    ""))
                            .append(e.getLocalizedMessage())
                            .toString());
        } catch (JSONException e) {
            Logger3.warn(TAG,
                    StringFog.decrypt(
                            "",
                            "") +
                            e.getLocalizedMessage());
        }

        try {
            ApplicationInfo app = pm.getApplicationInfo(pkgName, 0);
            CharSequence label = pm.getApplicationLabel(app);
            payload.put(KEY_APP_LABEL, label.toString());
        } catch (PackageManager.NameNotFoundException e) {
            Logger3.warn(TAG,
                    MessageFormatter.appendDecrypted(
                                    "",
                                    "", new StringBuilder(), pkgName)
                            .append(StringFog.decrypt(
                                    "",
                                    ""))
                            .append(e.getLocalizedMessage())
                            .toString());
        } catch (JSONException e) {
            Logger3.warn(TAG,
                    StringFog.decrypt(
                            "",
                            "") +
                            e.getLocalizedMessage());
        }
    }

    public static String getAppVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String name = context.getPackageName();
        try {
            PackageInfo info = pm.getPackageInfo(name, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger3.warn(TAG,
                    MessageFormatter.appendDecrypted(
                                    "",
                                    "", new StringBuilder(), name)
                            .append(StringFog.decrypt(
                                    "",
                                    ""))
                            .append(e.getLocalizedMessage())
                            .toString());
            return null;
        }
    }
}
