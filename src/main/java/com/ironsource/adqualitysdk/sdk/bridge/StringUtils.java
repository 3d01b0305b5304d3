package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import unnamed.DebugLog;
import unnamed.ExceptionLog;
import unnamed.Strings;

public abstract class StringUtils {

    private static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (byte aByte : bytes) {
            hexString.append(String.format(StringFog.decrypt("", ""), 0xFF & aByte));
        }
        return hexString.toString();
    }

    public static String digestHex(String data) {
        if (null == data) {
            return null;
        }

        String bytesToHex = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringFog.decrypt("", ""));
            bytesToHex = bytesToHex(messageDigest.digest(data.getBytes(StringFog.decrypt("", ""))));
        } catch (NoSuchAlgorithmException e) {
            DebugLog.d(StringFog.decrypt("", ""), e);
        } catch (UnsupportedEncodingException e) {
            ExceptionLog.d(e);
        }
        return bytesToHex;
    }

    public static String gunzipBase64(String base64str) {
        if (base64str == null) {
            return null;
        }

        Handler handler = ThreadRunner.handler;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }

        if (!isGzipBase64(base64str)) {
            return null;
        }

        String result = null;
        try {
            byte[] encode = Base64.decode(base64str, Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(encode);
            GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 8];
            int length = 0;
            int read;
            try {
                while ((read = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                    length += read;
                }
            } finally {
                gzipInputStream.close();
                byteArrayInputStream.close();
            }
            result = new String(byteArrayOutputStream.toByteArray(), StringFog.decrypt("", ""));
        } catch (Throwable e) {
            // not decodable
        }
        return result;
    }

    public static boolean isGzipBase64(String data) {
        Handler handler = ThreadRunner.handler;
        if (Looper.myLooper() == Looper.getMainLooper()) { // main thread
            return false;
        }

        try {
            byte[] encode = Base64.decode(data, Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(encode);
            GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            gzipInputStream.close();
            return true;
        } catch (Throwable e) {
            // can't unpack.
        }
        return false;
    }

    public static boolean isLengthWithin(String string, int length) {
        return !TextUtils.isEmpty(string) && string.length() >= 1 && string.length() <= length;
    }

    public static ArrayList<String> findMatches(String input, String regex, boolean toFirstMatch) {
        ArrayList<String> matches = new ArrayList<>();

        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            if (matcher.groupCount() != 0) {
                int i = 1;
                while (i <= matcher.groupCount()) {
                    matches.add(matcher.group(i));
                    if (toFirstMatch) return matches;
                    i += 1;
                }
            } else {
                matches.add(matcher.group());
                if (toFirstMatch) return matches;
            }
        }

        return matches;
    }

    public static String findFirstMatch(String text, String pattern, boolean adjustPattern) {
        if (adjustPattern && !TextUtils.isEmpty(pattern)) {
            if (!pattern.startsWith(StringFog.decrypt("", ""))) {
                pattern = Strings.f("", "", pattern);
            }
            if (!pattern.endsWith(StringFog.decrypt("", ""))) {
                pattern = StringAppender.append("4QmmV4kX2A==\n", "ulXVC9pK8tQ=\n", new StringBuilder().append(pattern));
            }
        }

        final ArrayList<String> matches = findMatches(text, pattern, true);
        String match = null;
        if (matches.size() > 0) {
            match = matches.get(0);
        }

        return match;
    }

    public static int compareVersions(String version1, String version2) {
        String cleanedV1 = version1.replaceAll(StringFog.decrypt("", ""), "");
        final String[] v1 = cleanedV1.split(StringFog.decrypt("", ""));
        String cleanedV2 = version2.replaceAll(StringFog.decrypt("", ""), "");
        final String[] v2 = cleanedV2.split(StringFog.decrypt("", ""));

        int parsedIndex = 0;
        while (parsedIndex < v1.length && parsedIndex < v2.length && v1[parsedIndex].equals(v2[parsedIndex])) {
            parsedIndex++;
        }

        if (parsedIndex < v1.length && parsedIndex < v2.length) {
            int diff = Integer.valueOf(v1[parsedIndex]).compareTo(Integer.valueOf(v2[parsedIndex]));
            return Integer.signum(diff);
        }

        return Integer.signum(v1.length - v2.length);
    }
}
