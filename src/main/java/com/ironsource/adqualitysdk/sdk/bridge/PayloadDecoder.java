package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.nio.charset.Charset;
import java.util.Arrays;

import unnamed.ErrorReporter2;

public abstract class PayloadDecoder {
    public static final Charset charset = Charset.forName(StringFog.decrypt("", ""));

    public static byte[] decryptPayload(byte[] data, EncryptedPayload encrypted, CryptoUtils crypto) {
        byte[] salt;
        byte[] ciphertext;
        if (data.length < 29) {
            ErrorReporter2.reportError(FogFormatter.format("KdpdgHKy\n", "Cbgk9BfBRHY=\n",
                    new StringBuilder().append(StringFog.decrypt("", "")).append(data.length)));
            return null;
        }
        // The first byte holds the salt length; the salt follows, then the ciphertext.
        int headerLength = (data[0] & 0xFF) + 1;
        if (headerLength > data.length) {
            ErrorReporter2.reportError(StringFog.decrypt("", ""));
            return null;
        }
        salt = Arrays.copyOfRange(data, 1, headerLength);
        ciphertext = Arrays.copyOfRange(data, headerLength, data.length);
        if (ciphertext.length < 16) {
            ErrorReporter2.reportError(StringFog.decrypt("", ""));
            return null;
        }
        crypto.getClass();
        byte[] infoParts = CryptoUtils.infoBytes;
        byte[] info = new byte[infoParts.length + 3];
        System.arraycopy(infoParts, 0, info, 0, infoParts.length);
        info[infoParts.length] = 0x00;
        info[infoParts.length + 1] = 0x01;
        info[infoParts.length + 2] = 0x02;
        byte[] key = crypto.hkdf(encrypted.data, salt, info);
        return crypto.decrypt(key, salt, ciphertext, encrypted.text.getBytes(charset));
    }
}
