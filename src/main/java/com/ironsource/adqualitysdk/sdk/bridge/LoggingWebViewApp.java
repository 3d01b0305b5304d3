package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.configuration.Configuration;
import com.unity3d.services.core.configuration.ErrorState;
import com.unity3d.services.core.webview.WebView;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.NativeCallback;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class LoggingWebViewApp extends WebViewApp implements ResultHolder {

    public final PlacementOwner logger;
    public final WebViewApp delegate;
    public final CommandCallback context;

    public LoggingWebViewApp(PlacementOwner logger, WebViewApp delegate, CommandCallback context) {
        this.logger = logger;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final void addCallback(NativeCallback nativeCallback) {
        logger.log(this, context, StringFog.decrypt("", ""), nativeCallback);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            delegate.addCallback(nativeCallback);
        }
    }

    @Override
    public final NativeCallback getCallback(String id) {
        logger.log(this, context, StringFog.decrypt("", ""), id);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.getCallback(id);
        }
        return null;
    }

    @Override
    public final Configuration getConfiguration() {
        logger.log(this, context, StringFog.decrypt("", ""));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.getConfiguration();
        }
        return null;
    }

    @Override
    public final ErrorState getErrorStateFromWebAppCode() {
        logger.log(this, context, StringFog.decrypt("", ""));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.getErrorStateFromWebAppCode();
        }
        return null;
    }

    @Override
    public final int getWebAppFailureCode() {
        logger.log(this, context, StringFog.decrypt("", ""));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.getWebAppFailureCode();
        }
        return 0;
    }

    @Override
    public final String getWebAppFailureMessage() {
        logger.log(this, context, StringFog.decrypt("", ""));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.getWebAppFailureMessage();
        }
        return null;
    }

    @Override
    public final WebView getWebView() {
        logger.log(this, context, StringFog.decrypt("", ""));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.getWebView();
        }
        return null;
    }

    @Override
    public final boolean invokeCallback(Invocation invocation) {
        logger.log(this, context, StringFog.decrypt("", ""), invocation);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.invokeCallback(invocation);
        }
        return false;
    }

    @Override
    public final boolean invokeMethod(String className, String methodName, Method method, Object... parameters) {
        logger.log(this, context, StringFog.decrypt("", ""), className, methodName, method, Arrays.asList(parameters));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.invokeMethod(className, methodName, method, parameters);
        }
        return false;
    }

    @Override
    public final boolean isWebAppInitialized() {
        logger.log(this, context, StringFog.decrypt("", ""));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.isWebAppInitialized();
        }
        return false;
    }

    @Override
    public final boolean isWebAppLoaded() {
        logger.log(this, context, StringFog.decrypt("", ""));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.isWebAppLoaded();
        }
        return false;
    }

    @Override
    public final void removeCallback(NativeCallback nativeCallback) {
        logger.log(this, context, StringFog.decrypt("", ""), nativeCallback);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            delegate.removeCallback(nativeCallback);
        }
    }

    @Override
    public final void resetWebViewAppInitialization() {
        logger.log(this, context, StringFog.decrypt("", ""));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            delegate.resetWebViewAppInitialization();
        }
    }

    @Override
    public final boolean sendEvent(Enum category, Enum event, Object... args) {
        logger.log(this, context, StringFog.decrypt("", ""), category, event, Arrays.asList(args));
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            return delegate.sendEvent(category, event, args);
        }
        return false;
    }

    @Override
    public final void setConfiguration(Configuration configuration) {
        logger.log(this, context, StringFog.decrypt("", ""), configuration);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            delegate.setConfiguration(configuration);
        }
    }

    @Override
    public final void setWebAppFailureCode(int errorCode) {
        logger.log(this, context, StringFog.decrypt("", ""), errorCode);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            delegate.setWebAppFailureCode(errorCode);
        }
    }

    @Override
    public final void setWebAppFailureMessage(String message) {
        logger.log(this, context, StringFog.decrypt("", ""), message);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            delegate.setWebAppFailureMessage(message);
        }
    }

    @Override
    public final void setWebAppInitialized(boolean initialized) {
        logger.log(this, context, StringFog.decrypt("", ""), initialized);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            delegate.setWebAppInitialized(initialized);
        }
    }

    @Override
    public final void setWebAppLoaded(boolean loaded) {
        logger.log(this, context, StringFog.decrypt("", ""), loaded);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            delegate.setWebAppLoaded(loaded);
        }
    }

    @Override
    public final void setWebView(WebView webView) {
        logger.log(this, context, StringFog.decrypt("", ""), webView);
        WebViewApp delegate = this.delegate;
        if (delegate != null) {
            delegate.setWebView(webView);
        }
    }

    @Override
    public final Object getDelegate() {
        return this.delegate;
    }
}
