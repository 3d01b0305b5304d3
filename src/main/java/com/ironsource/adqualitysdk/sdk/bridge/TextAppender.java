package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class TextAppender {
    public static String appendDecrypted(String encryptedText, String key, StringBuilder builder, String suffix) {
        String decrypted = StringFog.decrypt(encryptedText, key);
        builder.append(decrypted);
        builder.append(suffix);
        return builder.toString();
    }
}
