/*
 * Returns one value read from an s1 session; the variant chosen at construction picks which static
 * s1 accessor invoke calls. Variants 0 and 5 read a long, which is stored in value and boxed to
 * Long on return, while every other case returns its accessor's result directly. Any variant
 * outside 0 to 23 falls through to the default accessor.
 */
package unnamed;

import com.chartboost.sdk.impl.s1;

public final class SessionValueSupplier implements Alignment2 {

    public final s1 session;
    // Selects which session value invoke returns.
    public final int variant;

    public SessionValueSupplier(s1 session, int variant) {
        this.variant = variant;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        s1 session = this.session;
        long value;
        switch (variant) {
            case 0:
                // The long leaves the switch through break, so the single return after the switch
                // boxes it.
                value = s1.f(session);
                break;
            case 1:
                return s1.p(session);
            case 2:
                return s1.i(session);
            case 3:
                return s1.n(session);
            case 4:
                return s1.x(session);
            case 5:
                value = s1.g(session);
                break;
            case 6:
                return s1.y(session);
            case 7:
                return s1.w(session);
            case 8:
                return s1.b(session);
            case 9:
                return s1.a(session);
            case 10:
                return s1.m(session);
            case 11:
                return s1.k(session);
            case 12:
                return s1.c(session);
            case 13:
                return s1.o(session);
            case 14:
                return s1.u(session);
            case 15:
                return s1.v(session);
            case 16:
                return s1.t(session);
            case 17:
                return s1.r(session);
            case 18:
                return s1.d(session);
            case 19:
                return s1.h(session);
            case 20:
                return s1.e(session);
            case 21:
                return s1.s(session);
            case 22:
                return s1.q(session);
            case 23:
                return s1.l(session);
            default:
                return s1.j(session);
        }
        return value;
    }
}
