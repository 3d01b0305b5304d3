/*
 * Turns mediation error codes and messages into AdRequestError objects. A fixed table covers
 * source codes 0 to 3, and anything else, including null, becomes an internal error with code 1.
 * The two message-based helpers build errors with code 1 or 2 directly, the same codes the table
 * uses for internal and invalid-request errors.
 */
package com.yandex.mobile.ads.mediation.base;

import com.yandex.mobile.ads.common.AdRequestError;

import hc.f_2;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ub.g_2;

import vb.g0_2;

public final class AdMobAdapterErrorConverter {

    @NotNull
    public static final String MESSAGE_FAILED_TO_LOAD_AD = "Failed to load ad";

    @NotNull
    public static final String MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters";

    private static final String MESSAGE_INTERNAL_ERROR = "Internal error";

    private static final String MESSAGE_NETWORK_ERROR = "Network error";

    private static final String MESSAGE_NO_FILL = "No fill";

    private static final String MESSAGE_INVALID_REQUEST = "Invalid request";

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    private static final Map<Integer, AdRequestError> ERRORS;

    static {
        // Each source code maps to the next integer: 0 to 1 internal error, 1 to 2 invalid
        // request, 2 to 3 network error, and 3 to 4 no fill.
        ERRORS = g0_2.w0(new g_2(0, new AdRequestError(1, MESSAGE_INTERNAL_ERROR)), new g_2(1, new AdRequestError(2, MESSAGE_INVALID_REQUEST)), new g_2(2, new AdRequestError(3, MESSAGE_NETWORK_ERROR)), new g_2(3, new AdRequestError(4, MESSAGE_NO_FILL)));
    }

    @NotNull
    public final AdRequestError convertAdMobErrorCode(@Nullable Integer errorCode) {
        AdRequestError adRequestError = errorCode != null ? ERRORS.get(errorCode) : null;
        // A code missing from the table, such as 7, or a null code gets a new internal error with
        // the text Internal error, so the result is never null.
        return adRequestError == null ? convertToInternalError(MESSAGE_INTERNAL_ERROR) : adRequestError;
    }

    @NotNull
    public final AdRequestError convertToInternalError(@NotNull String message) {
        return new AdRequestError(1, message);
    }

    @NotNull
    public final AdRequestError convertToRequestError(@NotNull String message) {
        return new AdRequestError(2, message);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }
    }
}
