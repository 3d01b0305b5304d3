/*
 * One class implements several single-method interfaces, and the mode fixed at construction picks
 * which helper each method calls, so one type can serve whichever interface a caller needs. Static
 * helpers build and throw exceptions with composed messages, and one reads a package's signing
 * info.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.provider.Settings;
import android.view.View;

import com.yandex.mobile.ads.mediation.mintegral.mio;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class IllegalStateHandler implements yads.z95, yads.mz1, yads.i72, yads.ij0,
        com.maticoo.sdk.video.exo.upstream.cache.l, yads.lv, com.applovin.impl.sdk.m.d, yads.kg2,
        com.yandex.mobile.ads.mediation.mintegral.u {
    public final int mode;

    public IllegalStateHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean a_8(Object id) {
        // Mode 0 treats id as Double and mode 1 as Long for yads.k51.a, mode 3 as Double for
        // yads.ka1.a, and any other mode as Long, so a mismatched mode and argument throws
        // ClassCastException.
        switch (mode) {
            case 0:
                return yads.k51.a(((Double) id).doubleValue());
            case 1:
                return yads.k51.a(((Long) id).longValue());
            case 3:
                return yads.ka1.a((Double) id);
            default:
                return yads.kl1.a((Long) id);
        }
    }

    @Override
    public Object apply(Object input) {
        // Ignores mode; input must be a yads.x35.
        return yads.kh3.a((yads.x35) input);
    }

    @Override
    public yads.hz1[] b() {
        // Modes 2 and 8 each pick their own source; every other mode falls back to yads.mb.a().
        switch (mode) {
            case 2:
                return yads.k65.a();
            case 8:
                return yads.kh3.d();
            default:
                return yads.mb.a();
        }
    }

    @Override
    public String a(ContentResolver resolver, String name) {
        // Mode 22 reads the system settings table, 23 the secure table, and any other mode the
        // global table, so mode 0 looks name up in Settings.Global.
        switch (mode) {
            case 22:
                return Settings.System.getString(resolver, name);
            case 23:
                return Settings.Secure.getString(resolver, name);
            default:
                return Settings.Global.getString(resolver, name);
        }
    }

    @Override
    public String b(com.maticoo.sdk.video.exo.upstream.q dataSpec) {
        return com.maticoo.sdk.video.exo.upstream.cache.l.a(dataSpec);
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only mode 9 takes yads.kj0.c(); every other mode takes d().
        switch (mode) {
            case 9:
                return yads.kj0.c();
            default:
                return yads.kj0.d();
        }
    }

    @Override
    public boolean a(int i2, int i3, int i4, int i5, int i10) {
        return yads.mg2.b(i2, i3, i4, i5, i10);
    }

    @Override
    public View a(Context context) {
        // Mode 28 builds the view with mio.a, and every other mode with mio.b.
        switch (mode) {
            case 28:
                return mio.a(context);
            default:
                return mio.b(context);
        }
    }

    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    public static void fail() {
        // Never returns normally, so a call marks a path that cannot continue.
        throw new CodedException(0, 0);
    }

    public static void throwIOExceptionWithCode(int responseCode, String msg) throws IOException {
        // The code goes after the message, so "HTTP " with 404 gives "HTTP 404".
        throw new IOException(msg + responseCode);
    }

    public static void throwIllegalArgumentWithMessage(Object value, String msg) {
        throw new IllegalArgumentException(msg + value);
    }

    public static void throwIllegalStateWithMessage(String msg) {
        throw new IllegalStateException(msg);
    }

    public static void throwIOExceptionWithCause(String msg, Throwable cause) {
        // Throws the checked IOException without declaring it.
        throw sneakyThrow(new IOException(msg, cause));
    }

    /**
     * T is inferred as an unchecked type at the call site and erasure drops the cast, so the
     * IOException is thrown unchanged; the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
