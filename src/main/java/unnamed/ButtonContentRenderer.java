package unnamed;

/**
 * Content lambda that takes a scope, a w73 composer and change flags, and emits a box whose inner
 * content depends on state. It then overlays a sized element and a titled control on that content.
 * It branches on state to one of three renderers and reads the size, alpha and visibility values
 * from the holders passed in. It derives title, visibility and highlight from selection and wires
 * four callbacks built around onEvent and scope. When composer.N returns false, the whole body is
 * skipped through composer.Q().
 */
public final class ButtonContentRenderer implements q43 {
    public final cx6 state;
    public final b43 onEvent;
    public final wk4 loader;
    public final zw6 selection;
    public final zy1 scope;
    public final cr5 sizeState;
    public final la8 alphaState;
    public final la8 visibleState;

    public ButtonContentRenderer(cx6 state, b43 onEvent, wk4 loader, zw6 selection, zy1 scope, cr5 sizeState, la8 alphaState, la8 visibleState) {
        this.state = state;
        this.onEvent = onEvent;
        this.loader = loader;
        this.selection = selection;
        this.scope = scope;
        this.sizeState = sizeState;
        this.alphaState = alphaState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z76 contentScope = (z76) obj;
        w73 composer = (w73) obj2;
        int changed = (Integer) obj3;
        contentScope.getClass();
        boolean highlighted = false;
        // composer.N receives changed & 1 and whether bits 0x11 differ from 16. For changed = 16
        // the second argument is false; for 0 or 17 it is true.
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            kr2 fillModifier = c48.c;
            l45 measurePolicy = oh0.d(gk0.d_3, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            eg6 localMap = composer.l();
            bi5 modifier = oa3.K(composer, fillModifier);
            s91.Do.getClass();
            composer.a0();
            // Which of k or k0 runs depends on composer.S, and the four sf3 entries are set right
            // after, before any content.
            if (composer.S) {
                composer.k(eh4.T);
            } else {
                composer.k0();
            }
            e24.A0(composer, measurePolicy, sf3.j);
            e24.A0(composer, localMap, sf3.i);
            e24.A0(composer, compositeKeyHash, sf3.k);
            e24.u0(composer);
            e24.A0(composer, modifier, sf3.h);
            bx6 emptyState = bx6.a;
            cx6 state = this.state;
            boolean isEmpty = f24.n(state, emptyState);
            b43 onEvent = this.onEvent;
            dm0 emptySlot = y91.a;
            String title = null;
            if (isEmpty) {
                // Each branch is bracketed by W with its own key and p(false).
                composer.W(-1103418877);
                xd5.e(null, composer, 0);
                composer.p(false);
            } else if (state instanceof ax6) {
                composer.W(-1103416576);
                String text = ((ax6) state).a;
                boolean eventChanged = composer.f(onEvent);
                Object textHandler = composer.K();
                // The handler kept in the slot is reused unless onEvent changed or the slot still
                // holds the y91.a marker; only then is a new sg5 built and stored with h0.
                if (eventChanged || textHandler == emptySlot) {
                    textHandler = new sg5(4, onEvent);
                    composer.h0(textHandler);
                }
                ra3.f(text, (z33) textHandler, composer, 0);
                composer.p(false);
            } else if (state instanceof zw6) {
                composer.W(-1103410314);
                qa3.k((zw6) state, this.loader, fillModifier, composer, 392);
                composer.p(false);
            } else {
                // Any other state closes its bracket, calls kw9.c and returns null, so nothing
                // after the branches runs and the outer p(true) is never reached.
                composer.W(-1103427412);
                composer.p(false);
                kw9.c();
                return null;
            }
            cr5 sizeState = this.sizeState;
            float size = ((g62) sizeState.getValue()).b;
            mc0 alignment = gk0.e;
            ei0 boxScope = ei0.a;
            yh5 baseModifier = yh5.b;
            ubb.c(size, 0, 0, composer, ubb.h(boxScope.a(baseModifier, alignment), ((Number) this.alphaState.getValue()).floatValue()));
            zw6 selection = this.selection;
            if (selection != null) {
                // title falls back to an empty string when selection, its item a or that item's d
                // is null.
                gv4 selectedItem = selection.a;
                if (selectedItem != null) {
                    title = selectedItem.d;
                }
            }
            if (title == null) {
                title = "";
            }
            // visible needs both a true value from the visibility holder and a selection;
            // highlighted needs a selection whose b is true.
            boolean visible = (Boolean) this.visibleState.getValue() && selection != null;
            if (selection != null && selection.b) {
                highlighted = true;
            }
            boolean firstChanged = composer.f(onEvent);
            Object firstHandler = composer.K();
            // The three sg5 handlers use tags 5, 6 and 7, and each is cached like the text
            // handler, keyed on onEvent.
            if (firstChanged || firstHandler == emptySlot) {
                firstHandler = new sg5(5, onEvent);
                composer.h0(firstHandler);
            }
            z33 firstAction = (z33) firstHandler;
            boolean secondChanged = composer.f(onEvent);
            Object secondHandler = composer.K();
            if (secondChanged || secondHandler == emptySlot) {
                secondHandler = new sg5(6, onEvent);
                composer.h0(secondHandler);
            }
            z33 secondAction = (z33) secondHandler;
            boolean thirdChanged = composer.f(onEvent);
            Object thirdHandler = composer.K();
            if (thirdChanged || thirdHandler == emptySlot) {
                thirdHandler = new sg5(7, onEvent);
                composer.h0(thirdHandler);
            }
            z33 thirdAction = (z33) thirdHandler;
            bi5 alignedModifier = boxScope.a(baseModifier, alignment);
            zy1 scope = this.scope;
            boolean scopeChanged = composer.f(scope);
            Object scopeHandler = composer.K();
            // This handler is keyed on scope rather than onEvent and also captures sizeState.
            if (scopeChanged || scopeHandler == emptySlot) {
                scopeHandler = new b61(scope, sizeState, 7);
                composer.h0(scopeHandler);
            }
            sa3.j(title, visible, highlighted, firstAction, secondAction, thirdAction, ta3.B(alignedModifier, (b43) scopeHandler), composer, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        return q49.a;
    }
}
