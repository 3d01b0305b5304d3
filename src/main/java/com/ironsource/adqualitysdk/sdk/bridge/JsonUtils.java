package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils
{
    public static final String TAG = StringFog.decrypt("", "");

    public static LinkedHashMap parseObjectMap(JSONObject jSONObject, ExpressionFactory factory)
    {
        if (jSONObject != null)
        {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Iterator it = jSONObject.keys(); it.hasNext(); )
            {
                String s = (String)it.next();
                ValueResolver resolver;
                try
                {
                    String s1 = jSONObject.optString(s);
                    if (jSONObject.opt(s) instanceof String) {
                        s1 = StringFog.decrypt("", "") + s1 + StringFog.decrypt("", "");
                    }
                    ArrayList tokens = Lexer.tokenize(factory.owner.tag, s1, s1);
                    resolver = new ExpressionParser().parse(tokens);
                }
                catch (Throwable e)
                {
                    ErrorLogger.log(factory.owner.tag, MessageFormatter.appendDecrypted("", "", new StringBuilder(), s).append(StringFog.decrypt("", "")).append(jSONObject.optString(s)).toString(), e, null);
                    resolver = null;
                }
                linkedHashMap.put(s, resolver);
            }
            return linkedHashMap;
        }
        return null;
    }

    public static void mergeJson(JSONObject jSONObject, JSONObject jSONObject2, boolean z)
    {
        if (jSONObject != null && jSONObject2 != null)
        {
            for (Iterator it = jSONObject2.keys(); it.hasNext(); )
            {
                String s = (String)it.next();
                try
                {
                    jSONObject.put(s, jSONObject2.opt(s));
                }
                catch (JSONException jsonexception) { }
            }

            if (z)
            {
                jSONObject.remove(Keys.EXCLUDED_KEY);
            }
        }
    }

    public static List toList(JSONArray jSONArray)
    {
        if (jSONArray == null)
        {
            return null;
        }
        ArrayList arraylist = new ArrayList();
        int i = 0;
        while (i < jSONArray.length())
        {
            Object obj = jSONArray.opt(i);
            if (obj != null)
            {
                arraylist.add(obj);
            }
            i++;
        }
        return arraylist;
    }

    public static void truncateValues(JSONObject jsonobject, int i, List list)
    {
        try
        {
            JSONArray jsonarray = jsonobject.names();
            if (jsonarray != null)
            {
                int j = 0;
                while (j < jsonarray.length())
                {
                    String s = jsonarray.optString(j);
                    if (list == null || !list.contains(s))
                    {
                        String trunc = truncateValue(jsonobject.opt(s), i);
                        if (trunc != null)
                        {
                            jsonobject.put(s, trunc.equals("") ? null : trunc);
                        }
                    }
                    j++;
                }
            }
            return;
        }
        catch (JSONException jsonexception)
        {
            Logger.logException(TAG, TAG, StringFog.decrypt("", ""), jsonexception, null, false);
        }
    }

    public static String truncateValue(Object obj, int i)
            throws JSONException
    {
        if (obj instanceof JSONObject)
        {
            truncateValues((JSONObject)obj, i, null);
        }
        else
        if (obj instanceof JSONArray)
        {
            JSONArray jsonarray = (JSONArray)obj;
            int j = 0;
            while (j < jsonarray.length())
            {
                String s = truncateValue(jsonarray.opt(j), i);
                if (s != null)
                {
                    jsonarray.put(j, s);
                }
                j++;
            }
        }
        else
        if (obj instanceof String)
        {
            String s1 = (String)obj;
            if (s1.length() > i)
            {
                return SuffixFormatter.appendSuffix("", "", new StringBuilder().append(s1.substring(0, i)));
            }
            return s1;
        }
        return null;
    }

    public static JSONObject copyJson(JSONObject jsonobject, boolean flag)
    {
        if (jsonobject != null)
        {
            try
            {
                jsonobject = new JSONObject(jsonobject.toString());
                if (flag)
                {
                    jsonobject.remove(Keys.EXCLUDED_KEY);
                }
                return jsonobject;
            }
            catch (JSONException jsonexception) { }
        }
        return new JSONObject();
    }

    public static JSONObject createTimingJson(int i, int j, long l, long l1)
    {
        JSONObject jsonobject = new JSONObject();
        try
        {
            if (l > -1L)
            {
                jsonobject.put(StringFog.decrypt("", ""), i);
                jsonobject.put(StringFog.decrypt("", ""), j);
                jsonobject.put(StringFog.decrypt("", ""), l);
                jsonobject.put(StringFog.decrypt("", ""), l1);
            }
            else
            {
                jsonobject.put(StringFog.decrypt("", ""), -1);
                jsonobject.put(StringFog.decrypt("", ""), -1);
                jsonobject.put(StringFog.decrypt("", ""), -1);
                jsonobject.put(StringFog.decrypt("", ""), -1);
            }
        }
        catch (JSONException jsonexception)
        {
            Logger.logException(TAG, TAG, StringFog.decrypt("", ""), jsonexception, null, false);
            return jsonobject;
        }
        return jsonobject;
    }
}
