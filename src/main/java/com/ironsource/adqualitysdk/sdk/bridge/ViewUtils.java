package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ErrorReporter;

public abstract class ViewUtils {

    public static final String TAG = StringFog.decrypt("", "");

    public static ProbeResult inlineProbe = new ProbeResult();

    public static ProbeResult rewardProbe = new ProbeResult();

    public static boolean inlineChromeProbed = true;
    public static boolean inlineClientProbed = true;
    public static boolean probesPending = true;
    public static boolean inlineNeedsCast = false;
    public static boolean rewardNeedsCast = false;


    public static WebViewClient createWebViewClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean n = true;
            ConfigStore ctx = getConfig();
            JSONObject config;
            synchronized (ctx) {
                config = ctx.json;
            }
            if (config.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                // Checks once whether getWebViewClient() returns the client that was set
                if (inlineClientProbed) {
                    try {
                        ViewUtils.inlineClientProbed = false;
                        WebView probeView = new WebView(context);
                        WebViewClientProxy probeClient = new WebViewClientProxy(null, new PageLoadProbe());
                        probeView.setWebViewClient(probeClient);
                        ViewUtils.inlineNeedsCast = (probeClient != probeView.getWebViewClient()) ? false : n;
                    } catch (Throwable e) {
                        ErrorLog.logError(TAG, StringFog.decrypt("", ""), e, false);
                    }
                }
                if (inlineNeedsCast) {
                    return webView.getWebViewClient();
                }
            }
        }
        initProbes(webView.getContext());
        CallResult result = resolveWrapper(webView, new ClientMatcher(), inlineProbe);
        if (result == null) {
            ErrorReporter.report(StringFog.decrypt("", ""));
            return null;
        }
        return (WebViewClient) ((FieldMatch) result).getValue();
    }

    public static WebChromeClient createWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean n = true;
            ConfigStore ctx = getConfig();
            JSONObject config;
            synchronized (ctx) {
                config = ctx.json;
            }
            if (config.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                // Checks once whether getWebChromeClient() returns the client that was set
                if (inlineChromeProbed) {
                    ViewUtils.inlineChromeProbed = false;
                    WebView probeView = new WebView(context);
                    ChromeClientDelegate probeChrome = new ChromeClientDelegate(new ChromeProbeDelegate());
                    probeView.setWebChromeClient(probeChrome);
                    ViewUtils.rewardNeedsCast = (probeChrome != probeView.getWebChromeClient()) ? false : n;
                }
                if (rewardNeedsCast) {
                    return webView.getWebChromeClient();
                }

            }
        }
        initProbes(webView.getContext());
        CallResult result = resolveWrapper(webView, new ChromeMatcher(), rewardProbe);
        if (result != null) {
            return (WebChromeClient) ((FieldMatch) result).getValue();
        }
        ErrorReporter.report(StringFog.decrypt("", ""));
        return null;
    }

    public static void initProbes(Context context) {
        if (probesPending) {
            ViewUtils.probesPending = false;
            try {
                WebView view = new WebView(context);
                WebViewClientProxy w = new WebViewClientProxy(null, new InlinePageProbe());
                view.setWebViewClient(w);
                ChromeClientDelegate w2 = new ChromeClientDelegate(new SendEventBlock());
                view.setWebChromeClient(w2);
                inlineProbe = probeSelector(view, w, new ClientMatcher());
                rewardProbe = probeSelector(view, w2, new ChromeMatcher());
            } catch (Throwable e) {
                ErrorLog.logError(TAG, StringFog.decrypt("", ""), e, false);
            }
        }
    }

    public static ProbeResult probeSelector(WebView webView, WebClientListener listener, ValueMatcher matcher) {
        ProbeResult result = new ProbeResult();
        RemoteSettings pragma = getConfig().settings;
        JSONArray array = pragma.json.optJSONArray(pragma.listKey);
        List list = array != null ? JsonUtils.toList(array) : pragma.fallbackList;
        RemoteSettings countSettings = getConfig().settings;
        CallResult call = invokeHandler(webView, matcher, list, countSettings.json.optInt(countSettings.countKey, 7));
        if (call != null) {
            Object v = ((FieldMatch) call).getValue();
            if (v == listener) {
                result.direct = true;
                return result;
            }
            RemoteSettings pragma2 = getConfig().settings;
            JSONArray array2 = pragma2.json.optJSONArray(pragma2.listKey2);
            List list2 = array2 != null ? JsonUtils.toList(array2) : pragma2.fallbackList2;
            RemoteSettings countSettings2 = getConfig().settings;
            call = invokeHandler(v, matcher, list2, countSettings2.json.optInt(countSettings2.countKey2, 2));
            if (call != null && ((FieldMatch) call).getValue() == listener) {
                result.viaCast = true;
            }
        }
        return result;
    }

    public static CallResult resolveWrapper(WebView webView, ValueMatcher matcher, ProbeResult selector) {
        try {
            if (selector.direct || selector.viaCast) {
                RemoteSettings pragma = getConfig().settings;
                JSONArray array = pragma.json.optJSONArray(pragma.listKey);
                List list = array != null ? JsonUtils.toList(array) : pragma.fallbackList;
                RemoteSettings countSettings = getConfig().settings;
                CallResult call = invokeHandler(webView, matcher, list, countSettings.json.optInt(countSettings.countKey, 7));
                if (selector.viaCast && call != null) {
                    Object v = ((FieldMatch) call).getValue();
                    if (v != null && !v.getClass().equals(((FieldMatch) call).field.getType())) {
                        RemoteSettings pragma2 = getConfig().settings;
                        JSONArray array2 = pragma2.json.optJSONArray(pragma2.listKey2);
                        List list2 = array2 != null ? JsonUtils.toList(array2) : pragma2.fallbackList2;
                        RemoteSettings countSettings2 = getConfig().settings;
                        call = invokeHandler(v, matcher, list2, countSettings2.json.optInt(countSettings2.countKey2, 2));
                    }
                }
                return call;
            }
        } catch (Throwable e) {
            ErrorLog.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
        return null;
    }

    public static CallResult invokeHandler(Object root, ValueMatcher matcher, List<String> list, int depth) {
        ReferenceFinder visitor = CacheCleaner.getInstance().finder;
        ClassNameFilter result = new ClassNameFilter(list);
        DepthLimit config = new DepthLimit();
        FilterConfig config2 = config.config;
        config2.weakRefDepth = -1;
        config.matcher = (matcher);
        config.filter = result;
        config2.skipTypes = list;
        config2.maxDepth = depth;
        config2.valueType = matcher.getClass();
        config2.containerType = ClassNameFilter.class;
        return visitor.find(root, config);
    }

    public static synchronized ConfigStore getConfig() {
        return ((SdkConfig) ServiceLocator.get()).dispatcher;
    }
}
