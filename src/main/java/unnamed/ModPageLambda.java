/*
 * Three-argument callback whose kind, set at construction, picks one of seven behaviors, with the
 * three captured args typed differently per kind. Most kinds are UI content bodies: they take the
 * composer from obj2 and a changed-flags int from obj3, skip when nothing needs recomposing, and
 * otherwise emit nodes inside balanced composer groups. These draw a swipe-to-delete background,
 * the mod page content, a mod card, a choice dialog body, or a web connection security summary.
 * Kind 1 instead builds an outline path clipped to a region, and kind 4 launches a progress
 * coroutine. Every branch returns the shared unit value.
 */
package unnamed;

import android.content.Context;
import android.net.http.SslCertificate;
import android.text.format.DateFormat;

import java.util.ArrayList;

import ru.valronor.R$drawable;
import ru.valronor.R$string;
import ru.valronor.feature.current_mod_page.domain.model.ModModel;

public final class ModPageLambda implements ThreeArgFunction {
    /**
     * Chooses the branch in invoke; values 0 to 5 have their own case, and any other value runs
     * the web security summary.
     */
    public final int kind;
    /**
     * The three captured values are cast per branch, so each kind must be built with the argument
     * types its case expects.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * kind is the last parameter, after the three captured values.
     */
    public ModPageLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Fetched once before the switch so every branch can use the node factory, the EMPTY
        // remembered-value marker, the base modifier and the unit result.
        AlertBuilder nodeFactory = NodeFactories.LAYOUT_NODE;
        EmptyMarker empty = CompositionSentinels.EMPTY;
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            // Swipe-to-delete background: it reads the anchored swipe state from holder and shows
            // a delete icon on an error-colored rounded box while a swipe is in progress.
            case 0: {
                StateHolder holder = (StateHolder) this.arg0;
                Action deleteAction = (Action) this.arg1;
                Action resetAction = (Action) this.arg2;
                UiComposer composer = (UiComposer) obj2;
                int changedFlags = (Integer) obj3;
                // The body runs only if shouldCompose approves, given the low flag bit and whether
                // the 0x11 bits equal 16; otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldCompose(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    // The effect is keyed on the current anchored value and receives the holder
                    // plus the delete and reset actions in a SuspendBlock of kind 7.
                    EffectHelpers.launchedEffect(composer, ((AnchoredState) holder.state).currentValue(),
                            new SuspendBlock(holder, deleteAction, resetAction, null, 7));
                    // Both branches open a group with its own key, so the composer can tell which
                    // branch produced the slots; the settled branch emits an empty group.
                    if (((AnchoredState) holder.state).currentValue() != SwipeValue.Settled) {
                        composer.startGroup(-877221223);
                        CompositionLocalKey colorSchemeKey = ThemeLocals.COLOR_SCHEME;
                        // The box fills the available size, is painted with the scheme's error
                        // color under 44-unit rounded corners, and is padded by 16 and 8.
                        UiModifier boxModifier = ComposeNodes.padding(Url.background(SizeModifiers.FILL_MAX_SIZE,
                                ((ThemeColors) composer.consume(colorSchemeKey)).scheme.error, CornerShapes.rounded(44.0F)),
                                16.0F, 8.0F);
                        LayoutPolicy policy = BoxPolicies.boxPolicy(UiConstants.TOP_START, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                        // Node emission order: start a reusable node, create it when inserting or
                        // reuse the existing one, then set measure policy, locals, key hash and
                        // modifier; the default case repeats this for its row.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodes.setProperty(composer, policy, SharedFunctions.SET_MEASURE_POLICY);
                        ComposeNodes.setProperty(composer, locals, SharedFunctions.SET_LOCALS);
                        ComposeNodes.setProperty(composer, keyHash, SharedFunctions.SET_KEY_HASH);
                        ComposeNodes.applyKeyHash(composer);
                        ComposeNodes.setProperty(composer, materialized, SharedFunctions.SET_MODIFIER);
                        // The icon sits on the side the swipe starts from: a StartToEnd swipe
                        // centers it at the start edge, and any other non-settled value at the end
                        // edge.
                        EdgeAlignment edge = ((AnchoredState) holder.state).currentValue() == SwipeValue.StartToEnd
                                ? UiConstants.CENTER_START : UiConstants.CENTER_END;
                        UiModifier iconModifier = BoxContentScope.INSTANCE.align(modifier, edge);
                        IconViews.painterIcon(PainterLoader.painterResource(R$drawable.outline_delete_forever_24, composer, 0),
                                StringLoader.stringResource(R$string.delete_mod, composer), iconModifier,
                                ((ThemeColors) composer.consume(colorSchemeKey)).scheme.onError, composer, 8, 0);
                        // endGroup(true) closes the box node opened above, and the following
                        // endGroup(false) closes the branch group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-876068984);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Outline path builder: it clips the shape to the intersection of the clip region's
            // bounds and the draw area, then moves the path to that intersection's corner.
            case 1: {
                ClipShapeHolder clip = (ClipShapeHolder) this.arg0;
                OutlineShape shape = (OutlineShape) this.arg1;
                DensityInfo density = (DensityInfo) this.arg2;
                PathWriter path = (PathWriter) obj;
                DrawSize drawSize = (DrawSize) obj2;
                Direction direction = (Direction) obj3;
                // The draw area is a rectangle at offset 0 with drawSize's packed size, so the
                // outline never extends past either the clip region or the drawn size.
                RectBounds bounds = clip.region.bounds().intersect(GraphicsUtils.rectFromSize(0L, drawSize.packedSize));
                PathOps.addOutline(path, shape.createOutline(bounds.size(), direction, density));
                float left = bounds.left;
                float top = bounds.top;
                // Offset packed as two float bit patterns in one long.
                path.translate((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
                return unit;
            }
            // Mod page content: it builds three callbacks from onEvent, each kept across
            // recompositions, and hands them with the content state and modifier to
            // modPageContent.
            case 2: {
                PageState pageState = (PageState) this.arg0;
                Callback1 onEvent = (Callback1) this.arg1;
                UiModifier contentModifier = (UiModifier) this.arg2;
                UiComposer composer = (UiComposer) obj2;
                int changedFlags = (Integer) obj3;
                if (composer.shouldCompose(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    ContentState content = pageState.content;
                    // Each remember step checks whether onEvent changed, reads the stored value,
                    // and builds and stores a new wrapper only when onEvent changed or nothing was
                    // stored yet (EMPTY). The three steps must keep this order so each pairs with
                    // its own stored value.
                    boolean forwarderChanged = composer.changed(onEvent);
                    Object forwarder = composer.rememberedValue();
                    if (forwarderChanged || forwarder == empty) {
                        forwarder = new EventForwarder(14, onEvent);
                        composer.updateRememberedValue(forwarder);
                    }
                    Callback1 eventCallback = (Callback1) forwarder;
                    boolean firstChanged = composer.changed(onEvent);
                    Object firstAdapter = composer.rememberedValue();
                    if (firstChanged || firstAdapter == empty) {
                        // The two CallbackAdapter objects differ only by kind, 21 and 22, and are
                        // passed as the first and second Action in that order.
                        firstAdapter = new CallbackAdapter(21, onEvent);
                        composer.updateRememberedValue(firstAdapter);
                    }
                    Action firstAction = (Action) firstAdapter;
                    boolean secondChanged = composer.changed(onEvent);
                    Object secondAdapter = composer.rememberedValue();
                    if (secondChanged || secondAdapter == empty) {
                        secondAdapter = new CallbackAdapter(22, onEvent);
                        composer.updateRememberedValue(secondAdapter);
                    }
                    ComposeNodes.modPageContent(content, eventCallback, firstAction, (Action) secondAdapter,
                            contentModifier, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Mod card: a single remembered CallbackAdapter of kind 19 wraps onEvent as the card's
            // action and is rebuilt only when onEvent changes.
            case 3: {
                ModModel model = (ModModel) this.arg0;
                Callback1 onEvent = (Callback1) this.arg1;
                UiModifier cardModifier = (UiModifier) this.arg2;
                UiComposer composer = (UiComposer) obj2;
                int changedFlags = (Integer) obj3;
                if (composer.shouldCompose(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    boolean adapterChanged = composer.changed(onEvent);
                    Object adapter = composer.rememberedValue();
                    if (adapterChanged || adapter == empty) {
                        adapter = new CallbackAdapter(19, onEvent);
                        composer.updateRememberedValue(adapter);
                    }
                    CommonFunctions.modCard(model, (Action) adapter, cardModifier, composer, ModModel.$stable | 0x180);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Progress update: the three Long arguments are unboxed, so a null one throws a
            // NullPointerException. A ProgressUpdateBlock is then launched in the progress model's
            // scope without waiting for it.
            case 4: {
                ProgressModel progressModel = (ProgressModel) this.arg0;
                StateFlowValue firstFlow = (StateFlowValue) this.arg1;
                StateFlowValue secondFlow = (StateFlowValue) this.arg2;
                long first = (Long) obj;
                long second = (Long) obj2;
                long third = (Long) obj3;
                TaskScope scope = progressModel.scope;
                DispatcherRef defaultDispatcher = DispatcherHolder.DEFAULT;
                EffectHelpers.launch(scope, CoroutineContexts.DEFAULT_CONTEXT, null,
                        new ProgressUpdateBlock(firstFlow, second, first, secondFlow, progressModel, third, null), 2);
                return unit;
            }
            // Choice dialog body: one row per option, then an optional toggle row under a 12-unit
            // spacer when showToggle is set and toggleLabel is non-null.
            case 5: {
                ChoiceDialogState dialogState = (ChoiceDialogState) this.arg0;
                MutableValue toggleValue = (MutableValue) this.arg1;
                SelectionState selection = (SelectionState) this.arg2;
                UiComposer composer = (UiComposer) obj2;
                int changedFlags = (Integer) obj3;
                if (composer.shouldCompose(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    composer.startGroup(562416456);
                    ArrayList options = dialogState.options;
                    int size = options.size();
                    int index = 0;
                    int position = 0;
                    // Walks the options list by position, with the size read once before the loop;
                    // index counts rows separately for selection and disabled checks.
                    while (position < size) {
                        Object option = options.get(position);
                        position++;
                        int nextIndex = index + 1;
                        // index only grows from 0, so it goes negative only on int overflow, and
                        // then throwIndexOverflow aborts instead of producing a wrong index.
                        if (index < 0) {
                            CollectionErrors.throwIndexOverflow();
                            throw null;
                        }
                        // Each option must be a CharSequence, or the cast throws. Example: options
                        // A, B, C with disabledIndices {1} and selectedIndex 2 give A enabled and
                        // unselected, B disabled, and C enabled and selected.
                        CharSequence label = (CharSequence) option;
                        boolean enabled = !dialogState.disabledIndices.contains(index);
                        String text = label.toString();
                        boolean selected = index == selection.selectedIndex();
                        // The selector is rebuilt when the selection state or this row's index
                        // changes, so each row's action always selects its own index.
                        boolean selectorChanged = composer.changed(selection) | composer.changedInt(index);
                        Object selector = composer.rememberedValue();
                        if (selectorChanged || selector == empty) {
                            selector = new IndexSelector(index, selection, 4);
                            composer.updateRememberedValue(selector);
                        }
                        OptionViews.optionRow(text, selected, enabled, (Action) selector, composer, 0);
                        index = nextIndex;
                    }
                    composer.endGroup(false);
                    if (dialogState.showToggle && dialogState.toggleLabel != null) {
                        composer.startGroup(255456571);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        // The checked value is read from toggleValue on each composition, and a
                        // remembered StateToggler of kind 10 flips it on change.
                        boolean checked = (Boolean) toggleValue.getValue();
                        boolean togglerChanged = composer.changed(toggleValue);
                        Object toggler = composer.rememberedValue();
                        if (togglerChanged || toggler == empty) {
                            toggler = new StateToggler(toggleValue, 10);
                            composer.updateRememberedValue(toggler);
                        }
                        OptionViews.toggleRow(checked, (Callback1) toggler, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(255671835);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Web connection summary: a row with a lock or warning icon and a secure or insecure
            // message, then either a certificate-unavailable line or the certificate's issuer and
            // expiry date.
            default: {
                SslCertificate certificate = (SslCertificate) this.arg0;
                Context context = (Context) this.arg1;
                WebPageState pageState = (WebPageState) this.arg2;
                UiComposer composer = (UiComposer) obj2;
                int changedFlags = (Integer) obj3;
                if (composer.shouldCompose(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0F, true, new AlignLambda(7)),
                            UiConstants.CENTER_VERTICALLY, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodes.setProperty(composer, rowPolicy, SharedFunctions.SET_MEASURE_POLICY);
                    ComposeNodes.setProperty(composer, locals, SharedFunctions.SET_LOCALS);
                    ComposeNodes.setProperty(composer, keyHash, SharedFunctions.SET_KEY_HASH);
                    ComposeNodes.applyKeyHash(composer);
                    ComposeNodes.setProperty(composer, materialized, SharedFunctions.SET_MODIFIER);
                    String iconUrl = pageState.url;
                    String url = pageState.url;
                    VectorIcon icon = TextChecks.startsWith(iconUrl, "https://", true) ? DrawingUtils.lockIcon()
                            : GraphicsUtils.warningIcon();
                    UiModifier iconModifier = SizeModifiers.size(modifier, 16.0F);
                    long tint;
                    if (TextChecks.startsWith(url, "https://", true)) {
                        // The tint is read inside a group with its own key per branch, keeping the
                        // slot layout distinct for secure and insecure pages.
                        composer.startGroup(594648201);
                        tint = ((ThemeColors) composer.consume(ThemeLocals.COLOR_SCHEME)).scheme.primary;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(594734443);
                        tint = ((ThemeColors) composer.consume(ThemeLocals.COLOR_SCHEME)).scheme.error;
                        composer.endGroup(false);
                    }
                    IconViews.vectorIcon(icon, iconModifier, tint, composer, 432, 0);
                    String status = StringLoader.stringResource(TextChecks.startsWith(url, "https://", true)
                            ? R$string.web_connection_secure : R$string.web_connection_insecure, composer);
                    TextAppearance titleStyle = ThemeAccess.typography(composer).titleStyle;
                    ColorPalette palette = ThemeAccess.colors(composer);
                    ColorPalette defaultPalette = ColorHelpers.DEFAULT;
                    TextViews.text(status, null, palette.onSurface, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, titleStyle, composer, 0, 0, 131066);
                    // endGroup(true) closes the row node; the 8-unit spacer that follows sits
                    // below the row.
                    composer.endGroup(true);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    // A null certificate shows only the unavailable message in the muted color, so
                    // the issuer and date lines are never built.
                    if (certificate == null) {
                        composer.startGroup(842689805);
                        String unavailable = StringLoader.stringResource(R$string.web_certificate_unavailable, composer);
                        TextAppearance bodyStyle = ThemeAccess.typography(composer).bodyStyle;
                        TextViews.text(unavailable, null, ColorHelpers.mutedColor(ThemeAccess.colors(composer), composer),
                                null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                                131066);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(842958203);
                        // Prefers the issuer's common name and falls back to the full
                        // distinguished name when StringChecks.isBlank reports the common name
                        // blank.
                        String issuer = certificate.getIssuedBy().getCName();
                        if (StringChecks.isBlank(issuer)) {
                            issuer = certificate.getIssuedBy().getDName();
                        }
                        String issuedBy = StringLoader.formattedString(R$string.web_certificate_issued_by,
                                new Object[]{issuer}, composer);
                        TextAppearance issuerStyle = ThemeAccess.typography(composer).bodyStyle;
                        TextViews.text(issuedBy, null, ColorHelpers.mutedColor(ThemeAccess.colors(composer), composer),
                                null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, issuerStyle, composer, 0, 0,
                                131066);
                        // The expiry date is formatted with DateFormat.getDateFormat for the given
                        // context, so it follows that context's locale date format.
                        Object[] validArgs = new Object[]{
                                DateFormat.getDateFormat(context).format(certificate.getValidNotAfterDate())};
                        String validUntil = StringLoader.formattedString(R$string.web_certificate_valid_until,
                                validArgs, composer);
                        TextAppearance validStyle = ThemeAccess.typography(composer).bodyStyle;
                        TextViews.text(validUntil, null, ColorHelpers.mutedColor(ThemeAccess.colors(composer), composer),
                                null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, validStyle, composer, 0, 0,
                                131066);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
