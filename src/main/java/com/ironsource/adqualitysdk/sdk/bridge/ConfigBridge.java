package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigBridge extends ArgumentReader implements WebClientListener {
    public static final String logTag = StringFog.decrypt("", "");

    public static final String getDomainsKey = StringFog.decrypt("", "");
    public static final String getUrlsKey = StringFog.decrypt("", "");
    public static final String getTagsKey = StringFog.decrypt("", "");
    public static final String getHostsKey = StringFog.decrypt("", "");
    public static final String getPathsKey = StringFog.decrypt("", "");
    public static final String getPrimaryTypeKey = StringFog.decrypt("", "");
    public static final String getSecondaryTypeKey = StringFog.decrypt("", "");

    public static final String addDomainKey = StringFog.decrypt("", "");
    public static final String addDomainsKey = StringFog.decrypt("", "");
    public static final String addUrlKey = StringFog.decrypt("", "");
    public static final String addUrlsKey = StringFog.decrypt("", "");
    public static final String addPathKey = StringFog.decrypt("", "");
    public static final String addPathsKey = StringFog.decrypt("", "");
    public static final String addHostKey = StringFog.decrypt("", "");
    public static final String addHostsKey = StringFog.decrypt("", "");
    public static final String addTagKey = StringFog.decrypt("", "");
    public static final String addTagsKey = StringFog.decrypt("", "");

    public static final String setPrimaryTypeKey = StringFog.decrypt("", "");
    public static final String setSecondaryTypeKey = StringFog.decrypt("", "");

    public static final String setTitleKey = StringFog.decrypt("", "");
    public static final String getTitleKey = StringFog.decrypt("", "");

    public static final String setUrlKey = StringFog.decrypt("", "");
    public static final String getUrlKey = StringFog.decrypt("", "");

    public static final String setSubtypeKey = StringFog.decrypt("", "");
    public static final String typeKey = StringFog.decrypt("", "");
    public static final String setSubtitleKey = StringFog.decrypt("", "");
    public static final String getSubtitleKey = StringFog.decrypt("", "");
    public static final String setBodyKey = StringFog.decrypt("", "");
    public static final String getBodyKey = StringFog.decrypt("", "");
    public static final String getExtrasKey = StringFog.decrypt("", "");
    public static final String setExtrasKey = StringFog.decrypt("", "");
    public static final String setTypeKey = StringFog.decrypt("", "");
    public static final String getTypeKey = StringFog.decrypt("", "");

    public static final String hasItems = StringFog.decrypt("", "");
    public static final String toJsonKey = StringFog.decrypt("", "");


    public final ArrayList<String> domains = new ArrayList<>();
    public final ArrayList<String> urls = new ArrayList<>();
    public final ArrayList<String> paths = new ArrayList<>();
    public final ArrayList<String> hosts = new ArrayList<>();
    public final ArrayList<String> tags = new ArrayList<>();

    public JSONObject extras = new JSONObject();

    public ValueKind primaryType;
    public ValueKind secondaryType;

    @SuppressWarnings("unchecked")
    @Override
    public final Object handle(CommandInfo commandInfo,
                         String methodName,
                         ArrayList arguments,
                         CommandCallback callbackMessenger,
                         CommandContext pd) {
        try {
            if (methodName.equals(getDomainsKey)) {
                return domains;
            } else if (methodName.equals(getUrlsKey)) {
                return urls;
            } else if (methodName.equals(getTagsKey)) {
                return tags;
            } else if (methodName.equals(getHostsKey)) {
                return hosts;
            } else if (methodName.equals(getPathsKey)) {
                return paths;
            } else if (methodName.equals(getPrimaryTypeKey)) {
                return primaryType.value;
            } else if (methodName.equals(getSecondaryTypeKey)) {
                return secondaryType.value;
            } else if (methodName.equals(addDomainKey)) {
                addIfAbsent(read(arguments, 0, String.class), this.domains);
            } else if (methodName.equals(addDomainsKey)) {
                addAll(read(arguments, 0, List.class), this.domains);
            } else if (methodName.equals(addUrlKey)) {
                addIfAbsent(read(arguments, 0, String.class), this.urls);
            } else if (methodName.equals(addUrlsKey)) {
                addAll(read(arguments, 0, List.class), this.urls);
            } else if (methodName.equals(addPathKey)) {
                addIfAbsent(read(arguments, 0, String.class), this.paths);
            } else if (methodName.equals(addPathsKey)) {
                addAll(read(arguments, 0, List.class), this.paths);
            } else if (methodName.equals(addHostKey)) {
                addIfAbsent(read(arguments, 0, String.class), this.hosts);
            } else if (methodName.equals(addHostsKey)) {
                addAll(read(arguments, 0, List.class), this.hosts);
            } else if (methodName.equals(addTagKey)) {
                addIfAbsent(read(arguments, 0, String.class), this.tags);
            } else if (methodName.equals(addTagsKey)) {
                addAll(read(arguments, 0, List.class), this.tags);
            } else if (methodName.equals(setPrimaryTypeKey)) {
                Integer value = read(arguments, 0, Integer.class);

                ValueKind typeValue = null;

                switch (value) {
                    case -1: {
                        typeValue = ValueKind.NONE;
                        break;
                    }

                    case 0: {
                        typeValue = ValueKind.FIRST;
                        break;
                    }

                    case 1: {
                        typeValue = ValueKind.SECOND;
                        break;
                    }

                    case 2: {
                        typeValue = ValueKind.THIRD;
                        break;
                    }

                    case 3: {
                        typeValue = ValueKind.FOURTH;
                        break;
                    }

                    case 4: {
                        typeValue = ValueKind.FIFTH;
                        break;
                    }

                    case 5: {
                        typeValue = ValueKind.SIXTH;
                        break;
                    }

                    case 6: {
                        typeValue = ValueKind.SEVENTH;
                        break;
                    }

                    default: {
                        // intentional ignore
                        typeValue = null;
                        break;
                    }
                }

                if (typeValue != null) {
                    this.primaryType = typeValue;
                }
            } else if (methodName.equals(setSecondaryTypeKey)) {
                Integer value = read(arguments, 0, Integer.class);

                ValueKind typeValue = null;

                switch (value) {
                    case -1: {
                        typeValue = ValueKind.NONE;
                        break;
                    }

                    case 0: {
                        typeValue = ValueKind.FIRST;
                        break;
                    }

                    case 1: {
                        typeValue = ValueKind.SECOND;
                        break;
                    }

                    case 2: {
                        typeValue = ValueKind.THIRD;
                        break;
                    }

                    case 3: {
                        typeValue = ValueKind.FOURTH;
                        break;
                    }

                    case 4: {
                        typeValue = ValueKind.FIFTH;
                        break;
                    }

                    case 5: {
                        typeValue = ValueKind.SIXTH;
                        break;
                    }

                    case 6: {
                        typeValue = ValueKind.SEVENTH;
                        break;
                    }

                    default: {
                        // intentional ignore
                        typeValue = null;
                        break;
                    }
                }

                if (typeValue != null) {
                    this.secondaryType = typeValue;
                }
            } else if (methodName.equals(setTitleKey)) {
                String domain = read(arguments, 0, String.class);
                try {
                    extras.put(JsonKeys.domains, domain);
                } catch (JSONException ignored) {
                }
            } else if (methodName.equals(getTitleKey)) {
                return extras.optString(JsonKeys.domains);
            } else if (methodName.equals(setUrlKey)) {
                String url = read(arguments, 0, String.class);
                try {
                    extras.put(JsonKeys.urls, url);
                } catch (JSONException ignored) {
                }
            } else if (methodName.equals(getUrlKey)) {
                return extras.optString(JsonKeys.urls);
            } else if (methodName.equals(setSubtypeKey)) {
                String subtype = read(arguments, 0, String.class);
                try {
                    extras.put(JsonKeys.tags, subtype);
                } catch (JSONException ignored) {
                }
            } else if (methodName.equals(typeKey)) {
                return extras.optString(JsonKeys.tags);
            } else if (methodName.equals(setSubtitleKey)) {
                String subtitle = read(arguments, 0, String.class);
                try {
                    extras.put(JsonKeys.hosts, subtitle);
                } catch (JSONException ignored) {
                }
            } else if (methodName.equals(getSubtitleKey)) {
                return extras.optString(JsonKeys.hosts);
            } else if (methodName.equals(setBodyKey)) {
                String body = read(arguments, 0, String.class);
                try {
                    extras.put(JsonKeys.paths, body);
                } catch (JSONException ignored) {
                }
            } else if (methodName.equals(getBodyKey)) {
                return extras.optString(JsonKeys.paths);
            } else if (methodName.equals(getExtrasKey)) {
                return extras;
            } else if (methodName.equals(setExtrasKey)) {
                JSONObject extras = read(arguments, 0, JSONObject.class);
                this.extras = JsonUtils.copyJson(extras, false);
            } else if (methodName.equals(setTypeKey)) {
                String type = read(arguments, 0, String.class);
                try {
                    extras.put(JsonKeys.type, type);
                } catch (JSONException ignored) {
                }
            } else if (methodName.equals(getTypeKey)) {
                return extras.optString(JsonKeys.type);
            } else if (methodName.equals(hasItems)) {
                return domains.size() > 0 || urls.size() > 0 || tags.size() > 0;
            } else if (methodName.equals(toJsonKey)) {
                return toJson();
            } else {
                // Unknown command name
                new CommandTask(commandInfo, pd, logTag, methodName).execute(commandInfo.getLogTag());
            }
        } catch (Exception e) {
            ErrorLogger2.log(commandInfo.getLogTag(), TextJoiner.prepend("9A==\n", "05dZLMnahS0=\n",
                            StringBuilderHelper.build("", "", new StringBuilder(), methodName)),
                    e, null);
        }
        return null;
    }

    public static void addAll(List values, ArrayList list) {
        if (values == null) {
            return;
        }
        for (Object value : values) {
            addIfAbsent((String) value, list);
        }
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.primaryType != null) {
                json.put(JsonKeys.primaryType, primaryType.value);
            }
            if (this.secondaryType != null) {
                json.put(JsonKeys.secondaryType, secondaryType.value);
            }
            if (this.domains.size() > 0) {
                JSONArray array = new JSONArray(this.domains);
                json.put(JsonKeys.domains, array);
            }
            if (this.urls.size() > 0) {
                JSONArray array = new JSONArray(this.urls);
                json.put(JsonKeys.urls, array);
            }
            if (this.paths.size() > 0) {
                JSONArray array = new JSONArray(this.paths);
                json.put(JsonKeys.paths, array);
            }
            if (this.hosts.size() > 0) {
                JSONArray array = new JSONArray(this.hosts);
                json.put(JsonKeys.hosts, array);
            }
            if (this.tags.size() > 0) {
                JSONArray array = new JSONArray(this.tags);
                json.put(JsonKeys.tags, array);
            }
            if (extras.length() > 0) {
                json.putOpt(JsonKeys.extras, extras.toString());
            }
        } catch (JSONException ignored) {
        }

        return json;
    }

    public static void addIfAbsent(String item, List list) {
        if (list == null) {
            return;
        }
        if (!TextUtils.isEmpty(item)) {
            if (!list.contains(item)) {
                list.add(item);
            }
        }
    }
}
