package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import unnamed.Log;
import unnamed.Strings;

public abstract class HttpUtils {
    public static final String TAG = StringFog.decrypt("", "");

    public static HttpResponse sendGet(String urlString) {
        HttpResponse response = null;

        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod(StringFog.decrypt("", ""));
            String response_code = HttpConstants.RESPONSE_CODE;
            long startTime = SystemClock.elapsedRealtime();
            String responseMessage = readResponse(conn, null);
            int responseCode = conn.getResponseCode();
            String message = conn.getResponseMessage();
            if (responseCode >= 400) {
                conn.disconnect();
            }
            response = new HttpResponse(responseMessage, responseCode, message, SystemClock.elapsedRealtime() - startTime);
        } catch (Throwable e) {
            Logger.log(TAG, TAG, StringFog.decrypt("", "") + e.getLocalizedMessage(), e, null, false);
        }

        return response;
    }

    public static SignedRequest prepareSignedRequest(HttpURLConnection conn, JSONObject data, String urlString, EndpointInfo endpoint, Context context) throws UnsupportedEncodingException {
        if (endpoint != null && context != null) {
            String endpointUrl = !TextUtils.isEmpty(endpoint.url) ? endpoint.url : endpoint.fallbackUrl;
            if (endpointUrl != null && !endpointUrl.trim().isEmpty()) {
                String endpointPath = null;
                if (urlString != null && !urlString.isEmpty()) {
                    try {
                        URL parsedUrl = new URL(urlString);
                        String path = parsedUrl.getPath();
                        if (path != null && !path.isEmpty()) {
                            path = path.replaceFirst(StringFog.decrypt("", ""), "");
                            int lastSlash = path.lastIndexOf(47);
                            if (lastSlash >= 0) {
                                path = path.substring(lastSlash + 1);
                            }

                            endpointPath = path.isEmpty() ? null : path;
                        }
                    } catch (MalformedURLException e) {
                        return null;
                    }
                }

                if (endpointPath == null) {
                    return null;
                } else {
                    DiagnosticsCollector collector = ConnectionMonitor.instance.diagnosticsCollector;
                    if (collector == null) {
                        return null;
                    } else {
                        String requestId = UUID.randomUUID().toString();
                        String signature = signPayload(data);
                        byte[] plaintextPayload = signature.getBytes(StringFog.decrypt("", ""));
                        ConnectionHistory history = collector.history;
                        CryptoEngine cryptoEngine = collector.cryptoEngine;

                        byte[] envelope;
                        byte[] sharedKey;
                        byte[] iv;
                        try {
                            byte[] keyId = cryptoEngine.nonceSource.getBytes();
                            KeyMaterial keyMaterial = cryptoEngine.crypto.generateKeyPair();
                            iv = new byte[12];
                            cryptoEngine.crypto.random.nextBytes(iv);
                            long timestamp = System.currentTimeMillis();
                            sharedKey = cryptoEngine.crypto.computeSharedSecret(keyMaterial.publicKey, keyId);
                            // key derivation input: the shared salt followed by the bytes 0, 1, 2
                            byte[] info = CryptoUtils.saltBytes;
                            byte[] salt = new byte[info.length + 3];
                            System.arraycopy(info, 0, salt, 0, info.length);
                            salt[info.length] = 0;
                            salt[info.length + 1] = 1;
                            salt[info.length + 2] = 2;
                            byte[] derivedKey = cryptoEngine.crypto.hkdf(sharedKey, iv, salt);
                            byte[] payload = cryptoEngine.buildPayload(endpointPath, requestId, timestamp, history);
                            EncryptionResult encryptedPayload = cryptoEngine.crypto.encrypt(derivedKey, iv, plaintextPayload, payload);
                            envelope = CryptoEngine.packEnvelope(timestamp, iv, keyMaterial.keyId, payload, encryptedPayload.ciphertext);
                        } catch (Exception e) {
                            Log.debug(StringFog.decrypt("", ""), e);
                            return null;
                        }

                        long timestamp = System.currentTimeMillis();
                        EncryptedPayload entry = new EncryptedPayload(requestId, sharedKey, timestamp);
                        TokenCache tokenCache = collector.tokenCache;
                        long now = System.currentTimeMillis();
                        // drop entries older than the cache's time-to-live before storing the new one
                        Iterator iterator = tokenCache.entries.entrySet().iterator();
                        while (iterator.hasNext()) {
                            if (now - ((EncryptedPayload) ((Map.Entry) iterator.next()).getValue()).createdAt > tokenCache.ttlMs) {
                                iterator.remove();
                            }
                        }
                        tokenCache.entries.put(entry.requestId, entry);
                        conn.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                        conn.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                        conn.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                        conn.setDoOutput(true);
                        return new SignedRequest(envelope, requestId);
                    }
                }
            } else {
                Logger.log(TAG, TAG, Strings.format("BjIpNRua/c4rMDUiBJr92SAiMj4HmvGLKzwzeweLs88sPSB7HZrniw==\n", "RVNHW3Tu3as=\n", StringFog.decrypt("", "")), null, null, true);
                return null;
            }
        } else {
            Logger.log(TAG, TAG, Strings.format("BjIpNRua/c4rMDUiBJr92SAiMj4HmvGLKzwzeweLs88sPSB7HZrniw==\n", "RVNHW3Tu3as=\n", StringFog.decrypt("", "")), null, null, true);
            return null;
        }
    }

    public static String readResponse(HttpURLConnection conn, String requestId) {
        if (requestId != null) {
            DiagnosticsCollector collector = ConnectionMonitor.instance.diagnosticsCollector;
            if (collector == null) {
                Logger.logWarning(TAG, StringFog.decrypt("", "") + requestId);
                return null;
            }

            try {
                if (conn.getResponseCode() == 200) {
                    String decrypted = readDecryptedResponse(conn, requestId, collector);
                    if (decrypted == null) {
                        Logger.logWarning(TAG, StringFog.decrypt("", ""));
                        return null;
                    }

                    return decrypted;
                }
            } catch (IOException e) {
                Logger.logWarning(TAG, TAG, StringFog.decrypt("", "") + e.getMessage(), false);
            }
        }

        InputStream is = null;
        BufferedReader reader = null;
        String result = null;

        try {
            is = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            StringBuffer buffer = new StringBuffer();

            while((line = reader.readLine()) != null) {
                if (buffer.length() > 0) {
                    buffer.append('\r');
                }

                buffer.append(line);
            }

            result = buffer.toString();
        } catch (Throwable e) {
            Logger.log(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        } finally {
            closeQuietly(is);
            closeQuietly(reader);
        }

        return result;
    }

    public static HttpResponse sendPost(JSONObject data, String urlString, EndpointInfo endpoint, Context context, boolean diagnosticsEnabled) {
        HttpResponse response = null;

        try {
            HttpURLConnection conn = openConnection(urlString);
            String requestId = null;
            byte[] body = null;
            if (diagnosticsEnabled) {
                try {
                    SignedRequest signedRequest = prepareSignedRequest(conn, data, urlString, endpoint, context);
                    if (signedRequest != null) {
                        body = signedRequest.body;
                        requestId = signedRequest.requestId;
                    }
                } catch (Exception e) {
                    Logger.logWarning(TAG, TAG, StringFog.decrypt("", "") + e.getMessage(), false);
                }
            }

            if (body == null) {
                body = buildRequestBody(conn, data);
            }

            String response_code = HttpConstants.RESPONSE_CODE;
            long startTime = SystemClock.elapsedRealtime();
            conn.connect();

            try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                wr.write(body);
                wr.flush();
            }

            String responseMessage = readResponse(conn, requestId);
            int responseCode = conn.getResponseCode();
            String message = conn.getResponseMessage();
            if (responseCode >= 400) {
                conn.disconnect();
            }
            response = new HttpResponse(responseMessage, responseCode, message, SystemClock.elapsedRealtime() - startTime);
        } catch (Throwable e) {
            Logger.log(TAG, TAG, StringFog.decrypt("", "") + e.getLocalizedMessage(), e, null, false);
        }

        return response;
    }

    public static byte[] buildRequestBody(HttpURLConnection conn, JSONObject params) throws UnsupportedEncodingException {
        String payload = signPayload(params);
        byte[] body = payload.getBytes(StringFog.decrypt("", ""));
        if (payload.length() <= 256) {
            return body;
        } else {
            conn.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            ByteArrayOutputStream bos = null;
            GZIPOutputStream gzipOs = null;

            byte[] compressed;
            try {
                bos = new ByteArrayOutputStream();
                gzipOs = new GZIPOutputStream(bos);
                gzipOs.write(body);
                gzipOs.flush();
                gzipOs.close();
                compressed = bos.toByteArray();
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                if (gzipOs != null) {
                    try {
                        gzipOs.close();
                    } catch (Exception ignored) {
                    }
                }

            }

            return compressed;
        }
    }

    public static HttpURLConnection openConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        conn.setRequestMethod(StringFog.decrypt("", ""));
        conn.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setConnectTimeout(60000);
        conn.setReadTimeout(60000);
        return conn;
    }

    public static String readDecryptedResponse(HttpURLConnection conn, String requestId, DiagnosticsCollector collector) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;

        String result;
        try {
            is = conn.getInputStream();
            int contentLength = conn.getContentLength();
            int capacity = contentLength > 0 ? contentLength : 65536;
            bos = new ByteArrayOutputStream(capacity);
            byte[] buffer = new byte[65536];

            int bytesRead;
            while((bytesRead = is.read(buffer)) != -1) {
                bos.write(buffer, 0, bytesRead);
            }

            byte[] encryptedData = bos.toByteArray();
            byte[] decryptedData = collector.decryptWithToken(encryptedData, requestId);
            if (decryptedData != null) {
                return new String(decryptedData, StringFog.decrypt("", ""));
            }

            Logger.logWarning(TAG, StringFog.decrypt("", ""));
            result = null;
        } catch (Throwable e) {
            Logger.logWarning(TAG, StringFog.decrypt("", "") + e.getMessage());
            Logger.log(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
            return null;
        } finally {
            closeQuietly(is);
            closeQuietly(bos);
        }

        return result;
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }

    }

    public static String signPayload(JSONObject params) {
        String str = params.toString();
        String keyId = SigningConfig.signingKeyId;
        String signature = null;

        try {
            Mac mac = Mac.getInstance(new String(new char[]{'H', 'm', 'a', 'c', 'S', 'H', 'A', '1'}));
            mac.init(new SecretKeySpec(SigningConfig.signingSecret.getBytes(StringFog.decrypt("", "")), mac.getAlgorithm()));
            byte[] digest = mac.doFinal(str.replaceAll(" ", "").replaceAll("\n", "").getBytes(StringFog.decrypt("", "")));
            signature = HexUtils.toHex(digest);
        } catch (Exception e) {
            Logger.logError(SigningConfig.signingKeyId, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }

        // the signature is inserted before the closing brace of the JSON text
        String beginning = str.substring(0, str.lastIndexOf(125));
        return TextFormatter.format("N8I=\n", "Fb8fiEBCSX8=\n", MessageFormatter.format("O2qHucHKMg==\n", "F0jvyuPwEEk=\n", new StringBuilder().append(beginning), signature));
    }
}
