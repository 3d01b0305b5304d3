/*
 * Reads ad settings for one request from two maps supplied at construction: server extras hold
 * strings and local extras hold typed objects. Server strings are looked up in fixed tables with
 * an int default for unknown text, returned as they are, or parsed as integers. Local values are
 * returned only when they have the expected Java type; any other value yields null. Nothing
 * changes after construction, so the parse methods can be called in any order and more than once.
 */
package com.yandex.mobile.ads.mediation.base;

import android.location.Location;

import hc.f_2;
import hc.k_2;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ub.g_2;

import vb.g0_2;

public final class AdMobMediationDataParser {

    private static final String AD_CHOICES = "ad_choices";

    private static final String BOTTOM_LEFT = "bottom_left";

    private static final String BOTTOM_RIGHT = "bottom_right";

    private static final String TOP_RIGHT = "top_right";

    private static final String TOP_LEFT = "top_left";

    private static final String MEDIA_ASPECT_RATIO = "media_aspect_ratio";

    private static final String ANY = "any";

    private static final String SQUARE = "square";

    private static final String PORTRAIT = "portrait";

    private static final String LANDSCAPE = "landscape";

    private static final String AD_UNIT_ID = "ad_unit_id";

    private static final String AGE = "age";

    private static final String AGE_RESTRICTED_USER = "age_restricted_user";

    private static final String CONTENT_URL = "admob_content_url";

    private static final String CONTEXT_TAGS = "context_tags";

    private static final String AD_HEIGHT = "height";

    private static final String AD_WIDTH = "width";

    private static final String LOCATION = "location";

    private static final String USER_CONSENT = "user_consent";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * The default gravity 53 equals the top_right entry in AD_CHOICES_GRAVITIES, so a missing or
     * unknown ad_choices value behaves like top_right.
     */
    private static final int DEFAULT_AD_CHOICES_GRAVITY = 53;

    /**
     * Likewise, 1 is the top_right entry in AD_CHOICES_POSITIONS, which keeps both defaults on the
     * same corner.
     */
    private static final int DEFAULT_AD_CHOICES_POSITION = 1;

    /**
     * The value 0 lies outside the 1 to 4 range of MEDIA_ASPECT_RATIO_VALUES, so an absent or
     * unknown media_aspect_ratio gives a value that no table entry produces.
     */
    private static final int DEFAULT_MEDIA_ASPECT_RATIO = 0;

    @NotNull
    private final Map<String, String> serverExtras;

    @NotNull
    private final Map<String, Object> localExtras;

    @NotNull
    private static final Map<String, Integer> AD_CHOICES_GRAVITIES = g0_2.w0(new g_2("top_left", 51), new g_2("top_right", 53), new g_2("bottom_left", 83), new g_2(BOTTOM_RIGHT, 85));

    /**
     * The position numbers do not follow the gravity table's order: bottom_right is 2 and
     * bottom_left is 3.
     */
    @NotNull
    private static final Map<String, Integer> AD_CHOICES_POSITIONS = g0_2.w0(new g_2("top_left", 0), new g_2("top_right", 1), new g_2("bottom_left", 3), new g_2("bottom_right", 2));

    @NotNull
    private static final Map<String, Integer> MEDIA_ASPECT_RATIO_VALUES = g0_2.w0(new g_2(ANY, 1), new g_2(LANDSCAPE, 2), new g_2(PORTRAIT, 3), new g_2(SQUARE, 4));

    public AdMobMediationDataParser(@NotNull Map<String, ? extends Object> localExtras, @NotNull Map<String, String> serverExtras) {
        k_2.f(localExtras, "localExtras");
        k_2.f(serverExtras, "serverExtras");
        this.localExtras = (Map<String, Object>) localExtras;
        this.serverExtras = serverExtras;
    }

    public final int parseAdChoicesGravity() {
        // Gravity and placement read the same ad_choices key. For example, bottom_left yields
        // gravity 83 here and position 3 in parseAdChoicesPlacement. A missing key, or text that
        // differs in case such as Top_Left, yields the defaults instead.
        Integer gravity = AD_CHOICES_GRAVITIES.get(this.serverExtras.get("ad_choices"));
        return gravity != null ? gravity.intValue() : DEFAULT_AD_CHOICES_GRAVITY;
    }

    public final int parseAdChoicesPlacement() {
        Integer placement = AD_CHOICES_POSITIONS.get(this.serverExtras.get("ad_choices"));
        return placement != null ? placement.intValue() : DEFAULT_AD_CHOICES_POSITION;
    }

    public final int parseMediaAspectRatio() {
        Integer aspectRatio = MEDIA_ASPECT_RATIO_VALUES.get(this.serverExtras.get(MEDIA_ASPECT_RATIO));
        return aspectRatio != null ? aspectRatio.intValue() : DEFAULT_MEDIA_ASPECT_RATIO;
    }

    @Nullable
    public final String parseAdUnitId() {
        return this.serverExtras.get("ad_unit_id");
    }

    @Nullable
    public final String parseAge() {
        Object value = this.localExtras.get(AGE);
        if (value != null) {
            // A value of any type is accepted and turned into text, so an Integer 25 becomes the
            // string 25.
            return value.toString();
        }
        return null;
    }

    @Nullable
    public final Boolean parseAgeRestrictedUser() {
        Object value = this.localExtras.get(AGE_RESTRICTED_USER);
        // Only a real Boolean passes; the string true or the number 1 gives null.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }

    @Nullable
    public final String parseContentUrl() {
        Object value = this.localExtras.get("admob_content_url");
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    @Nullable
    public final List<String> parseKeywords() {
        Object value = this.localExtras.get("context_tags");
        if (value instanceof List) {
            // Only the container type is checked; the elements are returned without any check that
            // they are strings.
            return (List) value;
        }
        return null;
    }

    @Nullable
    public final Integer parseLocalAdHeight() {
        Object value = this.localExtras.get(AD_HEIGHT);
        // A String such as 250, or a Long, gives null here, unlike parseServerAdHeight, which
        // parses text.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return null;
    }

    @Nullable
    public final Integer parseLocalAdWidth() {
        Object value = this.localExtras.get("width");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return null;
    }

    @Nullable
    public final Location parseLocation() {
        Object value = this.localExtras.get("location");
        if (value instanceof Location) {
            return (Location) value;
        }
        return null;
    }

    @Nullable
    public final Integer parseServerAdHeight() {
        // A present value is parsed as a decimal int, so 250 gives 250. Input such as 250dp, an
        // empty string, or a number beyond int range throws NumberFormatException; the catch turns
        // that into null, the same result as a missing key.
        try {
            String value = this.serverExtras.get(AD_HEIGHT);
            if (value != null) {
                return Integer.valueOf(Integer.parseInt(value));
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public final Integer parseServerAdWidth() {
        try {
            String value = this.serverExtras.get("width");
            if (value != null) {
                return Integer.valueOf(Integer.parseInt(value));
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public final Boolean parseUserConsent() {
        Object value = this.localExtras.get("user_consent");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }
    }
}
