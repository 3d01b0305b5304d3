package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EqualityMatcher extends BaseMatcher {
    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final boolean isEqualString(String str1, String str2) {
        return str1.equals(str2);
    }

    @Override
    public final boolean isEqual(Object obj1, Object obj2) {
        return obj1 == obj2;
    }

    @Override
    public final boolean isZero(int value) {
        return value == 0;
    }

    public EqualityMatcher(Base base1, Base base2) {
        super(base1, base2);
    }
}
