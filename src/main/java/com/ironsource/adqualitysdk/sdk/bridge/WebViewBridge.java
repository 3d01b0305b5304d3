package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

public final class WebViewBridge extends ArgUtils {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static void scheduleLoadTask(ArrayList args) {
        TaskRequest request = (TaskRequest) get(args, 0, TaskRequest.class);
        MainThreadDispatcher dispatcher = MainThreadDispatcher.getInstance();
        ThreadUtils.post(dispatcher.new LoadAndShowTask(request));
    }

    public static void installClient(ArrayList args) {
        WebViewEventDispatcher handler = (WebViewEventDispatcher) get(args, 0, WebViewEventDispatcher.class);
        handler.installClient();
    }

    public static void initWebView(ArrayList args) {
        WebViewEventDispatcher handler = (WebViewEventDispatcher) get(args, 0, WebViewEventDispatcher.class);
        WebViewTracker tracker = handler.tracker;
        new ClientWrapper(handler);
        WebView view = (WebView) tracker.webViewRef.get();
        if (view != null) {
            try {
                WebViewClientFactory.createWebChromeClient(view);
            } catch (Exception e) {
                ErrorLogger3.logError(WebViewTracker.TAG,
                        StringFog.decrypt("", ""), e,
                        false);
            }
        }
    }

    public static void setTouchListener(ArrayList args) {
        android.view.View view = (android.view.View) get(args, 0, android.view.View.class);
        TouchCallback callback = (TouchCallback) get(args, 1, TouchCallback.class);
        if (hasBooleanArg(args, 2)) {
            View.OnTouchListener current = ViewListenerUtils.getTouchListener(view);
            if (!(current instanceof TouchListenerDecorator)) {
                view.setOnTouchListener(new TouchListenerDecorator(current, callback));
            }
        } else {
            DefaultTouchCallback wrapped = new DefaultTouchCallback(callback);
            View.OnTouchListener current = ViewListenerUtils.getTouchListener(view);
            if (!(current instanceof TouchListenerDecorator)) {
                view.setOnTouchListener(new TouchListenerDecorator(current, wrapped));
            }
        }
    }

    public static void setPlayerCallback(ArrayList args) {
        MediaPlayer player = (MediaPlayer) get(args, 0, MediaPlayer.class);
        PlayerCallback callback = (PlayerCallback) get(args, 1, PlayerCallback.class);
        if (hasBooleanArg(args, 2)) {
            ViewListenerUtils.setSeekCompleteListener(player, callback);
        } else {
            PlayerCallbackWrapper wrapped = new PlayerCallbackWrapper(callback);
            ViewListenerUtils.setSeekCompleteListener(player, wrapped);
        }
    }

    public static void setPlayerErrorCallback(ArrayList args) {
        MediaPlayer player = (MediaPlayer) get(args, 0, MediaPlayer.class);
        PlayerErrorCallback callback = (PlayerErrorCallback) get(args, 1, PlayerErrorCallback.class);
        if (hasBooleanArg(args, 2)) {
            ViewListenerUtils.setPreparedListener(player, callback);
        } else {
            PlayerErrorWrapper wrapped = new PlayerErrorWrapper(callback);
            ViewListenerUtils.setPreparedListener(player, wrapped);
        }
    }

    public static void setPlayerPreparedCallback(ArrayList args) {
        MediaPlayer player = (MediaPlayer) get(args, 0, MediaPlayer.class);
        PlayerPreparedCallback callback = (PlayerPreparedCallback) get(args, 1, PlayerPreparedCallback.class);
        if (hasBooleanArg(args, 2)) {
            ViewListenerUtils.setInfoListener(player, callback);
        } else {
            PlayerPreparedWrapper wrapped = new PlayerPreparedWrapper(callback);
            ViewListenerUtils.setInfoListener(player, wrapped);
        }
    }

    public static void setPlayerInfoCallback(ArrayList args) {
        MediaPlayer player = (MediaPlayer) get(args, 0, MediaPlayer.class);
        PlayerInfoCallback callback = (PlayerInfoCallback) get(args, 1, PlayerInfoCallback.class);
        if (hasBooleanArg(args, 2)) {
            ViewListenerUtils.setCompletionListener(player, callback);
        } else {
            PlayerInfoWrapper wrapped = new PlayerInfoWrapper(callback);
            ViewListenerUtils.setCompletionListener(player, wrapped);
        }
    }

    public static void setClickListener(ArrayList args) {
        android.view.View view = (android.view.View) get(args, 0, android.view.View.class);
        ClickCallback callback = (ClickCallback) get(args, 1, ClickCallback.class);
        if (hasBooleanArg(args, 2)) {
            View.OnClickListener current = ViewListenerUtils.getClickListener(view);
            if (!(current instanceof ClickListenerDecorator)) {
                view.setOnClickListener(new ClickListenerDecorator(current, callback));
            }
        } else {
            DefaultClickCallback wrapped = new DefaultClickCallback(callback);
            View.OnClickListener current = ViewListenerUtils.getClickListener(view);
            if (!(current instanceof ClickListenerDecorator)) {
                view.setOnClickListener(new ClickListenerDecorator(current, wrapped));
            }
        }
    }

    public static ClickActionNode createClickNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route = (RouteSegment) get(args, 0, RouteSegment.class);
        ArrayList vars = new ArrayList();
        if (args.size() > 1) {
            List<?> list = (List<?>) get(args, 1, List.class);
            vars.addAll(list);
        }
        return route != null ? new ClickActionNode(vars, route, scope, controller) : null;
    }

    public final ListNode createListNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route = (RouteSegment) get(args, 0, RouteSegment.class);
        List<?> items = getList(args, 1);
        boolean flag = hasBooleanArg(args, 2);
        return new ListNode(this, route, controller, scope, items, flag);
    }

    public final PairNode createPairNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route1 = (RouteSegment) get(args, 0, RouteSegment.class);
        RouteSegment route2 = (RouteSegment) get(args, 1, RouteSegment.class);
        List<?> items = getList(args, 2);
        boolean flag = hasBooleanArg(args, 3);
        return new PairNode(this, route1, route2, items, flag, scope, controller);
    }

    public final ExecNode createExecNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route = (RouteSegment) get(args, 0, RouteSegment.class);
        List<?> items = getList(args, 1);
        return new ExecNode(this, route, scope, controller, items);
    }

    public final StepNode createStepNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route = (RouteSegment) get(args, 0, RouteSegment.class);
        List<?> items = getList(args, 1);
        return new StepNode(this, route, scope, controller, items);
    }

    public final ChainNode createChainNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route = (RouteSegment) get(args, 0, RouteSegment.class);
        List<?> items = getList(args, 1);
        return new ChainNode(this, route, scope, controller, items);
    }

    public final BranchNode createBranchNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route = (RouteSegment) get(args, 0, RouteSegment.class);
        List<?> items = getList(args, 1);
        return new BranchNode(this, route, scope, controller, items);
    }

    public final Object createProxy(EventController controller, ArrayList args) {
        Class<?> apiClass = (Class<?>) get(args, 0, Class.class);
        Object callback = get(args, 1, Object.class);
        boolean flag = false;
        if (args.size() > 2) {
            flag = (Boolean) get(args, 2, Boolean.class);
        }

        String name;
        if (args.size() > 3) {
            name = (String) get(args, 3, String.class);
        } else {
            name = apiClass.getSimpleName();
        }

        ProxyContext context = new ProxyContext(this, name, flag, controller);

        String tag = ProxyTags.TAG;
        try {
            return Proxy.newProxyInstance(
                    Thread.currentThread().getContextClassLoader(),
                    new Class[]{apiClass, Event2.class},
                    new ProxyInvocationHandler(callback, context));
        } catch (Throwable t) {
            ErrorLogger3.logError(tag,
                    StringFog.decrypt("",
                            ""),
                    t, true);
            // Retry with the class loader of the proxied interface
            try {
                return Proxy.newProxyInstance(
                        apiClass.getClassLoader(),
                        new Class[]{apiClass, Event2.class},
                        new ProxyInvocationHandler(callback, context));
            } catch (Throwable t2) {
                ErrorLogger3.logError(tag,
                        StringFog.decrypt("",
                                ""),
                        t2, true);
                return callback;
            }
        }
    }

    public static WebViewClient getWebViewClient(ArrayList args) {
        WebView webView = (WebView) get(args, 0, WebView.class);
        return WebViewClientFactory.createWebViewClient(webView);
    }

    public static WebChromeClient getWebChromeClient(ArrayList args) {
        WebView webView = (WebView) get(args, 0, WebView.class);
        return WebViewClientFactory.createWebChromeClient(webView);
    }

    public static View.OnTouchListener getTouchListener(ArrayList args) {
        android.view.View view = (android.view.View) get(args, 0, android.view.View.class);
        return ViewListenerUtils.getTouchListener(view);
    }

    public static View.OnClickListener getClickListener(ArrayList args) {
        android.view.View view = (android.view.View) get(args, 0, android.view.View.class);
        return ViewListenerUtils.getClickListener(view);
    }

    public static void scheduleShowTask(ArrayList args) {
        TaskRequest request = (TaskRequest) get(args, 0, TaskRequest.class);
        MainThreadDispatcher dispatcher = MainThreadDispatcher.getInstance();
        ThreadUtils.post(dispatcher.new ShowTask(request));
    }

    public static boolean isProxyObject(ArrayList args) {
        Object obj = get(args, 0, Object.class);
        return obj != null && Proxy.isProxyClass(obj.getClass()) && obj instanceof Event2;
    }

    public final DelegateNode createDelegateNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route = (RouteSegment) get(args, 0, RouteSegment.class);
        List<?> items = getList(args, 1);
        return new DelegateNode(this, route, scope, controller, items);
    }

    public static Object unwrapResult(ArrayList args) {
        Event2 wrapper = (Event2) get(args, 0, Event2.class);
        return wrapper != null ? wrapper.getCallback() : null;
    }

    public final ResultNode createResultNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route = (RouteSegment) get(args, 0, RouteSegment.class);
        List<?> items = getList(args, 1);
        return new ResultNode(this, route, scope, controller, items);
    }

    public final FlagNode createFlagNode(EventController controller, Scope scope, ArrayList args) {
        RouteSegment route = (RouteSegment) get(args, 0, RouteSegment.class);
        List<?> items = getList(args, 1);
        boolean flag = hasBooleanArg(args, 2);
        return new FlagNode(this, route, controller, scope, items, flag);
    }

    public static ArrayList mergeArgs(WebViewBridge receiver, List<?> prefix, Object[] args) {
        receiver.getClass();
        ArrayList result = new ArrayList(Arrays.asList(args));
        if (prefix != null) {
            result.addAll(prefix);
        }
        return result;
    }

    public static WebViewEventDispatcher getWebViewHandler(ArrayList args) {
        WebView view = (WebView) get(args, 0, WebView.class);
        String scheme = StringFog.decrypt("", "");
        WeakHashMap<WebView, WebViewEventDispatcher> map = WebViewEventDispatcher.instances;
        WebViewEventDispatcher handler = map.get(view);
        if (handler == null) {
            handler = new WebViewEventDispatcher(view, scheme);
            map.put(view, handler);
        }
        return handler;
    }

    public static boolean hasBooleanArg(ArrayList args, int index) {
        return args.size() > index && (Boolean) get(args, index, Boolean.class);
    }
}
