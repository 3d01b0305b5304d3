/*
 * Implements many single-method interfaces at once, and each override passes its arguments
 * straight to one static function elsewhere. The kind fixed at construction matters only in a()
 * returning a Constructor and in a_8. In a_8 it selects which function runs and which boxed type
 * the argument is cast to. The two static helpers build a message and always throw.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.mediation.mytarget.mtj;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class DispatchingAdapter implements yads.z95, yads.ms1, com.yandex.mobile.ads.mediation.mytarget.f, yads.w05, com.maticoo.sdk.video.exo.extractor.l, com.vungle.ads.internal.util.m, yads.n53, yads.e03, com.maticoo.sdk.video.exo.metadata.id3.m, yads.c03 {
    public final int kind;

    public DispatchingAdapter(int i) {
        this.kind = i;
    }

    /**
     * The three values are joined by string concatenation, so a null part shows up as the text
     * null in the message.
     */
    public static void throwConcatenated(Object first, Object second, Object third) {
        throw new yads.ts2("" + first + second + third);
    }

    public static void throwFormatted(String str, Object[] objArr) {
        throw new ArrayIndexOutOfBoundsException(String.format(str, objArr));
    }

    @Override
    public void a(Object obj, yads.s42 target) {
        yads.nh0.a((yads.ie) obj, target);
    }

    @Override // com.yandex.mobile.ads.mediation.mytarget.f
    public View a(Context context) {
        return mtj.a(context);
    }

    @Override
    public boolean a(List list) {
        return yads.o01.a(list);
    }

    @Override // com.vungle.ads.internal.util.m
    public ObjectInputStream a(InputStream inputStream) throws IOException {
        return com.vungle.ads.internal.util.n.a(inputStream);
    }

    @Override // com.maticoo.sdk.video.exo.extractor.l
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 11 takes the c() path; every other kind, including 0, takes d().
        switch (this.kind) {
            case 11:
                return com.maticoo.sdk.video.exo.extractor.n.c();
            default:
                return com.maticoo.sdk.video.exo.extractor.n.d();
        }
    }

    @Override // com.maticoo.sdk.video.exo.metadata.id3.m
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        return com.maticoo.sdk.video.exo.metadata.id3.o.b(i, i2, i3, i4, i5);
    }

    @Override
    public boolean a_8(Object obj) {
        // Kinds 15, 17, 18, 19 and 26 cast the argument to Double, and all other kinds cast it to
        // Long, so a mismatched boxed type throws ClassCastException. Branches that call longValue
        // or doubleValue throw NullPointerException on null, while 1, 9, 15, 19 and 24 pass the
        // boxed value on. Unlisted kinds such as 6, 7 or 30 fall to o01.b on a long. For example,
        // kind 17 with 2.5 calls nf1.a(2.5).
        switch (this.kind) {
            case 0:
                return yads.ml1.e(((Long) obj).longValue());
            case 1:
                return yads.ml1.f((Long) obj);
            case 2:
                return yads.ml1.a(((Long) obj).longValue());
            case 3:
                return yads.ml1.b(((Long) obj).longValue());
            case 4:
                return yads.ml1.c(((Long) obj).longValue());
            case 5:
                return yads.ml1.d(((Long) obj).longValue());
            case 8:
                return yads.mx0.a(((Long) obj).longValue());
            case 9:
                return yads.mx0.b((Long) obj);
            case 15:
                return yads.ne1.a((Double) obj);
            case 16:
                return yads.nf1.a(((Long) obj).longValue());
            case 17:
                return yads.nf1.a(((Double) obj).doubleValue());
            case 18:
                return yads.nf1.b(((Double) obj).doubleValue());
            case 19:
                return yads.nf1.c((Double) obj);
            case 20:
                return yads.nf1.b(((Long) obj).longValue());
            case 24:
                return yads.nv3.a((Long) obj);
            case 26:
                return yads.o01.a(((Double) obj).doubleValue());
            case 27:
                return yads.o01.a(((Long) obj).longValue());
            default:
                return yads.o01.b(((Long) obj).longValue());
        }
    }
}
