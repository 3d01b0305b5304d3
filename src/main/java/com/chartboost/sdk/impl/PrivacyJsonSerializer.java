/*
 * Turns the privacy values returned by the provider into a JSON object. The three numeric flags
 * are copied as ints, and the four string values are copied only when present and not blank. Keys
 * with no usable value are left out rather than written as null.
 */
package com.chartboost.sdk.impl;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DefaultConstructorMarker;
import unnamed.StringsUtils;

public final class PrivacyJsonSerializer implements JsonSerializable {

    public static final Companion Companion = new Companion(null);

    public final PrivacyProvider privacyProvider;

    /**
     * getClass() makes a null provider fail here with NullPointerException instead of later in
     * toJson.
     */
    public PrivacyJsonSerializer(PrivacyProvider privacyProvider) {
        privacyProvider.getClass();
        this.privacyProvider = privacyProvider;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The provider is queried afresh on every call, so each JSON object reflects the data at
        // that moment.
        PrivacyData privacyData = this.privacyProvider.getPrivacyData();
        Number coppa = privacyData.getCoppa();
        if (coppa != null) {
            // intValue drops any fraction, so a value of 1.9 is written as 1.
            json.put("coppa", coppa.intValue());
        }
        Number gdpr = privacyData.getGdpr();
        if (gdpr != null) {
            json.put("gdpr", gdpr.intValue());
        }
        Number consent = privacyData.getConsent();
        if (consent != null) {
            json.put("consent", consent.intValue());
        }
        String tcf = privacyData.getTcf();
        if (tcf != null) {
            if (StringsUtils.isBlank(tcf)) {
                tcf = null;
            }
            if (tcf != null) {
                json.put("tcf", tcf);
            }
        }
        String usPrivacy = privacyData.getUsPrivacy();
        if (usPrivacy != null) {
            // Besides blank text, the literal "-1" is dropped for this key only. So usPrivacy "-1"
            // produces no us_privacy entry, while a tcf value of "-1" would still be written.
            if (StringsUtils.isBlank(usPrivacy) || usPrivacy.equals("-1")) {
                usPrivacy = null;
            }
            if (usPrivacy != null) {
                json.put("us_privacy", usPrivacy);
            }
        }
        String gpp = privacyData.getGpp();
        if (gpp != null) {
            if (StringsUtils.isBlank(gpp)) {
                gpp = null;
            }
            if (gpp != null) {
                json.put("gpp", gpp);
            }
        }
        String gppSid = privacyData.getGppSid();
        if (gppSid != null) {
            if (StringsUtils.isBlank(gppSid)) {
                gppSid = null;
            }
            if (gppSid != null) {
                json.put("gpp_sid", gppSid);
            }
        }
        return json;
    }

    /**
     * Holds no state and no methods; the static Companion field is its one instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
