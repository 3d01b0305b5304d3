/*
 * A stateless set of static helpers: integer code mappings between numbering schemes, string
 * builders that join text and numbers in fixed orders, and small collection factories. Thin
 * wrappers also assemble a message and forward it to a logging or error-reporting call. None
 * shares state, so they can be called in any order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public abstract class Helpers {
    /**
     * Advances through 0 to 14 in a cycle: 13 gives 14, while 14 or any value outside 0 to 13,
     * negatives included, gives 0.
     */
    public static int nextCode(int currentCode) {
        return switch (currentCode) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            case 5 -> 6;
            case 6 -> 7;
            case 7 -> 8;
            case 8 -> 9;
            case 9 -> 10;
            case 10 -> 11;
            case 11 -> 12;
            case 12 -> 13;
            case 13 -> 14;
            default -> 0;
        };
    }

    /**
     * Maps 0, 1, 2 and 1000 to 1 through 4, and toLegacyCode below is its inverse on those values.
     * Any other input gives 0, so 500 gives 0.
     */
    public static int fromLegacyCode(int legacyCode) {
        return switch (legacyCode) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 1000 -> 4;
            default -> 0;
        };
    }

    /**
     * Adds one for 0 to 3, so 3 gives 4; everything else, 4 included, wraps to 0.
     */
    public static int shiftCodeUp(int currentCode) {
        return switch (currentCode) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            default -> 0;
        };
    }

    public static final int _getNumber(int value) {
        // Values 1 to 7 map to one less, and 8 is reported and gives 0. Anything else throws
        // NullPointerException through throw null.
        if (value != 8) {
            switch ( value) {
                case 1: {
                    return 0;
                }
                case 2: {
                    return 1;
                }
                case 3: {
                    return 2;
                }
                case 4: {
                    return 3;
                }
                case 5: {
                    return 4;
                }
                case 6: {
                    return 5;
                }
                case 7: {
                    return 6;
                }
                case 8: {
                    return -1;
                }
                default: {
                    throw null;
                }
            }
        }
        // Reading the field makes sure its class is initialized.
        byte[] ignored = ads_mobile_sdk.yb1.a;
        Diagnostics.report(
                "Can't get the number of an unknown enum value."
        );
        return 0;
    }

    /**
     * Inverse of fromLegacyCode: 4 gives 1000 and 1 gives 0. Unlike that method, an unmapped value
     * such as 0 throws NullPointerException.
     */
    public static int toLegacyCode(int newCode) {
        return switch (newCode) {
            case 1 -> 0;
            case 2 -> 1;
            case 3 -> 2;
            case 4 -> 1000;
            default -> throw null;
        };
    }

    public static ads_mobile_sdk.ub2 buildErrorResult(Exception exception) {
        ads_mobile_sdk.rg3 errorBuilder = ads_mobile_sdk.hh3.a();
        errorBuilder.a(exception);
        return errorBuilder.e();
    }

    public static com.mbridge.msdk.setting.g resolveSettings(com.mbridge.msdk.setting.h handler) {
        return handler.d(com.mbridge.msdk.foundation.controller.c.n().b());
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw castFailure(x). A null
     * argument throws NullPointerException from getClass() first.
     */
    public static ClassCastException castFailure(Object objectOfWrongType) {
        objectOfWrongType.getClass();
        return new ClassCastException();
    }

    /**
     * The prefix comes first: (7, "id") gives "id7".
     */
    public static String concatWithNumber(int number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    /**
     * The number goes between s1 and s2: (3, "a", "b", "c", "d") gives "a3bcd".
     */
    public static String concatMixed(int n1, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s1).append(n1).append(s2).append(s3).append(s4).toString();
    }

    public static String appendErrorMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    /**
     * Uses the runtime class name: an Integer with suffix "!" gives "java.lang.Integer!".
     */
    public static String qualifiedNumberName(String suffix, Number number) {
        return number.getClass().getName().concat(suffix);
    }

    public static String concatPair(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * Separators go only between elements: {"a","b","c"} gives "a,b,c", an empty array gives "",
     * and a null element is appended as "null".
     */
    public static String joinWithComma(CharSequence[] parts) {
        StringBuilder result = new StringBuilder();
        if (parts.length > 0) {
            result.append(parts[0]);
            for (int i = 1; i < parts.length; i++) {
                result.append(",");
                result.append(parts[i]);
            }
        }
        return result.toString();
    }

    /**
     * The number follows the three leading strings and precedes last: (5, "a", "b", "c", "d")
     * gives "abc5d".
     */
    public static StringBuilder buildMixedBuilder(int number, String first, String second, String third, String last) {
        StringBuilder builder =
                new StringBuilder( first)
                        .append( second).append( third);
        builder.append( number);
        builder.append( last);
        return builder;
    }

    public static StringBuilder buildLongBuilder(long number, String first, String second, String third) {
        StringBuilder builder =
                new StringBuilder( first)
                        .append( second).append( third);
        builder.append( number);
        return builder;
    }

    /**
     * The result is a new mutable HashMap, so callers may add entries.
     */
    public static HashMap singletonHashMap(String key, String value) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        return map;
    }

    /**
     * Each call wraps a new ArrayList; iterating the result still needs a synchronized block on
     * the returned list.
     */
    public static List newSyncList() {
        return Collections.synchronizedList(new ArrayList());
    }

    public static JSONObject getJsonObject(com.applovin.impl.m5 source, String key) {
        return source.a(key, new JSONObject());
    }

    /**
     * Null returns at once; any non-null value goes on to Failures.fail.
     */
    public static void failIfNotNull(Object obj) {
        if (obj == null) return;
        Failures.fail();
    }

    public static void logMessage(String message, String suffix, String tag) {
        com.mbridge.msdk.foundation.tools.q0.a(
                tag,
                new StringBuilder(message).append(suffix).toString()
        );
    }

    /**
     * Checks run in argument order, so the first null throws NullPointerException and later
     * arguments are not checked.
     */
    public static void requireNonNulls(String first, String second, String third, String fourth, String fifth) {
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
        Objects.requireNonNull(fourth);
        Objects.requireNonNull(fifth);
    }

    public static void reportError(String component, String message, String action, Throwable error) {
        ads_mobile_sdk.nw.b(new StringBuilder(component).append(message).append(action).toString(), error);
    }

    public static void reportChartboostError(String prefix, String suffix, Throwable error, int errorCode, Object location) {
        com.chartboost.sdk.impl.mb.a(new StringBuilder(prefix).append(suffix).toString(), error, errorCode, location);
    }

    public static void appendAndLog(StringBuilder builder, String message, com.applovin.impl.sdk.p logger, String tag) {
        builder.append(message);
        logger.a(tag, builder.toString());
    }

    /**
     * Codes outside 1 to 5 give the four-letter string "null", not a null reference.
     */
    public static String describeStatus(int status) {
        return switch (status) {
            case 1 -> "SUCCESS";
            case 2 -> "CANCEL";
            case 3 -> "FAILED";
            case 4 -> "UNKNOWN_LINK";
            case 5 -> "TIMEOUT";
            default -> "null";
        };
    }

    /**
     * Likewise, codes outside 1 to 3 give the string "null".
     */
    public static String describeType(int type) {
        return switch (type) {
            case 1 -> "INVOICE";
            case 2 -> "PURCHASE";
            case 3 -> "NONE";
            default -> "null";
        };
    }
}
