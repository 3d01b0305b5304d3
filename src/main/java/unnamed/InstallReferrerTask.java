/*
 * Reads the install referrer through the shared client and converts it to install info. When that
 * info carries any data, the info is kept on the provider and written to shared preferences. Only
 * mode 0 does this work; other modes just end the client connection. Errors while reading or
 * converting are logged, and failures while writing preferences are dropped.
 */
package unnamed;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import io.bidmachine.InstallInfoProvider;

public final class InstallReferrerTask implements Task {
    public final ReferrerHolder referrerHolder;
    public final int mode;

    public InstallReferrerTask(ReferrerHolder referrerHolder, int mode) {
        this.referrerHolder = referrerHolder;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The client, the info provider and the context come from shared state on the holder and
        // are cast to their expected types. getInstallReferrer needs a connection the client has
        // already started.
        ReferrerState state = referrerHolder.state;
        InstallReferrerClient client = (InstallReferrerClient) state.client;
        InstallInfoProvider provider = (InstallInfoProvider) state.infoProvider;

        if (this.mode == 0) {
            try {
                ReferrerDetails details = client.getInstallReferrer();
                // This is a null check: null details throw and are caught below, where they are
                // logged.
                details.getClass();

                InstallInfo info = provider.toInstallInfo(details);

                // Only install info with at least one field set is stored.
                String referrer = info.referrer;
                String source = info.source;
                // Strings count when they are non-null, and timestamps only when they are non-null
                // and non-zero. For example, info with a null referrer and source, all times 0 and
                // a null extra ends the connection and returns.
                if (referrer != null || source != null) {
                } else {
                    Long clickTime = info.clickTime;
                    if (clickTime != null && clickTime.longValue() != 0L) {
                    } else {
                        Long installTime = info.installTime;
                        if (installTime != null && installTime.longValue() != 0L) {
                        } else {
                            Long referrerClickTime = info.referrerClickTime;
                            if (referrerClickTime != null && referrerClickTime.longValue() != 0L) {
                            } else {
                                Long appInstallTime = info.appInstallTime;
                                if ((appInstallTime != null && appInstallTime.longValue() != 0L) || info.extra != null) {
                                } else {
                                    // The early return skips the final endConnection, so the
                                    // connection is ended here instead.
                                    client.endConnection();
                                    return;
                                }
                            }
                        }
                    }
                }

                // The provider holds the info before it is persisted, so it keeps the info even if
                // the preference write below fails.
                provider.installInfo = info;
                Context ctx = (Context) state.context;
                android.content.SharedPreferences prefs = PrefsUtils.getPreferences(ctx);
                EditorAction action = new EditorAction(info, 25);
                prefs.getClass();

                try {
                    android.content.SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();

                    action.invoke(editor);

                    // apply persists asynchronously and reports no failure. Exceptions while
                    // editing are swallowed here, so they never reach the outer logger.
                    editor.apply();
                } catch (Throwable ignored2) {
                }
            } catch (Throwable error) {
                // Errors from reading, converting or storing the info are logged, and the
                // connection is still ended below.
                ErrorLogger.logThrowable(error);
            }
        }

        client.endConnection();
    }
}
