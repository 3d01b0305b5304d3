package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdUnitConfig {

    public static final String KEY_SETTINGS;
    public static final String KEY_OPTIONS;
    public static final String KEY_VALUES;
    public static final String KEY_VARIABLE_NAMES;
    public static final String KEY_CHILDREN;

    static {
        // Some values are decrypted on class load without being kept.
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_SETTINGS = StringFog.decrypt("", "");
        KEY_OPTIONS = StringFog.decrypt("", "");
        KEY_VALUES = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_VARIABLE_NAMES = StringFog.decrypt("", "");
        KEY_CHILDREN = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public LinkedHashMap childConfigs;

    public String id;

    public String description;

    public String scope;

    public String mode;

    public CommandContext parentContext;

    public String version;

    public CommandContext context;

    public String label;

    public NetworkSettings networkSettings;

    public JSONObject config = new JSONObject();


    public AdUnitConfig(String json, CommandContext dest) {
        try {
            this.config = new JSONObject(json);
            this.parentContext = dest;
            this.id = config.optString(StringFog.decrypt("", ""));
            this.description = config.optString(StringFog.decrypt("", ""));
            this.version = config.optString(StringFog.decrypt("", ""));
            this.mode = config.optString(StringFog.decrypt("", ""));
            this.scope = config.optString(StringFog.decrypt("", ""));
            if (config.has(StringFog.decrypt("", ""))) {
                JSONObject values = config.optJSONObject(StringFog.decrypt("", ""));
                Iterator keys = values.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    parentContext.assign(key, values.opt(key));
                }
            }
        } catch (Throwable th) {
            ErrorLogger2.log(id, StringFog.decrypt("", ""), th, null);
        }
    }

    public final CommandContext getContext() {
        if (context == null) {
            this.context = new CommandContext(JsonUtils.parseObjectMap(config.optJSONObject(KEY_VALUES), new ConfigCallback(this)), parentContext, true);
            JSONArray names = config.optJSONArray(KEY_VARIABLE_NAMES);
            ArrayList arrayList = null;
            if (names != null) {
                arrayList = new ArrayList();
                for (int i = 0; i < names.length(); i++) {
                    String normalize = KeyUtils.normalize(names.optString(i));
                    if (normalize != null) {
                        arrayList.add(normalize);
                    }
                }
            }
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    this.context.variables.put((String) it.next(), null);
                }
            }
        }
        return this.context;
    }

    public final LinkedHashMap getChildConfigs() {
        if (childConfigs == null) {
            JSONObject children = this.config.optJSONObject(KEY_CHILDREN);
            if (children != null) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator keys = children.keys();
                while (keys.hasNext()) {
                    String str = (String) keys.next();
                    linkedHashMap.put(str, new AdUnitConfig2(this.id, str, children.optJSONObject(str)));
                }
                this.childConfigs = linkedHashMap;
            } else {
                this.childConfigs = null;
            }
        }
        return this.childConfigs;
    }
}
