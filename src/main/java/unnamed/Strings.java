/*
 * Static helpers that turn small integer codes into labels and suffixes, and that build, check and
 * log strings. None of them keep state.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.play_billing.zzfx;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.bridge.u3d9;
import com.ironsource.sdk.utils.Logger;

import org.json.JSONObject;

public abstract class Strings {
    /**
     * An unknown code returns the four-letter text null, not a null reference. toOtherTypeName
     * does the same, and there 2, not 1, means CLICK.
     */
    public static String toTypeName(int type) {
        switch (type) {
            case 1:
                return "CLICK";
            case 2:
                return "IMPRESSION";
            case 3:
                return "REWARD";
            default:
                return "null";
        }
    }

    public static String toOtherTypeName(int type) {
        switch (type) {
            case 1:
                return "UNDEFINED";
            case 2:
                return "CLICK";
            case 3:
                return "NOTIFICATION_CLICK";
            default:
                return "null";
        }
    }

    /**
     * Throwing null raises a NullPointerException, so any code other than 1 to 3 fails instead of
     * getting a default.
     */
    public static String getSuffix(int valueToCompare1) {
        switch (valueToCompare1) {
            case 1:
                return "_ac";
            case 2:
                return "_ai";
            case 3:
                return "_ar";
            default:
                throw null;
        }
    }

    /**
     * Only a goes through zzfx.zzy; b and c are added unchanged, and int addition wraps silently
     * on overflow.
     */
    public static int sumOfThree(int a, int b, int c) {
        return zzfx.zzy(a) + b + c;
    }

    public static int sumOfFour(int a, int b, int c, int d) {
        return zzfx.zzy(a) + b + c + d;
    }

    public static int scaleWithMinimum(
            int value,
            int multiplier,
            int divisor,
            int offset,
            int minimum) {
        // Integer division truncates before the offset is added. For example, 7, 3, 2, 1, 5 gives
        // 21/2 = 10, plus 1 is 11, which is above the floor of 5. A zero divisor throws
        // ArithmeticException.
        return Math.max(value * multiplier / divisor + offset, minimum);
    }

    public static int sumOfThreeCompat(int a, int b, int c) {
        return zzpv.zzC(a) + b + c;
    }

    public static String concatWithIndex(int index, String left, String right) {
        return left + right + index;
    }

    public static String concatThree(String first, String second, String third) {
        return u3d9.ﾒ(first, second, new StringBuilder(), third);
    }

    /**
     * Each so-called suffix is written before its number: 1, 2, x= and space y= yield x=1 y=2.
     */
    public static void appendPair(
            int left, int right, String leftSuffix, String rightSuffix, StringBuilder sb) {
        sb.append(leftSuffix);
        sb.append(left);
        sb.append(rightSuffix);
        sb.append(right);
    }

    /**
     * getClass() throws NullPointerException on null, checking value, then prefix, then name.
     */
    public static void requireNonNull3(String value, String prefix, String name) {
        value.getClass();
        prefix.getClass();
        name.getClass();
    }

    public static void logInfo(String prefix, String value, String suffix, String tag) {
        Logger.i(tag, new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void appendDecrypted(
            String suffix,
            String tailText,
            StringBuilder stringBuilder,
            String value) {
        stringBuilder.append(suffix);
        stringBuilder.append(StringFog.decrypt(tailText, value));
    }

    /**
     * optBoolean gives false for a missing or non-boolean key, and a null expected throws
     * NullPointerException.
     */
    public static boolean isBooleanEqual(JSONObject json, String prefix, Boolean expected) {
        return expected.equals(json.optBoolean(prefix));
    }
}
