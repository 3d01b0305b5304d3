/*
 * Bundles thirty callbacks into one Function2 class: the int given at construction picks the
 * branch that invoke runs, and the single captured object is cast to whatever that branch needs.
 * Most branches take a composer and an Integer change mask, and either emit UI (a coin label, a
 * mod comment row, an icon-and-title row, a premium status card) or pass the composer on to a
 * captured renderer. The other branches react to sets of changed state objects, recompute sheet
 * anchors and targets from a measured size, count coroutine context elements, or find delimiters
 * in text. The class keeps no state besides its two final fields, so an instance behaves the same
 * on every call.
 */
package unnamed;

import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

import ru.valronor.R$drawable;
import ru.valronor.R$string;
import ru.valronor.feature.current_mod_page.domain.model.ModModel;

public final class ComposeLambda2 implements Function2 {
    /**
     * Set once at construction. Values 0 through 28 select the matching case; any other value,
     * negative ones included, falls to the default branch, which treats capture as a
     * TextClassification.
     */
    public final int switchIndex;
    /**
     * Cast to a different type in each branch, so a capture whose type does not match switchIndex
     * fails with ClassCastException only when invoke runs, not at construction. Case 13 never
     * reads it, and case 21 accepts null.
     */
    public final Object capture;

    /**
     * The captured object comes first and the branch index second, the reverse of the field order.
     */
    public ComposeLambda2(Object capture, int idx) {
        switchIndex = idx;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (switchIndex) {
            case 0: {
                r0 state = (r0) this.capture;
                w73 composer = (w73) arg1;
                int changed = (Integer) arg2;
                // Skip check: bit 0 of the mask is passed along with whether the low two bits
                // differ from 2. When N returns false, Q is called instead of running the content.
                // For example, changed = 2 gives N(0, false) and changed = 3 gives N(1, true).
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    state.a(0, composer);
                } else {
                    composer.Q();
                }
                return q49.a;
            }
            case 1: {
                xp7 owner = (xp7) this.capture;
                float x = (Float) arg1;
                float y = (Float) arg2;
                // The m3 carries the owner and both coordinates. The branch returns true whatever
                // va3.T does with it, so callers always receive true.
                va3.T(owner.D0(), null, null, new m3(owner, x, y, null), 3);
                return true;
            }
            case 2: {
                co8 mapper = (co8) this.capture;
                RectF from = (RectF) arg1;
                RectF to = (RectF) arg2;
                // Both rectangles go through the same w60.n0 conversion first, so mapper.h never
                // receives RectF values directly.
                return mapper.h(w60.n0(from), w60.n0(to));
            }
            case 3: {
                w18 partiallyExpanded = w18.PartiallyExpanded;
                w18 hidden = w18.Hidden;
                w18 expanded = w18.Expanded;
                v18 sheetState = (v18) this.capture;
                pz3 size = (pz3) arg1;
                // The second argument arrives wrapped in fe1; its raw field a is passed through
                // fe1.h to get the height limit used to build the anchors.
                float maxHeight = fe1.h(((fe1) arg2).a);
                // lower 32 bits of the packed size hold the height
                float sheetHeight = (int) (size.a & 0xFFFFFFFFL);
                // The new anchors come from the height limit, the sheet state and the measured
                // height. The switch below picks the anchor to target from the drag state's
                // current value.
                es1 newAnchors = xg.a(new qg0(maxHeight, sheetState, sheetHeight));
                ih dragState = sheetState.f;
                w18 target;
                // Ordinal 0 always maps to hidden. Ordinal 1 keeps expanded only if the new
                // anchors contain it and falls back to hidden otherwise.
                switch (((w18) dragState.i.getValue()).ordinal()) {
                    case 0:
                        target = hidden;
                        break;
                    case 1:
                        if (newAnchors.c(expanded)) {
                            target = expanded;
                        } else {
                            target = hidden;
                        }
                        break;
                    case 2:
                        // When sheetState.e is set and the old anchors place the partial and
                        // expanded positions at the same offset, expanded is kept as long as the
                        // new anchors still contain it. Example: both old offsets at 0f and new
                        // anchors containing expanded gives expanded.
                        if (sheetState.e) {
                            es1 currentAnchors = dragState.c();
                            if (currentAnchors.c(partiallyExpanded) && currentAnchors.c(expanded) && currentAnchors.f(partiallyExpanded) == currentAnchors.f(expanded) && newAnchors.c(expanded)) {
                                target = expanded;
                                break;
                            }
                        }

                        // For ordinal 2 the fallback order is partial, then expanded, then hidden,
                        // and the first one present in the new anchors wins.
                        if (newAnchors.c(partiallyExpanded)) {
                            target = partiallyExpanded;
                        } else if (newAnchors.c(expanded)) {
                            target = expanded;
                        } else {
                            target = hidden;
                        }
                        break;
                    default:
                        kw9.c();
                        return null;
                }

                return new g96(newAnchors, target);
            }
            case 4: {
                CoinsContentState state = (CoinsContentState) this.capture;
                w73 composer = (w73) arg1;
                int changed = (Integer) arg2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // The capture must be the loaded subtype; any other CoinsContentState throws
                    // ClassCastException here. The coin count is shown as its decimal string, so
                    // 250 becomes "250".
                    CoinsLabel.render(0, composer, null, String.valueOf(((LoadedCoinsContentState) state).user.getUserCoins()));
                } else {
                    composer.Q();
                }
                return q49.a;
            }
            case 5: {
                y31 holder = (y31) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                // The change mask is unboxed only as a check, so a null second argument throws
                // NullPointerException. Its value is then discarded and xd5.M(1) is passed
                // instead. Cases 6, 9, 11, 12, 14, 17 and 20 use the same shape.
                pj.b(holder, composer, xd5.M(1));
                return q49.a;
            }
            case 6: {
                t91 content = (t91) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                // The argument order differs from case 5: the int from xd5.M(1) comes first and
                // the composer second.
                content.a(xd5.M(1), composer);
                return q49.a;
            }
            case 7: {
                w73 composer = (w73) this.capture;
                bi5 accumulated = (bi5) arg1;
                bi5 element = (zh5) arg2;
                // Fold step over modifier elements. An x91 entry is replaced by what its q factory
                // returns when invoked with yh5.b, the composer and 0, materialized through oa3.J.
                // Any other element is appended to the accumulator unchanged.
                if (element instanceof x91) {
                    q43 factory = ((x91) element).q;
                    s19.q(3, factory);
                    element = oa3.J(composer, (bi5) factory.invoke(yh5.b, composer, 0));
                }
                return accumulated.e(element);
            }
            case 8: {
                k87 holder = (k87) this.capture;
                ((Integer) arg1).intValue();
                // The three instanceof checks are independent, so an object that implements
                // several of these types passes through each matching block in order.
                if (arg2 instanceof h91) {
                    h91 dependency = (h91) arg2;
                    vq5 cache = (vq5) holder.h;
                    // The cache in holder.h is created lazily on the first dependency seen and
                    // stored back, so later calls add to the same instance.
                    if (cache == null) {
                        vq5 emptySet = kn7.a;
                        cache = new vq5();
                        holder.h = cache;
                    }
                    cache.k(dependency);
                    ((fr5) holder.e).b(dependency);
                }
                if (arg2 instanceof b83) {
                    // b83 values go to holder.g, and r47 values have c() called; neither is added
                    // to the cache.
                    holder.g((b83) arg2);
                }
                if (arg2 instanceof r47) {
                    ((r47) arg2).c();
                }
                return q49.a;
            }
            case 9: {
                nn8 document = (nn8) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                l9b.l(document, composer, xd5.M(1));
                return q49.a;
            }
            case 10: {
                il8 holder = (il8) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                // W opens a keyed group that p(false) closes, and the two must stay paired around
                // the read of holder.b. Unlike the other composer branches, this one returns the
                // string itself rather than q49.a.
                composer.W(666084174);
                String text = holder.b;
                composer.p(false);
                return text;
            }
            case 11: {
                a12 navigator = (a12) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                fw9.b(navigator, composer, xd5.M(1));
                return q49.a;
            }
            case 12: {
                y02 holder = (y02) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                holder.a(xd5.M(1), composer);
                return q49.a;
            }
            case 13: {
                w73 composer = (w73) arg1;
                int changed = (Integer) arg2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    throw null;
                }
                composer.Q();
                return q49.a;
            }
            case 14: {
                su3 holder = (su3) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                holder.a(xd5.M(1), composer);
                return q49.a;
            }
            case 15: {
                xl8 box = (xl8) this.capture;
                wm6 item = (wm6) arg1;
                // The first argument is ignored; only the a field of the y16 second argument
                // reaches box.b.
                box.b(((y16) arg2).a);
                return q49.a;
            }
            case 16: {
                ModModel mod = (ModModel) this.capture;
                w73 composer = (w73) arg1;
                int changed = (Integer) arg2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    lc0 verticalAlignment = gk0.n;
                    yh5 modifier = yh5.b;
                    ah7 rowPolicy = zg7.a(mx.a, verticalAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    eg6 locals = composer.l();
                    bi5 materialized = oa3.K(composer, modifier);
                    s91.Do.getClass();
                    zw3 constructor = eh4.T;
                    // Node emission sequence shared by cases 16, 18 and 21. It calls a0, then
                    // k(constructor) when composer.S is set or k0 otherwise. It then writes the
                    // policy, locals, key hash and modifier through A0 with their sf3 setters,
                    // with u0 between the hash and the modifier. The node stays open until its
                    // matching p(true), so every child call placed before that lands inside it.
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    e24.A0(composer, rowPolicy, sf3.j);
                    e24.A0(composer, locals, sf3.i);
                    e24.A0(composer, keyHash, sf3.k);
                    e24.u0(composer);
                    e24.A0(composer, materialized, sf3.h);
                    String comments = mod.getComments();
                    cb8 themeKey = o35.a;
                    // Every theme value in this row is read through composer.j(o35.a), so style
                    // and colours follow the current theme object rather than fixed values.
                    lp8 textStyle = ((m35) composer.j(themeKey)).b.n;
                    rz2 fontWeight = rz2.h;
                    long textColor = ((m35) composer.j(themeKey)).a.s;
                    po8.b(comments, e24.i0(f24.p(va3.z(modifier, e08.g), ((m35) composer.j(themeKey)).a.H, ppb.g), 10.0F, 3.0F), textColor,
                            null, 0L, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131000);
                    // A 6-unit spacer separates the comments text from the 18-unit arrow icon.
                    dcb.e(composer, c48.k(modifier, 6.0F));
                    pp3.b(ta3.C(R$drawable.arrow_right_s_line, composer, 0), null, c48.g(modifier, 18.0F),
                            vp8.e(((m35) composer.j(themeKey)).a, composer), composer, 440, 0);
                    // Closes the single node opened above. Without it, later siblings would be
                    // nested inside this row.
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return q49.a;
            }
            case 17: {
                kh5 holder = (kh5) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                holder.a(xd5.M(1), composer);
                return q49.a;
            }
            case 18: {
                IconTextItem item = (IconTextItem) this.capture;
                w73 composer = (w73) arg1;
                int changed = (Integer) arg2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    yh5 modifier = yh5.b;
                    // The outer row's modifier is built from c48.b with 1.0F and e24.i0 with 16
                    // and 13, and is materialized before the node opens so the modifier setter
                    // below receives it.
                    bi5 rowModifier = e24.i0(c48.b(modifier, 1.0F), 16.0F, 13.0F);
                    lc0 verticalAlignment = gk0.n;
                    ah7 rowPolicy = zg7.a(mx.a, verticalAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    eg6 locals = composer.l();
                    bi5 materialized = oa3.K(composer, rowModifier);
                    s91.Do.getClass();
                    zw3 constructor = eh4.T;
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    y81 setPolicy = sf3.j;
                    e24.A0(composer, rowPolicy, setPolicy);
                    y81 setLocals = sf3.i;
                    e24.A0(composer, locals, setLocals);
                    Integer hash = keyHash;
                    y81 setHash = sf3.k;
                    e24.A0(composer, hash, setHash);
                    e24.u0(composer);
                    y81 setModifier = sf3.h;
                    e24.A0(composer, materialized, setModifier);

                    // icon inside a colored square box
                    mc0 center = gk0.h;
                    bi5 iconBoxSize = c48.g(modifier, 42.0F);
                    cb8 themeKey = o35.a;
                    // The square box is filled with theme colour a.c using shape og7.a, and it
                    // centres its child through gk0.h.
                    bi5 iconBoxModifier = f24.p(iconBoxSize, ((m35) composer.j(themeKey)).a.c, og7.a);
                    l45 boxPolicy = oh0.d(center, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    eg6 boxLocals = composer.l();
                    bi5 boxMaterialized = oa3.K(composer, iconBoxModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    e24.A0(composer, boxPolicy, setPolicy);
                    e24.A0(composer, boxLocals, setLocals);
                    // For the nested node, wf0.l writes the key hash in place of the A0 call with
                    // a boxed Integer that the outer node uses.
                    wf0.l(boxKeyHash, composer, setHash, composer);
                    e24.A0(composer, boxMaterialized, setModifier);
                    pp3.b(ta3.C(item.iconRes, composer, 0), null, c48.g(modifier, 22.0F), ((m35) composer.j(themeKey)).a.d, composer, 440, 0);
                    // Closes only the icon box; the outer row stays open, so the spacer, title and
                    // arrow become its children.
                    composer.p(true);

                    dcb.e(composer, c48.k(modifier, 14.0F));
                    // The title text comes from the item's string resource and is given the weight
                    // modifier uh4(1.0F, true).
                    String title = np1.s0(item.titleRes, composer);
                    lp8 textStyle = ((m35) composer.j(themeKey)).b.j;
                    p21 colors = ((m35) composer.j(themeKey)).a;
                    p21 defaultColors = vp8.a;
                    colors.getClass();
                    long textColor = colors.q;
                    po8.b(title, new uh4(1.0F, true), textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                            composer, 0, 0, 131064);
                    pp3.b(ta3.C(R$drawable.arrow_right_s_line, composer, 0), null, c48.g(modifier, 20.0F),
                            f21.b(0.5F, ((m35) composer.j(themeKey)).a.s), composer, 440, 0);
                    // Closes the outer row opened at the top of this branch.
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return q49.a;
            }
            case 19: {
                cp5 listener = (cp5) this.capture;
                Set sources = (Set) arg1;
                v58 snapshot = (v58) arg2;
                // Collects the callbacks to notify; forEachAction fills it while the listener set
                // is scanned.
                k67 notifyList = new k67(0);
                // The scan and the notifications below both run while holding listener.b, so every
                // callback in the list is invoked under that lock.
                synchronized (listener.b) {
                    uq5 stateListenerList = listener.c;
                    xf forEachAction = new xf(sources, listener, notifyList, 16);
                    s19.q(1, forEachAction);
                    Object[] elements = stateListenerList.b;
                    long[] metadata = stateListenerList.a;
                    // metadata holds one control byte per slot, eight per long, and n indexes the
                    // last long the scan visits. If the array has fewer than two longs, n is
                    // negative and nothing is scanned.
                    int n = metadata.length - 2;
                    if (n >= 0) {
                        int i = 0;
                        while (true) {
                            long slot = metadata[i];
                            // A byte's top bit survives this mask only when that byte has its top
                            // bit set and its lowest bit clear. If all eight survive, the group
                            // holds no slot with a clear top bit and is skipped without reading
                            // elements.
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // Counts the slots to read in this group: 8 while i < n, because
                                // ~(i - n) is non-negative and shifts to 0. On the last group i -
                                // n is 0, ~0 is -1, the shift gives 1 and the count is 7. Example:
                                // n = 1 reads 8 slots at i = 0, then 7 at i = 1.
                                int count = 8 - (~(i - n) >>> 31);
                                for (int j = 0; j < count; j++) {
                                    // A control byte below 128 has its top bit clear, and only
                                    // then is the element at that position passed on.
                                    if ((slot & 0xffL) < 128L) {
                                        // The element index is the group number times eight plus
                                        // the position in the group, so i = 1, j = 2 reads
                                        // elements[10].
                                        forEachAction.invoke(elements[(i << 3) + j]);
                                    }
                                    slot >>= 8;
                                }
                                // A short count happens only on the last group, so this ends the
                                // scan there.
                                if (count != 8) {
                                    break;
                                }
                            }
                            // This is also reached when the group was skipped, so the last group
                            // ends the loop either way.
                            if (i == n) {
                                break;
                            }
                            i++;
                        }
                    }
                    // notifyList.b stays null when nothing needs notifying. Otherwise each sv7
                    // receives q49.a in list order.
                    List newNotifyList = (List) notifyList.b;
                    if (newNotifyList != null) {
                        int size = ((Collection) newNotifyList).size();
                        for (int j = 0; j < size; j++) {
                            ((sv7) newNotifyList.get(j)).a(q49.a);
                        }
                    }
                }
                return q49.a;
            }
            case 20: {
                bo6 holder = (bo6) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                holder.a(xd5.M(1), composer);
                return q49.a;
            }
            case 21: {
                PremiumItem source = (PremiumItem) this.capture;
                w73 composer = (w73) arg1;
                int changed = (Integer) arg2;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    yh5 modifier = yh5.b;
                    bi5 paddedModifier = e24.h0(modifier, 16.0F);
                    ix columnArrangement = mx.c;
                    kc0 horizontalAlignment = gk0.p;
                    z21 columnPolicy = y21.a(columnArrangement, horizontalAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    eg6 locals = composer.l();
                    bi5 materialized = oa3.K(composer, paddedModifier);
                    s91.Do.getClass();
                    zw3 constructor = eh4.T;
                    // Opens and closes must balance. Column, row and icon box open in that order,
                    // and the box closes after the crown icon. The text column opens next, and the
                    // two closes after the provider text end the text column and then the row. The
                    // final close after the info text ends this outer column.
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    y81 setPolicy = sf3.j;
                    e24.A0(composer, columnPolicy, setPolicy);
                    y81 setLocals = sf3.i;
                    e24.A0(composer, locals, setLocals);
                    Integer hash = keyHash;
                    y81 setHash = sf3.k;
                    e24.A0(composer, hash, setHash);
                    e24.u0(composer);
                    y81 setModifier = sf3.h;
                    e24.A0(composer, materialized, setModifier);

                    lc0 verticalAlignment = gk0.n;
                    ah7 rowPolicy = zg7.a(mx.a, verticalAlignment, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.T);
                    eg6 rowLocals = composer.l();
                    bi5 rowMaterialized = oa3.K(composer, modifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    e24.A0(composer, rowPolicy, setPolicy);
                    e24.A0(composer, rowLocals, setLocals);
                    wf0.l(rowKeyHash, composer, setHash, composer);
                    e24.A0(composer, rowMaterialized, setModifier);

                    // crown icon inside a colored square box
                    bi5 iconBoxSize = c48.g(modifier, 42.0F);
                    // Colours here come from q35.u(composer), not from composer.j(o35.a) as in
                    // case 18.
                    p21 colors = q35.u(composer);
                    p21 defaultColors = vp8.a;
                    colors.getClass();
                    bi5 iconBoxModifier = f24.p(iconBoxSize, colors.c, og7.a);
                    l45 boxPolicy = oh0.d(gk0.h, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    eg6 boxLocals = composer.l();
                    bi5 boxMaterialized = oa3.K(composer, iconBoxModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    e24.A0(composer, boxPolicy, setPolicy);
                    e24.A0(composer, boxLocals, setLocals);
                    wf0.l(boxKeyHash, composer, setHash, composer);
                    e24.A0(composer, boxMaterialized, setModifier);
                    d96 painter = ta3.C(R$drawable.vip_crown_line, composer, 0);
                    p21 iconColors = q35.u(composer);
                    iconColors.getClass();
                    long iconTint = iconColors.d;
                    pp3.b(painter, null, c48.g(modifier, 22.0F), iconTint, composer, 440, 0);
                    composer.p(true);

                    dcb.e(composer, c48.k(modifier, 14.0F));
                    // The text column is built on uh4(1.0F, true), the same weight modifier that
                    // case 18 gives its title.
                    uh4 weightModifier = new uh4(1.0F, true);
                    z21 textColumnPolicy = y21.a(columnArrangement, horizontalAlignment, composer, 0);
                    int textKeyHash = Long.hashCode(composer.T);
                    eg6 textLocals = composer.l();
                    bi5 textMaterialized = oa3.K(composer, weightModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    e24.A0(composer, textColumnPolicy, setPolicy);
                    e24.A0(composer, textLocals, setLocals);
                    wf0.l(textKeyHash, composer, setHash, composer);
                    e24.A0(composer, textMaterialized, setModifier);
                    // A null capture means no active source: the status shows the not-active
                    // string, the provider line is skipped and the info text is added. A non-null
                    // capture shows the active string plus the provider line.
                    String status = np1.s0(source != null ? R$string.premiumIsActivate : R$string.premiumNotActive, composer);
                    lp8 statusStyle = q35.x(composer).h;
                    rz2 fontWeight = rz2.i;
                    p21 statusColors = q35.u(composer);
                    statusColors.getClass();
                    po8.b(status, null, statusColors.q, null, 0L, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer,
                            1572864, 0, 131002);
                    if (source != null) {
                        // Each side of this conditional opens a group with its own key and closes
                        // it with p(false). The composer therefore sees a distinct group for each
                        // outcome while the nesting stays balanced.
                        composer.W(1773884180);
                        dcb.e(composer, c48.c(modifier, 2.0F));
                        int providerRes;
                        // The source's ordinal is mapped through the generated switch table, and
                        // table values 1, 2 and 3 each select one of three provider strings.
                        switch (PremiumWhenMappings.$EnumSwitchMapping$0[source.ordinal()]) {
                            case 1:
                                providerRes = R$string.premiumIsActiveByRustore;
                                break;
                            case 2:
                                providerRes = R$string.premiumIsActiveByGooglePlay;
                                break;
                            case 3:
                                providerRes = R$string.premiumIsActivateByValroNor;
                                break;
                            default:
                                kw9.c();
                                return null;
                        }
                        String provider = np1.s0(providerRes, composer);
                        lp8 providerStyle = q35.x(composer).k;
                        po8.b(provider, null, q35.u(composer).s, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, providerStyle,
                                composer, 0, 0, 131066);
                        composer.p(false);
                    } else {
                        composer.W(1774232062);
                        composer.p(false);
                    }
                    // These two closes end the text column and then the row, in the reverse of the
                    // order they were opened.
                    composer.p(true);
                    composer.p(true);
                    // The info text sits below the row, inside the outer column, and appears only
                    // when there is no active source.
                    if (source == null) {
                        composer.W(-1618701172);
                        dcb.e(composer, c48.c(modifier, 12.0F));
                        String info = np1.s0(R$string.subinfo, composer);
                        lp8 infoStyle = q35.x(composer).k;
                        po8.b(info, null, q35.u(composer).s, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, infoStyle,
                                composer, 0, 0, 131066);
                        composer.p(false);
                    } else {
                        composer.W(-1618412872);
                        composer.p(false);
                    }
                    // Closes the outer padded column, balancing the first open in this branch.
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return q49.a;
            }
            case 22: {
                w47 stateMachine = (w47) this.capture;
                Set set = (Set) arg1;
                v58 snapshot = (v58) arg2;
                so0 continuation;
                synchronized (stateMachine.c) {
                    // Changes are recorded only while state value u is Idle or later in u47's
                    // order. Earlier states leave continuation null, so nothing resumes.
                    if (((u47) stateMachine.u.getValue()).compareTo(u47.Idle) >= 0) {
                        vq5 channels = stateMachine.h;
                        // An ln7 set is scanned directly through its backing table b, using the
                        // same control-byte walk as case 19. Any other Set uses its iterator, and
                        // both paths apply the same filter.
                        if (set instanceof ln7) {
                            vq5 filtered = ((ln7) set).b;
                            Object[] elements = filtered.b;
                            long[] metadata = filtered.a;
                            int n = metadata.length - 2;
                            if (n >= 0) {
                                int i = 0;
                                while (true) {
                                    long slot = metadata[i];
                                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count = 8 - (~(i - n) >>> 31);
                                        for (int j = 0; j < count; j++) {
                                            if ((slot & 0xffL) < 128L) {
                                                Object element = elements[(i << 3) + j];
                                                // An xa8 element is added only when b(1) returns
                                                // true; elements of any other type are always added
                                                // to channels.
                                                if (!(element instanceof xa8) || ((xa8) element).b(1)) {
                                                    channels.a(element);
                                                }
                                            }
                                            slot >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (i == n) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                        } else {
                            for (Object element : set) {
                                if (element instanceof xa8 && !((xa8) element).b(1)) {
                                    continue;
                                }
                                channels.a(element);
                            }
                        }
                        // y() runs under the lock, and its result decides whether there is a
                        // continuation to resume.
                        continuation = stateMachine.y();
                    } else {
                        continuation = null;
                    }
                }
                // Resumption happens after leaving the synchronized block, so the resumed code
                // does not run while holding stateMachine.c.
                if (continuation != null) {
                    q49 unit = q49.a;
                    ((uo0) continuation).resumeWith(unit);
                }
                return q49.a;
            }
            case 23: {
                sj7 collector = (sj7) this.capture;
                // Fold step over coroutine context elements. count carries the running total, and
                // each element is compared with the entry stored under the same key in
                // collector.w.
                int count = (Integer) arg1;
                oh1 element = (oh1) arg2;
                ph1 key = element.getKey();
                oh1 expectedElement = collector.w.get(key);
                // For the gk0.E key, the emitting element is accepted only if walking up from it
                // through ho7 parents reaches the expected child. Reaching an element that is not
                // an ho7 stops the walk at that element.
                if (key == gk0.E) {
                    p84 expectedChild = (p84) expectedElement;
                    p84 current = (p84) element;
                    // walk up the job hierarchy until the collecting job is found
                    while (true) {
                        if (current == null) {
                            current = null;
                            break;
                        }
                        if (current == expectedChild || !(current instanceof ho7)) {
                            break;
                        }
                        ho7 scoped = (ho7) current;
                        // a94.c supplies the scoped element's parent handle. A missing handle ends
                        // the walk at null, which passes only when the expected child is also
                        // null.
                        eu0 parentHandle = (eu0) a94.c.get(scoped);
                        if (parentHandle != null) {
                            current = parentHandle.getParent();
                            continue;
                        }
                        current = null;
                    }
                    // A mismatch throws the flow-invariant error, naming both the element reached
                    // and the expected child.
                    if (current != expectedChild) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + current + ", expected child of " + expectedChild
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // With no expected child, the walk can only have ended at null, and the count
                    // is left unchanged.
                    if (expectedChild != null) {
                        count++;
                    }
                } else if (element != expectedElement) {
                    // Integer.MIN_VALUE marks a mismatch, and later increments cannot lift it
                    // anywhere near a real total: MIN_VALUE plus 5 is still far below zero.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 24: {
                j67 holder = (j67) this.capture;
                wm6 item = (wm6) arg1;
                y16 box = (y16) arg2;
                // item.a() runs before holder.b takes the y16 value, so its effect comes first.
                item.a();
                holder.b = box.a;
                return q49.a;
            }
            case 25: {
                n38 observer = (n38) this.capture;
                Set set = (Set) arg1;
                v58 snapshot = (v58) arg2;
                sv7 callback;
                synchronized (observer.b) {
                    vq5 observed = observer.e;
                    search: {
                        // Without an observed set, z11.n0 decides from the changed set and
                        // observer.c whether to notify.
                        if (observed == null) {
                            if (z11.n0((Iterable) set, observer.c)) {
                                callback = observer.g;
                            } else {
                                callback = null;
                            }
                        } else {
                            Object[] elements = observed.b;
                            long[] metadata = observed.a;
                            int n = metadata.length - 2;
                            if (n >= 0) {
                                int i = 0;
                                while (true) {
                                    long slot = metadata[i];
                                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count = 8 - (~(i - n) >>> 31);
                                        for (int j = 0; j < count; j++) {
                                            // The first slot with a clear top bit whose element is
                                            // in the changed set selects observer.g and leaves
                                            // both loops through the search label.
                                            if ((slot & 0xffL) < 128L && set.contains(elements[(i << 3) + j])) {
                                                callback = observer.g;
                                                break search;
                                            }
                                            slot >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (i == n) {
                                        break;
                                    }
                                    i++;
                                }
                                // The scan finished without a match.
                                callback = null;
                            } else {
                                callback = null;
                            }
                        }
                    }
                }
                // The callback runs after the lock on observer.b has been released.
                if (callback != null) {
                    callback.a(q49.a);
                }
                return q49.a;
            }
            case 26: {
                q68 notifier = (q68) this.capture;
                Set dirtyDependencies = (Set) arg1;
                v58 snapshot = (v58) arg2;
                AtomicReference pending = notifier.b;
                // Lock-free merge of the changed set into notifier.b. An empty pending slot takes
                // the set itself. A pending Set is combined with the new one through a21.I. A
                // pending List is joined with the new set, wrapped by a21.H, through z11.I0.
                // Example: a first call stores set A, and a second call with set B stores a21.I of
                // A and B.
                retry: while (true) {
                    Object old = pending.get();
                    Collection updated;
                    if (old == null) {
                        updated = (Collection) dirtyDependencies;
                    } else if (old instanceof Set) {
                        updated = (Collection) a21.I(new Set[]{(Set) old, dirtyDependencies});
                    } else {
                        if (!(old instanceof List)) {
                            ca1.b("Unexpected notification");
                            n5b.d();
                            return null;
                        }
                        Collection oldList = (Collection) old;
                        updated = z11.I0((Iterable) a21.H(dirtyDependencies), oldList);
                    }
                    // compareAndSet is retried while pending still holds old. If another thread
                    // has replaced the value, the outer loop restarts and recomputes the merge
                    // from the newer value instead of overwriting it.
                    while (!pending.compareAndSet(old, updated)) {
                        if (pending.get() != old) {
                            continue retry;
                        }
                    }
                    // After the store, notifier.a receives an op7 only when notifier.c() returns
                    // true.
                    if (notifier.c()) {
                        notifier.a.invoke(new op7(notifier, 6));
                    }
                    return q49.a;
                }
            }
            case 27: {
                char[] delimiters = (char[]) this.capture;
                CharSequence charSequence = (CharSequence) arg1;
                int startIndex = (Integer) arg2;
                // getClass throws NullPointerException on a null sequence before the search runs.
                charSequence.getClass();
                int foundIndex = wc8.z0(charSequence, delimiters, startIndex, false);
                g96 result;
                // A negative result from wc8.z0 leads to null. Otherwise the result is the index
                // paired with length 1, since each delimiter is a single char. Example: if z0
                // returns 4, the result is the pair (4, 1).
                if (foundIndex < 0) {
                    result = null;
                } else {
                    Integer index = foundIndex;
                    Integer length = 1;
                    result = new g96(index, length);
                }
                return result;
            }
            case 28: {
                ug8 sheetStateHolder = (ug8) this.capture;
                pz3 size = (pz3) arg1;
                fe1 constraints = (fe1) arg2;
                // The new anchors are derived from the measured size alone; the constraints
                // argument is not read.
                es1 newAnchors = xg.a(new yf7(size, 13));
                ih dragState = sheetStateHolder.a;
                // Records whether the drag state already had anchors, using the count field c of
                // its current anchor set.
                int hasAnchors = dragState.c().c > 0 ? 1 : 0;
                vg8 target = (vg8) ((j68) dragState.g).getValue();
                vg8 current = (vg8) dragState.i.getValue();
                // The stored target g is kept only when there were no previous anchors and the new
                // anchors contain it. Otherwise the current value is used if it is still anchored,
                // and Settled if not. Example: with previous anchors present and the current value
                // anchored, the result is the current value even when g differs.
                if (hasAnchors != 0 || !newAnchors.c(target)) {
                    if (newAnchors.c(current)) {
                        target = current;
                    } else {
                        target = vg8.Settled;
                    }
                }
                return new g96(newAnchors, target);
            }
            default: {
                TextClassification textClassification = (TextClassification) this.capture;
                w73 composer = (w73) arg1;
                ((Integer) arg2).intValue();
                // Any switchIndex outside 0 through 28 lands here. The TextClassification and the
                // composer go to di6.d, and its result is returned as is.
                return di6.d(textClassification, composer);
            }
        }
    }

    /**
     * The middle int is accepted but not stored, so this constructor gives the same instance state
     * as the two-argument one with the same capture and index.
     */
    public ComposeLambda2(Object capture, int tag, int idx) {
        switchIndex = idx;
        this.capture = capture;
    }
}
