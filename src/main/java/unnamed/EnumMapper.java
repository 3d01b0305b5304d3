/*
 * Turns a number into an enum constant of one of three families, chosen by a case index. Each
 * branch maps known numbers to constants and sends anything else to a fallback constant, so
 * fromNumber never returns null. The MapperSource constructor ignores its argument and fixes the
 * index at 3, which takes the default branch.
 */
package unnamed;

public final class EnumMapper implements EnumByNumber, EnumSupport {
    public final int caseIndex;

    public EnumMapper(MapperSource source) {
        this.caseIndex = 3;
    }

    @Override
    public Object fromNumber(int i) {
        switch (this.caseIndex) {
            case 4:
                Enum unknown = ads_mobile_sdk.lq.UNKNOWN;
                Enum signal = null;
                // 0 and 1 are the only numbers with their own constants here; every other number,
                // negative ones included, falls back to UNKNOWN instead of an unrecognized marker.
                if (i == 0) {
                    signal = unknown;
                } else if (i == 1) {
                    signal = ads_mobile_sdk.lq.COLLECTED_BIDDING_SIGNAL;
                }
                return signal != null ? signal : unknown;
            case 6:
                // The lookup is left to the enum's own number method, and a null from it marks an
                // unknown number, which becomes UNRECOGNIZED.
                ads_mobile_sdk.km1 value = ads_mobile_sdk.km1.a(i);
                return value == null ? ads_mobile_sdk.km1.UNRECOGNIZED : value;
            default:
                Enum format = null;
                // Numbers 0 to 8 map one to one onto format constants; 9 or -1 leave format null,
                // and UNRECOGNIZED is returned.
                switch (i) {
                    case 0:
                        format = ads_mobile_sdk.gw0.FORMAT_UNKNOWN;
                        break;
                    case 1:
                        format = ads_mobile_sdk.gw0.FORMAT_BANNER;
                        break;
                    case 2:
                        format = ads_mobile_sdk.gw0.FORMAT_INTERSTITIAL;
                        break;
                    case 3:
                        format = ads_mobile_sdk.gw0.FORMAT_REWARDED;
                        break;
                    case 4:
                        format = ads_mobile_sdk.gw0.FORMAT_REWARDED_INTERSTITIAL;
                        break;
                    case 5:
                        format = ads_mobile_sdk.gw0.FORMAT_APP_OPEN;
                        break;
                    case 6:
                        format = ads_mobile_sdk.gw0.FORMAT_NATIVE;
                        break;
                    case 7:
                        format = ads_mobile_sdk.gw0.FORMAT_ICON;
                        break;
                    case 8:
                        format = ads_mobile_sdk.gw0.FORMAT_SWIPEABLE_INTERSTITIAL;
                        break;
                    default:
                        break;
                }
                return format == null ? ads_mobile_sdk.gw0.UNRECOGNIZED : format;
        }
    }

    /**
     * Any index other than 4 or 6 behaves like 3 and uses the format mapping.
     */
    public EnumMapper(int i) {
        this.caseIndex = i;
    }
}
