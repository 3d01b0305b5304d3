/*
 * Static helpers for ad-loading code. They turn a JSON config object into an lf2 value, build
 * dot-separated cache keys, build status records with optional defaults, and read or write long
 * values in byte arrays. Small XmlPullParser checks for tags and attributes, and a thrower for
 * unexpected-character errors, sit alongside them. No state is shared, and each method works only
 * on its arguments.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AdUtils {

    public static StatusRecord createRequest(LoadStatus status, String name, int flags) {
        return new StatusRecord(status, name, flags);
    }

    /**
     * The extra_query_params text is parsed with Gson into a JsonObjectNode, and each member is
     * copied into a map from key to string value. The other config keys are each handed to bw2.a
     * with a literal of the matching type, and the results go straight into the lf2 constructor.
     */
    public static ads_mobile_sdk.lf2 parseConfig(JsonObjectNode config) {
        String extraParams = ads_mobile_sdk.bw2.a(config, "extra_query_params", "{}");

        Map params;
        try {
            JsonObjectNode parsed = new Gson().fromJson(extraParams, JsonObjectNode.class);
            // LinkedHashMap keeps the parsed members in the order the iterator yields them.
            params = new LinkedHashMap<>();
            Iterator iterator = ((MemberEntrySet)parsed.members.entrySet()).iterator();
            while (((MemberIterator)iterator).hasNext()) {
                Map.Entry entry = ((MemberIterator)iterator).nextEntry();
                String key = (String)entry.getKey();
                JsonNode value = (JsonNode)entry.getValue();
                String text = value.getAsString();
                params.put(key, text);
            }
        } catch (Exception e) {
            // Any failure while parsing or copying records one message, which is the exception's
            // message or its class name when that is null. It then drops the whole map, not only
            // the offending entry.
            ArrayList messages = Helpers.buildErrorResult(e).messages;
            String message = e.getMessage();
            messages.add(message == null ? e.getClass().getName() : message);
            params = null;
        }

        // A failed parse yields NoEntriesMap.INSTANCE rather than null, so lf2 always receives a
        // map.
        Map queryParams = params == null ? NoEntriesMap.INSTANCE : params;
        return new ads_mobile_sdk.lf2(ads_mobile_sdk.bw2.a(config, "enable_prewarming", false), ads_mobile_sdk.bw2.a(config, "prefetch_url", ""), ads_mobile_sdk.bw2.a(config, "skip_offline_notification_flow", false), ads_mobile_sdk.bw2.a(config, "enable_hsdp_service", false), ads_mobile_sdk.bw2.a(config, "target_package", ""), ads_mobile_sdk.bw2.a(config, "hsdp_invocation_callback_bitmask", 0), ads_mobile_sdk.bw2.a(config, "referrer", ""), queryParams);
    }

    /**
     * Builds the key from the ad's n field, a numeric code for type and the formatted value. The
     * ad's m0 field and the index are appended only when m0 is non-empty. type is checked before
     * ad, so type 0 throws even when ad is null, and a null ad otherwise gives "".
     */
    public static String buildCacheKey(ads_mobile_sdk.a2 ad, int type, long value, Integer index) {
        if (type == 0) {
            // throw null raises a NullPointerException.
            throw null;
        } else if (ad == null) {
            return "";
        } else {
            String suffix = ad.m0;
            String prefix = ad.n;
            int code;

            // Types 1 to 7 map to codes 0 to 6, and types 8 and 9 keep their own value, so code 7
            // is never produced. Any other type throws a NullPointerException.
            switch(type) {
                case 1:
                    code = 0;
                    break;
                case 2:
                    code = 1;
                    break;
                case 3:
                    code = 2;
                    break;
                case 4:
                    code = 3;
                    break;
                case 5:
                    code = 4;
                    break;
                case 6:
                    code = 5;
                    break;
                case 7:
                    code = 6;
                    break;
                case 8:
                    code = 8;
                    break;
                case 9:
                    code = 9;
                    break;
                default:
                    throw null;
            }

            // For n = "p" and type 3, the key starts "p.2." followed by LongFormatter's text for
            // value.
            String key = prefix + "." + code + "." + LongFormatter.format(value);
            // An empty m0 returns the base key and also ignores index. A non-null index is added
            // after the suffix as "." plus its number.
            if (suffix.length() > 0) {
                key = TextConcat.concat(key, ".", suffix);
                if (index != null) {
                    return key + "." + index;
                }
            }

            return key;
        }
    }

    /**
     * Bit 1 of mask replaces status with LoadStatus.NOT_STARTED, and bit 2 replaces name with "".
     * Other bits are ignored, and flags is always 0.
     */
    public static StatusRecord createRequest$default(LoadStatus status, String name, int mask) {
        if ((mask & 1) != 0) {
            status = LoadStatus.NOT_STARTED;
        }

        if ((mask & 2) != 0) {
            name = "";
        }

        return createRequest(status, name, 0);
    }

    // Writes bytes of the value from the high end down; each byte becomes the two characters packed into its table entry.
    public static final void writeLongBytes(long value, int offset, int startIndex, int endIndex, byte[] out) {
        // Bytes are numbered 0 (most significant) to 7, and [startIndex, endIndex) is turned into
        // shift positions counted from the low end. For startIndex 0 and endIndex 8, byteIndex
        // runs from 7 down to 0 and all eight bytes become 16 output bytes.
        int byteIndex = 7 - startIndex;
        int lastIndex = 8 - endIndex;
        // When endIndex <= startIndex, lastIndex exceeds byteIndex and nothing is written.
        if (lastIndex <= byteIndex) {
            while (true) {
                // byteIndex << 3 turns the position into a shift of 0 to 56 bits, and the mask
                // keeps one unsigned byte (0 to 255) as the PAIRS index.
                int current = (int)(value >> (byteIndex << 3) & 255L);
                int chars = ByteCharTable.PAIRS[current];
                int next = offset + 1;
                // The entry's high byte goes first. offset advances two per value byte, so out
                // needs 2 * (endIndex - startIndex) bytes from offset.
                out[offset] = (byte)(chars >> 8);
                offset += 2;
                out[next] = (byte)chars;
                if (byteIndex == lastIndex) {
                    return;
                }

                byteIndex--;
            }
        }
    }

    /**
     * Scans attributes in order and returns the value of the first whose getAttributeName equals
     * name exactly, or null when none matches. Namespaces are not compared.
     */
    public static String findAttribute(XmlPullParser parser, String name) {
        int count = parser.getAttributeCount();

        for(int index = 0; index < count; ++index) {
            if (parser.getAttributeName(index).equals(name)) {
                return parser.getAttributeValue(index);
            }
        }

        return null;
    }

    /**
     * Reads eight bytes from offset as a big-endian long, and masking with 255 stops negative
     * bytes from sign-extending. Bytes 00 00 00 00 00 00 01 02 give 258. offset + 7 must be within
     * bytes.
     */
    public static final long readLong(int offset, byte[] bytes) {
        return (long)(bytes[offset] & 255) << 56 | (long)(bytes[offset + 1] & 255) << 48 | (long)(bytes[offset + 2] & 255) << 40 | (long)(bytes[offset + 3] & 255) << 32 | (long)(bytes[offset + 4] & 255) << 24 | (long)(bytes[offset + 5] & 255) << 16 | (long)(bytes[offset + 6] & 255) << 8 | (long)(bytes[offset + 7] & 255);
    }

    public static boolean isEndTag(XmlPullParser parser, String tag) throws XmlPullParserException {
        boolean result;
        // Event type 3 is XmlPullParser.END_TAG, and the name is compared only when that matches.
        if (parser.getEventType() == 3 && parser.getName().equals(tag)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static boolean isStartTag(XmlPullParser parser, String tag) throws XmlPullParserException {
        boolean result;
        // Event type 2 is XmlPullParser.START_TAG.
        if (parser.getEventType() == 2 && parser.getName().equals(tag)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Always throws IllegalArgumentException built from the expected text, the index and the
     * character found there. index must lie within input, or charAt throws first.
     */
    public static final void throwUnexpectedCharacter(int index, String input, String expected) {
        throw new IllegalArgumentException(Helpers.buildIndexedMessage(index, "Expected ", expected, " at index ", ", but was '").append(input.charAt(index)).append('\'').toString());
    }
}
