package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectExpression extends Base {
    public final HashMap<String, Base> values = new HashMap<String, Base>();

    public JsonObjectExpression(HashMap<String, Base> fields) {
        for (String key : fields.keySet()) {
            values.put(KeyNormalizer.normalize(key), fields.get(key));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        JsonObjectExpression that = (JsonObjectExpression) o;

        if (values != null) {
            return values.equals(that.values);
        } else {
            return that.values == null;
        }
    }

    @Override
    public final int hashCode() {
        return values != null ? values.hashCode() : 0;
    }

    @Override
    public final String toString() {

        if (values.isEmpty()) {
          return StringFog.decrypt("", "");
        }

        StringBuilder buffer = new StringBuilder();
        buffer.append(StringFog.decrypt("", ""));
        boolean leading = true;
        for (String key: values.keySet()) {
            if (!leading) {
                buffer.append(StringFog.decrypt("", ""));
            } else {
                leading = false;
            }

            buffer.append(StringFog.decrypt("", ""));
            buffer.append(key);
            buffer.append(StringFog.decrypt("", ""));
            buffer.append(values.get(key));
        }

        String comment = StringFog.decrypt("", "");
        buffer.append(comment);

        String res = buffer.toString();
        return res;
    }

    @Override
    public final EvalResult resolve(Scope parent, EventController controller) {
        // sort of custom serialization
        JSONObject result = new JSONObject();

        for (String key: values.keySet()) {
            Base node = values.get(key);
            EvalResult r = node.resolveChain(parent, controller);

            try {
                result.put(key, r.value);
            } catch (JSONException e) {
                String message = MessageBuilder.build("", "",
                        new StringBuilder()
                        .append(StringFog.decrypt("", ""))
                        .append(r.value), key);
                throw new EvalException(controller, parent, message, e);
            }
        }

        return new EvalResult(result);
    }
}
