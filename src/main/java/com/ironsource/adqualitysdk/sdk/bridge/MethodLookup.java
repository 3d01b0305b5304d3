package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class MethodLookup extends ArgumentReader {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static ArrayList findMethods(ArrayList args) {
        final MatchOptions options = (MatchOptions) ArgumentReader.get(args, 1, MatchOptions.class);
        if (args.get(0) instanceof Class ) {
            final Class owner = (Class) ArgumentReader.get(args, 0, Class .class);
            return MethodSearch.search(owner, options);
        } else {
            final Object owner2 = ArgumentReader.get(args, 0, Object.class);
            return MethodSearch.search(owner2.getClass(), options);
        }
    }

    public static Method findMethod( ArrayList args) {
        final MatchOptions options = (MatchOptions) ArgumentReader.get(args, 1, MatchOptions.class);
        if (args.get(0) instanceof Class ) {
            final Class owner = (Class) ArgumentReader.get(args, 0, Class .class);
            final ArrayList methods = MethodSearch.search(owner, options);
            if (methods.isEmpty()) {
                return null;
            } else {
                return (Method) methods.get(0);
            }
        } else {
            final Object owner2 = ArgumentReader.get(args, 0, Object.class);
            final ArrayList methods = MethodSearch.search(owner2.getClass(), options);
            if (methods.isEmpty()) {
                return null;
            } else {
                return (Method) methods.get(0);
            }
        }
    }

    public static LookupCache createLookup() {
        return new LookupCache();
    }
}
