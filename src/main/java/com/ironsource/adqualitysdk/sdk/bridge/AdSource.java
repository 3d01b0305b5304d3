package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Checks;
import unnamed.Strings;

// E: ad source class
public final class AdSource {

    // E1: ad unit config
    public final AdUnitConfig2 adUnit;

    // E2: depth cache
    public int depth;

    // E3: ad source name
    public final String name;

    // E4: parts list
    public final String[] parts;

    // E5: parent source
    public final AdSource parent;

    // E6: query chain node
    public final ValueHolder query;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    // E7: constructor
    public AdSource(AdUnitConfig2 adUnit, String name, JSONObject data, AdSource parent) {
        this.depth = -1;
        this.name = KeyUtils.normalize(name);
        this.adUnit = adUnit;
        this.parent = parent;
        JSONArray partsArray = data.optJSONArray(StringFog.decrypt("", ""));
        List partsList = new ArrayList();
        if (partsArray != null) {
            partsList = new ArrayList();
            for (int index = 0; index < partsArray.length(); ++index) {
                String part = KeyUtils.normalize(partsArray.optString(index));
                if (part != null) {
                    ((List)partsList).add(part);
                }
            }
        }

        this.parts = new String[((List)partsList).size()];
        ((List)partsList).toArray(this.parts);
        String adUnitId = adUnit.adUnit;
        String placement = adUnit.placement;
        // stays null when the query cannot be parsed
        ValueHolder parsedQuery = null;
        try {
            parsedQuery = NodeFactory.create(adUnitId, name, data.optString(StringFog.decrypt("", "")));
        } catch (NodeException nodeException) {
            String errorMessage = StringFog.decrypt("", "") + this.name + StringFog.decrypt("", "") + (this.getDepth() + nodeException.index) + StringFog.decrypt("", "") + nodeException.getMessage();
            new ConfigError(adUnitId, placement, name, this.getDepth(), errorMessage, nodeException).report(adUnitId);
        } catch (Throwable throwable) {
            String errorMessage = StringFog.decrypt("", "") + this.name + StringFog.decrypt("", "") + throwable.getMessage();
            ErrorLogger2.log(adUnitId, errorMessage, throwable, new ConfigError(adUnitId, placement, name, this.getDepth(), errorMessage));
        }
        this.query = parsedQuery;

    }

    // E8: to string
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        Strings.appendPair(this.name, "+A==\n", builder, "0JuPIBKSwwA=\n");
        String delimiter = StringFog.decrypt("", "");
        String[] partsArray = this.parts;
        if (delimiter != null) {
            StringBuilder joined = new StringBuilder();
            if (partsArray.length > 0) {
                joined.append(partsArray[0]);
                int partIndex = 1;

                for(int partCount = partsArray.length; partIndex < partCount; ++partIndex) {
                    joined.append(delimiter);
                    joined.append(partsArray[partIndex]);
                }
            }

            String joinedText = joined.toString();
            return builder.append(joinedText).append(StringFog.decrypt("", "")).append(this.query != null ? this.query.toString() : StringFog.decrypt("", "")).toString();
        } else {
            Checks.requireNonNull("delimiter");
            return null;
        }
    }

    // E9: resolve with parent context
    public final ExecutionResult resolve(CommandContext parentContext, CommandContext rootContext, CommandInfo commandInfo, List args) {
        List partsList = Arrays.asList(parts);
        HashMap contextMap;
        if (args.size() != partsList.size()) {
            String message = this.name + StringFog.decrypt("", "") + partsList.size() + StringFog.decrypt("", "") + args.size();
            ErrorLogger2.log(commandInfo.getLogTag(), message, null, null);
            contextMap = null;
        } else {
            contextMap = new HashMap();
            for (int index = 0; index < args.size(); ++index) {
                contextMap.put((String) partsList.get(index), args.get(index));
            }
        }

        boolean isRoot = rootContext == null;
        CommandContext context = new CommandContext(contextMap, rootContext, this, parentContext, isRoot);
        if (query != null) {
            return query.evaluate(context, commandInfo);
        } else {
            String errorMessage = Logger2.format("rbKxdduneqLuqPl5zfN8uObksXrRt2s=\n", "ioiRGL7TEs0=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(name));
            new EvalException(commandInfo, context, errorMessage, null).report(commandInfo.getLogTag());
            return null;
        }
    }

    // E10: get depth
    public final int getDepth() {
        if (depth == -1) {
            if (parent == null) {
                depth = 1;
            } else {
                int parentDepth = parent.getDepth();
                int offset = parent.query != null ? parent.query.size() : 1;
                depth = parentDepth + offset + 1;
            }
        }

        return depth;
    }

    // E11: resolve without parent
    public final ExecutionResult resolve(CommandContext context, CommandInfo commandInfo, List args) {
        return this.resolve(context, context.root, commandInfo, args);
    }
}
