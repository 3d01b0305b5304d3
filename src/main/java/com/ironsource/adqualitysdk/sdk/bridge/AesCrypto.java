package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Logs;

public final class AesCrypto {

    public static final String CHARSET;

    public static final String TRANSFORMATION;

    public static final String PREFIX;

    public static final byte[] IV;

    static {
        StringFog.decrypt("", "");
        CHARSET = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        TRANSFORMATION = StringFog.decrypt("", "");
        PREFIX = StringFog.decrypt("", "");
        IV = new byte[]{16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};
    }

    public final SecretKeySpec secretKey;

    public Cipher decryptCipher;

    public Cipher encryptCipher;

    public AesCrypto(byte[] salt, String part1, String part2, String part3) {
        byte[] keyBytes;
        try {
            final SecretKeyFactory instance = SecretKeyFactory.getInstance(StringFog.decrypt("", ""));
            final SecretKey secretKey = instance.generateSecret(new PBEKeySpec((part1 + part2 + part3).toCharArray(), salt, 1024, 256));
            keyBytes = secretKey.getEncoded();
        } catch (GeneralSecurityException e) {
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            String signature = AppSignature.signature;
            Logger3.warn(tag, message);
            // fall back to a plain digest of the key parts
            try {
                final MessageDigest instance2 = MessageDigest.getInstance(StringFog.decrypt("", ""));
                final char[] charArray = (part1 + part2 + part3).toCharArray();
                for(int i = 0 ; i < charArray.length; i++) {
                    instance2.update((byte) charArray[i]);
                }
                keyBytes = instance2.digest();
            } catch (NoSuchAlgorithmException e2) {
                Logs.rethrow(StringFog.decrypt("", ""), e2);
                throw null;
            }
        }
        secretKey = new SecretKeySpec(keyBytes, StringFog.decrypt("", ""));
        initCiphers();
    }

    public final String decrypt(final String str) throws CryptoException {
        synchronized (this) {
            if (!TextUtils.isEmpty(str)) {
                try {
                    final String value = new String(this.decryptCipher.doFinal(HexUtils.decode(str)), CHARSET);
                    if (value.indexOf(PREFIX) != 0) {
                        throw new CryptoException(StringFog.decrypt("", "") + str);
                    }
                    return value.substring(PREFIX.length(), value.length());
                } catch (CipherException e) {
                    initCiphers();
                    throw new CryptoException(TextAppender.appendDecrypted("", "", new StringBuilder().append(e.getMessage()), str));
                } catch (IllegalBlockSizeException e) {
                    initCiphers();
                    throw new CryptoException(TextAppender.appendDecrypted("", "", new StringBuilder().append(e.getMessage()), str));
                } catch (BadPaddingException e) {
                    initCiphers();
                    throw new CryptoException(TextAppender.appendDecrypted("", "", new StringBuilder().append(e.getMessage()), str));
                } catch (UnsupportedEncodingException e2) {
                    throw new RuntimeException(StringFog.decrypt("", ""), e2);
                }
            }
        }
        return null;
    }

    public final synchronized String encrypt(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            return HexUtils.encode(this.encryptCipher.doFinal((PREFIX + str).getBytes(CHARSET)));
        } catch (UnsupportedEncodingException e) {
            initCiphers();
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        } catch (GeneralSecurityException e2) {
            initCiphers();
            throw new RuntimeException(StringFog.decrypt("", ""), e2);
        }
    }

    public final void initCiphers() {
        try {
            (this.encryptCipher = Cipher.getInstance(TRANSFORMATION)).init(1, this.secretKey, new IvParameterSpec(AesCrypto.IV));
            (this.decryptCipher = Cipher.getInstance(TRANSFORMATION)).init(2, this.secretKey, new IvParameterSpec(AesCrypto.IV));
        } catch (GeneralSecurityException e) {
            Logs.rethrow(StringFog.decrypt("", ""), e);
        }
    }
}
