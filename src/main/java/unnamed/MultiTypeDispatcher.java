/*
 * Groups unrelated small callbacks behind one class whose kind field selects the behaviour at each
 * call. Static helpers read the edges of Insets, cast to ApplicationExitInfo, and throw
 * NoSuchElementException or a RuntimeException with an appended value. The instance methods route
 * by kind to static functions elsewhere: numeric checks, list checks, actions on a session object
 * and extractor factory arrays, while two overloads ignore kind. Every method reads the same kind,
 * so a kind chosen for one interface can fall into the default branch of another.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.Bundle;

import java.util.List;
import java.util.NoSuchElementException;

public final class MultiTypeDispatcher implements yads.c03, com.maticoo.sdk.video.exo.extractor.v,
        com.maticoo.sdk.video.exo.util.j, com.maticoo.sdk.video.exo.util.r, yads.z95, yads.nu, yads.g60 {

    public final int kind;

    public MultiTypeDispatcher(int i) {
        this.kind = i;
    }

    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    public static ApplicationExitInfo castToExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    public static void throwNoSuchElement(String msg) {
        throw new NoSuchElementException(msg);
    }

    public static int getInsetTop(Insets insets) {
        return insets.top;
    }

    /**
     * The second argument is appended to the message through StringBuilder, so null becomes the
     * text "null"; throwable becomes the cause.
     */
    public static void throwRuntime(String message, Object ignoredVersion, Throwable throwable) {
        message = new StringBuilder(message).append(ignoredVersion).toString();
        throw new RuntimeException(message, throwable);
    }

    public static int getInsetRight(Insets insets) {
        return insets.right;
    }

    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    // Boolean check on a boxed number, chosen by kind.
    public boolean checkValue(Object obj) {
        // Kinds 9, 10, 12, 20 and 21 need a Double, and kinds 11, 13, 22 and the default need a
        // Long; passing the other boxed type throws ClassCastException.
        switch (this.kind) {
            case 9:
                return yads.e61.a(((Double) obj).doubleValue());
            case 10:
                return yads.e61.b(((Double) obj).doubleValue());
            case 11:
                return yads.e61.a(((Long) obj).longValue());
            case 12:
                return yads.e61.c(((Double) obj).doubleValue());
            case 13:
                return yads.e61.b(((Long) obj).longValue());
            case 20:
                return yads.ea1.a((Double) obj);
            case 21:
                return yads.eg1.a(((Double) obj).doubleValue());
            case 22:
                return yads.eg1.a(((Long) obj).longValue());
            default:
                return yads.eg1.b(((Long) obj).longValue());
            }
    }

    @Override
    public void a(Object server) {
        switch (this.kind) {
            case 6:
                ((com.maticoo.sdk.video.exo.drm.u) server).b();
                return;
            case 5:
                ((com.maticoo.sdk.video.exo.drm.u) server).a();
                return;
            default:
                com.maticoo.sdk.video.exo.drm.e.a(3, (com.maticoo.sdk.video.exo.drm.u) server);
                return;
        }
    }

    @Override
    public void a(Object event, com.maticoo.sdk.video.exo.util.n listener) {
        com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.c) event, listener);
    }

    @Override
    public yads.ou a(Bundle state) {
        return yads.e73.a(state);
    }

    @Override
    public boolean a(List list) {
        switch (this.kind) {
            case 24:
                return yads.eg1.a(list);
            case 26:
                return yads.en1.a(list);
            case 0:
                return yads.dl1.a(list);
            case 14:
                return yads.e61.a(list);
            default:
                return yads.f11.a(list);
        }
    }

    @Override
    public com.maticoo.sdk.video.exo.extractor.q[] a() {
        switch (this.kind) {
            case 3:
                return com.maticoo.sdk.video.exo.extractor.ogg.e.b();
            case 4:
                return com.maticoo.sdk.video.exo.extractor.ts.e.b();
            default:
                return com.maticoo.sdk.video.exo.extractor.mkv.f.b();
        }
    }
}
