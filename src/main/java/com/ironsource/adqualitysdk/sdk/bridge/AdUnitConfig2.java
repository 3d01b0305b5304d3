package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdUnitConfig2 {
    public final String placement;
    public final String adUnit;
    public final String url;
    public final boolean enabled;
    public final ArrayList<String> urls;
    public final ArrayList<QueuedEvent> rules;
    public final HashMap<String, AdInfo2> sections;
    public final HashMap<String, AdSource> steps;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdUnitConfig2(String s, String n, JSONObject data) {
        placement = KeyUtils.normalize(n);
        adUnit = KeyUtils.normalize(s);
        url = KeyUtils.normalize(data.optString(StringFog.decrypt("", "")));
        enabled = data.optBoolean(StringFog.decrypt("", ""));

        JSONArray array = data.optJSONArray(StringFog.decrypt("", ""));
        ArrayList<String> ref = (null != array) ? new ArrayList<String>() : null;
        if (null != ref) {
            for (int i = 0; i < array.length(); i++) {
                final String value = KeyUtils.normalize(array.optString(i));
                if (null != value) ref.add(value);
            }
        }

        final ArrayList<String> urls = ref;
        this.urls = (null != urls) ? urls : new ArrayList<String>();

        JSONArray rules = data.optJSONArray(StringFog.decrypt("", ""));
        ArrayList<QueuedEvent> ref2 = (null != rules) ? new ArrayList<QueuedEvent>() : null;
        if (null != ref2) {
            for (int i = 0; i < rules.length(); i++)
                ref2.add(new QueuedEvent(rules.optJSONObject(i)));
        }

        final ArrayList<QueuedEvent> rules2 = ref2;
        this.rules = (null != rules2) ? rules2 : new ArrayList<QueuedEvent>();

        JSONObject sections = data.optJSONObject(StringFog.decrypt("", ""));
        LinkedHashMap<String, AdInfo2> ref3 = (null != sections) ? new LinkedHashMap<String, AdInfo2>() : null;
        if (null != ref3) {
            final Iterator<String> iterator = sections.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                ref3.put(key, new AdInfo2(sections.optJSONObject(key)));
            }
        }

        final HashMap<String, AdInfo2> sections2 = ref3;
        this.sections = (null != sections2) ? sections2 : new HashMap<String, AdInfo2>();

        AdSource[] ref4 = new AdSource[1];

        JSONObject steps = data.optJSONObject(StringFog.decrypt("", ""));
        LinkedHashMap<String, AdSource> ref5 = (null != steps) ? new LinkedHashMap<String, AdSource>() : null;
        if (null != ref5) {
            final Iterator<String> keys = steps.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                ref5.put(key, ref4[0] = new AdSource(this, key, steps.optJSONObject(key), ref4[0]));
            }
        }

        final HashMap<String, AdSource> steps2 = ref5;
        this.steps = (null != steps2) ? steps2 : new HashMap<String, AdSource>();
    }

    @Override
    public String toString() {
        final ArrayList<AdSource> ref = new ArrayList<AdSource>(steps.values());
        Collections.sort(ref, new StepComparator());

        StringBuilder builder = new StringBuilder();
        for (AdSource step : ref) builder.append(step.toString()).append("\n\n");
        return builder.toString();
    }
}
