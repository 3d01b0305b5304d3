/*
 * A two-argument function whose kind selects one of eight handlers for the receiver stored in la,
 * and every branch returns q49.a. Kind 0 passes an int and a value to r81.a. Kinds 1 and 2 pass an
 * n3 built from the owner and a packed long to va3.T. Kinds 3 to 6 and the default branch apply a
 * screen state object to that screen's views, mostly by switching their visibility.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvator.paylib.paylibnative.ui.common.view.PaylibButton;

import kotlin.jvm.functions.Function2;

import ru.rustore.sdk.billingclient.R$attr;

public final class ViewUpdateFunction extends la implements Function2 {
    public final int kind;

    /**
     * The arguments are passed to la in a different order, and i3 is kept here as the kind.
     */
    public ViewUpdateFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q49 unit = q49.a;
        switch (this.kind) {
            // Note the argument order: obj2 is unboxed to the int and obj is the w73.
            case 0:
                ((r81) this.receiver).a(((Number) obj2).intValue(), (w73) obj);
                return unit;
            case 1:
                long packedValue = ((ic9) obj).a;
                ig1 continuation = (ig1) obj2;
                xp7 owner = (xp7) this.receiver;
                // Kinds 1 and 2 differ only in the final n3 argument, 2 or 3, and both use the
                // scope from owner.K.c().
                va3.T(owner.K.c(), null, null, new n3(owner, packedValue, null, 2), 3);
                return unit;
            case 2:
                long packedValue2 = ((ic9) obj).a;
                ig1 continuation2 = (ig1) obj2;
                xp7 owner2 = (xp7) this.receiver;
                va3.T(owner2.K.c(), null, null, new n3(owner2, packedValue2, null, 3), 3);
                return unit;
            case 3:
                jpa state = (jpa) obj;
                ig1 continuation3 = (ig1) obj2;
                l4a screen = (l4a) this.receiver;
                screen.getClass();
                // A state whose a is an hz is ignored, and the views keep whatever they showed
                // before.
                if (!(state.a instanceof hz)) {
                    // inProgress is true when state.a equals jz.a or kz.a. In that case e.c is
                    // shown and b hidden; otherwise it is the reverse.
                    boolean inProgress = z11.n0(a21.I(new lz[]{jz.a, kz.a}), state.a);
                    ox8.a(screen.b().c, (hx8) screen.f.getValue());
                    // 0 is View.VISIBLE and 8 is View.GONE, here and in every branch below.
                    screen.b().e.c.setVisibility(inProgress ? 0 : 8);
                    screen.b().b.setVisibility(inProgress ? 8 : 0);
                    // The text view is set from state.e and hidden whenever that value is null.
                    String text = state.e;
                    ((TextView) screen.b().e.b).setText(text);
                    ((TextView) screen.b().e.b).setVisibility(text != null ? 0 : 8);
                    jj9.e(screen.b().d, (ib7) screen.e.getValue(), state.b, state.c, state.d);
                }
                return unit;
            case 4:
                epa state2 = (epa) obj;
                ig1 continuation4 = (ig1) obj2;
                d4a screen2 = (d4a) this.receiver;
                // e and f.c are shown for opposite values of state2.a, while b.b depends only on
                // state2.b.
                screen2.b().e.setVisibility(!state2.a ? 0 : 8);
                screen2.b().f.c.setVisibility(state2.a ? 0 : 8);
                screen2.b().b.b.setVisibility(state2.b ? 0 : 8);
                return unit;
            case 5:
                tsa state3 = (tsa) obj;
                ig1 continuation5 = (ig1) obj2;
                n4a screen3 = (n4a) this.receiver;
                screen3.getClass();
                mca initialStatus = mca.a;
                mt9 status = state3.a;
                // isPending covers yda statuses and the initial mca.a status, and isMessage covers
                // bda, whose text fills b.b.
                boolean isMessage = status instanceof bda;
                boolean isPending = status instanceof yda || status.equals(initialStatus);
                ox8.a(screen3.c().c, (hx8) screen3.h.getValue());
                screen3.c().b.c.setVisibility(isMessage ? 0 : 8);
                screen3.c().d.a.setVisibility(isPending ? 0 : 8);
                screen3.c().d.b.b.setVisibility(state3.c ? 0 : 8);
                bda messageStatus = isMessage ? (bda) status : null;
                String message = messageStatus == null ? null : messageStatus.a;
                ((TextView) screen3.c().b.b).setText(message);
                ((TextView) screen3.c().b.b).setVisibility(message != null ? 0 : 8);
                // When the status is mca.b, the view model is first given y7a(mca.a, 7). After
                // that, state3.b is parsed and opened with an ACTION_VIEW intent.
                if (status.equals(mca.b)) {
                    String link = state3.b;
                    u3a viewModel = screen3.d();
                    viewModel.getClass();
                    viewModel.g(new y7a(initialStatus, 7));
                    screen3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                }
                return unit;
            case 6:
                mka state4 = (mka) obj;
                ig1 continuation6 = (ig1) obj2;
                f4a screen4 = (f4a) this.receiver;
                ox8.a(screen4.d().i, (hx8) screen4.g.getValue());
                ((ConstraintLayout) screen4.d().c.e).setVisibility(state4.c ? 0 : 8);
                // j and the offer container c.e are both shown or hidden by state4.c.
                screen4.d().j.setVisibility(state4.c ? 0 : 8);
                dja button = state4.b;
                boolean showDetails = state4.d;
                screen4.d().d.b.setVisibility(showDetails ? 0 : 8);
                // showDetails ^ true is just the negation, so d.b is visible with details and b.b
                // without them.
                screen4.d().b.b.setVisibility(showDetails ^ true ? 0 : 8);
                screen4.d().h.setVisibility(state4.e ? 0 : 8);
                // The button view is hidden when state4.b is null, and its label and b value are
                // filled in only when it is present.
                screen4.d().f.setVisibility(button != null ? 0 : 8);
                if (button != null) {
                    PaylibButton paylibButton = screen4.d().f;
                    com.obvator.paylib.paylibnative.ui.common.view.b buttonText = button.a;
                    Resources resources = screen4.getResources();
                    resources.getClass();
                    paylibButton.l(buttonText.a(resources), button.b, true);
                }
                fpa offer = state4.a;
                boolean offerFlagF = state4.f;
                boolean offerFlagG = state4.g;
                jj9.e(screen4.d().c, (ib7) screen4.f.getValue(), offer, offerFlagF, offerFlagG);
                boolean showOverlay = state4.h;
                // The transition runs only when e's current visibility differs from state4.h, so a
                // repeated state changes nothing.
                if ((screen4.d().e.getVisibility() == 0) != showOverlay) {
                    Context context = screen4.d().a.getContext();
                    context.getClass();
                    int defaultBackground = f4a.b(context, R$attr.paylib_native_default_background_color);
                    Context context2 = screen4.d().a.getContext();
                    context2.getClass();
                    int offerBackground = f4a.b(context2, R$attr.paylib_native_offer_item_background_color);
                    // Showing the overlay passes kz3(0,1,1) and kz3(100,0,1) and goes from the
                    // default to the offer background. Hiding it passes kz3(1,0,1) and
                    // kz3(0,100,1) and goes from the offer back to the default.
                    if (showOverlay) {
                        screen4.c(new kz3(0, 1, 1), new kz3(100, 0, 1), new pz9(screen4, 6), g1a.j, defaultBackground, offerBackground);
                    } else if (screen4.d().e.getVisibility() == 0) {
                        screen4.c(new kz3(1, 0, 1), new kz3(0, 100, 1), oo7.B, new pz9(screen4, 1), offerBackground, defaultBackground);
                    }
                }
                return unit;
            default:
                nya state5 = (nya) obj;
                ig1 continuation7 = (ig1) obj2;
                sfa screen5 = (sfa) this.receiver;
                boolean titleVisible = state5.b;
                // The title g is visible only when state5.b is true, but its text is set from
                // state5.a in both cases.
                screen5.b().g.setVisibility(titleVisible ? 0 : 8);
                screen5.b().g.setText(state5.a);
                boolean showContent = state5.c;
                // f.d is shown while content is hidden, and f.c and the w3a child's b are shown
                // along with the content.
                screen5.b().f.d.setVisibility(showContent ^ true ? 0 : 8);
                screen5.b().f.c.setVisibility(showContent ? 0 : 8);
                ((w3a) screen5.b().f.e).b.setVisibility(showContent ? 0 : 8);
                // b.b is visible only when content is shown and f.b is not VISIBLE. For example,
                // with showContent true and f.b GONE it shows, but if f.b is VISIBLE it stays
                // hidden.
                screen5.b().b.b.setVisibility((!showContent || screen5.b().f.b.getVisibility() == 0) ? 8 : 0);
                return unit;
        }
    }
}
