package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public final class UnityAdsFunctions extends ArgumentReader {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static int getIndex(ArrayList arguments) {
        return StringUtils.compareVersions(read(arguments, 0, String.class), read(arguments, 1, String.class));
    }

    public static boolean isValid(ArrayList data) {
        return StringUtils.isGzipBase64(read(data, 0, String.class));
    }

    public static String findFirstMatch(ArrayList data) {
        String text = read(data, 0, String.class);
        boolean caseSensitive = true;
        if (data.size() > 2) {
            caseSensitive = read(data, 2, Boolean.class);
        }
        Object patterns = data.get(1);
        if (patterns instanceof String) {
            return StringUtils.findFirstMatch(text, read(data, 1, String.class), caseSensitive);
        }
        JSONArray array = new JSONArray((Collection) read(data, 1, List.class));
        // Returns the first match found across the given patterns.
        for (int i = 0; i < array.length(); i++) {
            String result = StringUtils.findFirstMatch(text, array.optString(i), caseSensitive);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public static ArrayList requestData(ArrayList data) {
        Object target = read(data, 0, Object.class);
        List filter = read(data, 1, List.class);
        int depth = read(data, 2, Integer.class);
        ReferenceFinder finder = CacheCleaner.getInstance().referenceFinder;
        finder.getClass();
        ReferenceNode node = new ReferenceNode();
        CachedReferenceMatcher matcher = new CachedReferenceMatcher();
        MatchSettings settings = matcher.settings;
        settings.minSize = -1;
        settings.maxSize = -1;
        settings.minCount = -1;
        settings.maxCount = -1;
        matcher.node = node;
        matcher.parent = null;
        settings.skipTypes = filter;
        settings.maxDepth = depth;
        settings.nodeType = ReferenceNode.class;
        settings.predicate = null;
        Collector visitor = new Collector(matcher);
        visitor.collectAll = true;
        finder.searchObject(target, visitor, 0, null);
        // Copies the collected references into a new list.
        return new ArrayList<>(visitor.results);
    }

    public static ArrayList findAll(ArrayList data) {
        String text = read(data, 0, String.class);
        Object patterns = data.get(1);
        if (patterns instanceof String) {
            return StringUtils.findMatches(text, read(data, 1, String.class), false);
        }
        JSONArray array = new JSONArray((Collection) read(data, 1, List.class));
        ArrayList results = new ArrayList<>();
        // Merges results from matching multiple patterns into a single collection.
        for (int i = 0; i < array.length(); i++) {
            results.addAll(StringUtils.findMatches(text, array.optString(i), false));
        }
        return results;
    }

    public static String normalize(ArrayList data) {
        return StringUtils.gunzipBase64(read(data, 0, String.class));
    }
}
