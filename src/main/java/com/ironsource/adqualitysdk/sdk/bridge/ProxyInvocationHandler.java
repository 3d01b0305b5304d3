package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final Object target;
    public final ProxyContext handler;
    public static final String TARGET_METHOD = StringFog.decrypt("", "");

    public ProxyInvocationHandler(Object realObject, ProxyContext eventHandler) {
        this.target = realObject;
        this.handler = eventHandler;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        // compiled string switch on the method name
        if (method.getName().hashCode() == 1622498214 && method.getName().equals(TARGET_METHOD)) {
            try {
                return this.target;
            } catch (Throwable th) {
                ErrorLogger3.logError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + method.getName(), th, true);
                return null;
            }
        }
        try {
            this.handler.onInvoke(obj, method, objArr);
        } catch (Throwable th2) {
            ErrorLogger3.logError(StringFog.decrypt("", ""), new StringBuilder().append(StringFog.decrypt("", "")).append(this.target != null ? this.target.toString() : StringFog.decrypt("", "")).append(StringFog.decrypt("", "")).append(method.getName()).toString(), th2, true);
        }
        if (this.target != null) {
            return method.invoke(this.target, objArr);
        }
        if (Object.class.equals(method.getDeclaringClass())) {
            Object[] objArr2 = objArr;
            if (objArr2 != null) {
                try {
                    // unwrap proxied arguments to their invocation handlers
                    ArrayList arrayList = new ArrayList();
                    int length = objArr2.length;
                    for (int i = 0; i < length; i++) {
                        Object obj2 = objArr2[i];
                        if (Proxy.isProxyClass(obj2.getClass())) {
                            arrayList.add(Proxy.getInvocationHandler(obj2));
                        } else {
                            arrayList.add(obj2);
                        }
                    }
                    objArr2 = arrayList.toArray();
                } catch (Throwable th3) {
                    ErrorLogger3.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), th3, true);
                }
            }
            return method.invoke(this, objArr2);
        }
        return null;
    }
}
