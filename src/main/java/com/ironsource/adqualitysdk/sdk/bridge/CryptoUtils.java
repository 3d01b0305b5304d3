package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.CryptoLogger;
import unnamed.ErrorReporter2;
import unnamed.Guard;

public final class CryptoUtils
{
    public static final String KEY_ALGORITHM = StringFog.decrypt("", "");
    public static final String AGREEMENT_ALGORITHM = StringFog.decrypt("", "");
    public static final String MAC_ALGORITHM = StringFog.decrypt("", "");
    public static final String CIPHER_TRANSFORMATION = StringFog.decrypt("", "");
    public static final String CURVE_NAME = StringFog.decrypt("", "");

    public final SecureRandom random = new SecureRandom();

    public static final byte[] SALT_BYTES;
    public static final byte[] INFO_BYTES;

    static
    {
        SALT_BYTES = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);
        INFO_BYTES = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);
    }


    public final byte[] computeSharedSecret(byte[] privateBytes, byte[] publicBytes)
    {
        if (privateBytes.length != 32)
        {
            Guard.reportInvalidLength(privateBytes.length, StringFog.decrypt("", ""));
            return null;
        }
        if (publicBytes.length != 65)
        {
            Guard.reportInvalidLength(publicBytes.length, StringFog.decrypt("", ""));
            return null;
        }
        if (publicBytes[0] != (byte)0x04)
        {
            ErrorReporter2.report(StringFog.decrypt("", ""));
            return null;
        }
        try
        {
            KeyPairGenerator gen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            gen.initialize(new ECGenParameterSpec(CURVE_NAME));
            KeyPair tmp = gen.generateKeyPair();
            ECParameterSpec params = ((ECPublicKey) tmp.getPublic()).getParams();

            ECPrivateKeySpec prvSpec = new ECPrivateKeySpec(new BigInteger(1, privateBytes), params);
            ECPrivateKey priv = (ECPrivateKey) KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(prvSpec);

            ECPublicKey pub = decodePublicKey(publicBytes, params);

            KeyAgreement ka = KeyAgreement.getInstance(AGREEMENT_ALGORITHM);
            ka.init(priv);
            ka.doPhase(pub, true);

            byte[] secret = ka.generateSecret();
            if (secret.length == 32)
            {
                return secret;
            }

            if (secret.length < 32)
            {
                byte[] padded = new byte[32];
                System.arraycopy(secret, 0, padded, 32 - secret.length, secret.length);
                return padded;
            }

            if (secret.length == 65 && secret[0] == 0x04)
            {
                return Arrays.copyOfRange(secret, 1, 33);
            }
            return Arrays.copyOfRange(secret, secret.length - 32, secret.length);
        }
        catch (GeneralSecurityException e)
        {
            CryptoLogger.error(StringFog.decrypt("", ""), e);
            return null;
        }
    }


    public final EncryptedPayload2 encrypt(byte[] key, byte[] nonce, byte[] plain, byte[] aad)
    {
        if (key.length != 32)
        {
            Guard.reportInvalidLength(key.length, StringFog.decrypt("", ""));
            return null;
        }
        if (nonce.length != 12)
        {
            Guard.reportInvalidLength(nonce.length, StringFog.decrypt("", ""));
            return null;
        }
        try
        {
            Cipher c = Cipher.getInstance(CIPHER_TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, StringFog.decrypt("", "")), new GCMParameterSpec(128, nonce));
            c.updateAAD(aad);
            byte[] ciphertext = c.doFinal(plain);
            return new EncryptedPayload2(ciphertext);
        }
        catch (GeneralSecurityException e)
        {
            CryptoLogger.error(StringFog.decrypt("", ""), e);
        }

        return null;

    }


    public final byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] aad)
    {
        if (key.length != 32)
        {
            Guard.reportInvalidLength(key.length, StringFog.decrypt("", ""));
            return null;
        }
        if (nonce.length != 12)
        {
            Guard.reportInvalidLength(nonce.length, StringFog.decrypt("", ""));
            return null;
        }
        if (ciphertext.length < 16)
        {
            ErrorReporter2.report(StringFog.decrypt("", ""));
            return null;
        }

        try
        {
            Cipher c = Cipher.getInstance(CIPHER_TRANSFORMATION);
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, StringFog.decrypt("", "")), new GCMParameterSpec(128, nonce));
            c.updateAAD(aad);
            return c.doFinal(ciphertext);
        }
        catch (GeneralSecurityException e)
        {
            CryptoLogger.error(StringFog.decrypt("", ""), e);
        }
        return null;
    }


    public final KeyMaterial generateKeyPair()
    {
        try
        {
            KeyPairGenerator gen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            gen.initialize(new ECGenParameterSpec(CURVE_NAME), random);
            KeyPair kp = gen.generateKeyPair();

            ECPrivateKey priv = (ECPrivateKey) kp.getPrivate();
            ECPublicKey pub = (ECPublicKey) kp.getPublic();

            byte[] privateBytes = toBytes32(priv.getS());

            ECPoint w = pub.getW();
            byte[] x = toBytes32(w.getAffineX());
            byte[] y = toBytes32(w.getAffineY());

            byte[] publicBytes = new byte[65];
            publicBytes[0] = 0x04;
            System.arraycopy(x, 0, publicBytes, 1, 32);
            System.arraycopy(y, 0, publicBytes, 33, 32);

            return new KeyMaterial(privateBytes, publicBytes);
        }
        catch (GeneralSecurityException e)
        {
            CryptoLogger.error(StringFog.decrypt("", ""), e);
        }
        return null;
    }

    public final byte[] hkdf(byte[] sharedSecret, byte[] salt, byte[] info)
    {
        try
        {
            Mac mac = Mac.getInstance(MAC_ALGORITHM);
            mac.init(new SecretKeySpec(salt, MAC_ALGORITHM));
            byte[] prk = mac.doFinal(sharedSecret);

            byte[] input = new byte[info.length + 1];
            System.arraycopy(info, 0, input, 0, info.length);
            input[input.length - 1] = 0x01;

            Mac mac2 = Mac.getInstance(MAC_ALGORITHM);
            mac2.init(new SecretKeySpec(prk, MAC_ALGORITHM));
            return mac2.doFinal(input);
        }
        catch (GeneralSecurityException e)
        {
            CryptoLogger.error(StringFog.decrypt("", ""), e);
            return null;
        }
    }

    public static ECPublicKey decodePublicKey(byte[] publicKey, ECParameterSpec params) throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        if (!(publicKey.length == 65 && publicKey[0] == 0x04))
        {
            ErrorReporter2.report(StringFog.decrypt("", ""));
            return null;
        }

        BigInteger x = new BigInteger(1, Arrays.copyOfRange(publicKey, 1, 33));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(publicKey, 33, 65));
        ECPoint point = new ECPoint(x, y);
        ECPublicKeySpec spec = new ECPublicKeySpec(point, params);
        return (ECPublicKey) KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(spec);
    }


    public static byte[] toBytes32(BigInteger n)
    {
        byte[] src = n.toByteArray();
        if (src.length == 32)
        {
            return src;
        }
        if (src.length > 32)
        {
            return Arrays.copyOfRange(src, src.length - 32, src.length);
        }
        byte[] out = new byte[32];
        System.arraycopy(src, 0, out, 32 - src.length, src.length);
        return out;
    }

}
