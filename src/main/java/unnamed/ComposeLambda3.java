/*
 * Packs seven composable bodies and one View/MotionEvent handler behind a single two-argument
 * function, selected by the kind field. Each instance captures up to five objects, which invoke
 * casts to the types the chosen branch needs. In kinds 0 through 6, p1 is the composer and p2 the
 * changed flags. Kinds 1, 2 and 5 only forward to another composable. Kinds 0, 3, 4 and 6 run
 * their body themselves: they skip when the composer allows it and cache callbacks in remembered
 * slots, so those callbacks are rebuilt only when the tracked inputs change. Any other kind treats
 * p1 and p2 as a View and a MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import ru.valronor.R;

public final class ComposeLambda3 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 6 are composable bodies, and any other value is
     * the View/MotionEvent case.
     */
    public final int kind;
    /**
     * Captured values stored as Object. Their meaning depends on kind, so a combination that does
     * not match kind fails only when invoke runs, with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Variant taking a typed fourth and fifth value plus a defaults argument that is not stored.
     * Otherwise it matches the general constructor.
     */
    public ComposeLambda3(Object first, Object second, Object third, CallbackBase fourth, Modifier2 fifth, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * General constructor. The caller must supply objects whose types match what the chosen kind
     * casts them to.
     */
    public ComposeLambda3(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Shared values read once up front: the node factory used when kinds 3 and 4 insert a
        // layout node, the marker that identifies a remembered slot that was never filled, and the
        // unit result returned by the composable kinds.
        NodeFactory nodeFactory = ComposeRestart.NODE_FACTORY;
        Object empty = CompositionMarkers.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ScreenState screenState = (ScreenState) first;
                DialogRouter dialogRouter = (DialogRouter) second;
                PanelOptions panelOptions = (PanelOptions) third;
                SnapshotStateList snapshotStateList = (SnapshotStateList) fourth;
                DialogEntry dialogEntry = (DialogEntry) fifth;
                UiComposer composer = (UiComposer) p1;
                int intValue = ((Integer) p2).intValue();
                // The body runs unless the composer reports it may skip, judged from the low two
                // bits of the changed flags. In the skip case it jumps to the group's end, so the
                // earlier output is kept.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Uses | rather than || so both changedInstance calls are always made,
                    // whatever the first one returns.
                    boolean inputsChanged = composer.changedInstance(screenState) | composer.changedInstance(dialogRouter);
                    Object effect = composer.rememberedValue();
                    // The sheet effect is rebuilt when the screen state or router instance
                    // changed, or on first composition while the slot still holds the empty
                    // marker. The snapshot list is captured by the effect but is not part of this
                    // check.
                    if (inputsChanged || effect == empty) {
                        Object created = new SheetEffectLambda(snapshotStateList, screenState, dialogRouter, 9);
                        composer.updateRememberedValue(created);
                        effect = created;
                    }
                    // The cached effect goes to CoroutineDelays.observe before the sheet is
                    // hosted. The sheet content is wrapped as a composable lambda under a fixed
                    // key.
                    CoroutineDelays.observe(screenState, (ValueCallback) effect, composer);
                    Dispatcher.host(screenState, panelOptions, Composables.composableLambda(-497631156, new SheetContentLambda(13, dialogEntry, screenState), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                String text = (String) first;
                List list = (List) second;
                Set set = (Set) third;
                ValueCallback onSelect = (ValueCallback) fourth;
                Modifier2 listModifier = (Modifier2) fifth;
                UiComposer composer2 = (UiComposer) p1;
                ((Integer) p2).getClass();
                // Pure forwarding: the captured text, list, set, callback and modifier go to
                // Objects2.selectionList unchanged. p2 is only null-checked.
                Objects2.selectionList(text, list, set, onSelect, listModifier, composer2, ChangedFlags.update(1));
                return unit;
            case 2:
                PagerModel pagerModel = (PagerModel) first;
                ValueCallback onPageChange = (ValueCallback) second;
                Alignment2 onPrevious = (Alignment2) third;
                Alignment2 onNext = (Alignment2) fourth;
                Modifier2 pagerModifier = (Modifier2) fifth;
                UiComposer composer3 = (UiComposer) p1;
                ((Integer) p2).getClass();
                // Forwards the pager model, page-change callback, previous and next actions and
                // modifier in captured order. The flags come from ChangedFlags.update.
                AnimationUtils2.pagerSection(pagerModel, onPageChange, onPrevious, onNext, pagerModifier, composer3, ChangedFlags.update(24577));
                return unit;
            case 3:
                Modifier2 boxModifier = (Modifier2) first;
                OverlayState overlayState = (OverlayState) second;
                ComposableBlock content = (ComposableBlock) third;
                ScopedContent scopedContent = (ScopedContent) fourth;
                Alignment2 onDismiss = (Alignment2) fifth;
                UiComposer composer4 = (UiComposer) p1;
                int intValue2 = ((Integer) p2).intValue();
                if (composer4.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The layout callback is created only when the slot is empty. A later change
                    // of overlayState does not replace it, because nothing here compares that
                    // value.
                    Object layoutCallback = composer4.rememberedValue();
                    if (layoutCallback == empty) {
                        Object created = new StateLambda(overlayState, 7);
                        composer4.updateRememberedValue(created);
                        layoutCallback = created;
                    }
                    Modifier2 layoutModifier = ModifierExtensions.onLayout(boxModifier, (ValueCallback) layoutCallback);
                    LayoutPolicy boxPolicy = BoxLayout.policyFor(AlignmentValues.topStart, true);
                    int boxKeyHash = Long.hashCode(composer4.compoundKeyHash);
                    LocalsMap boxLocals = composer4.currentLocals();
                    Modifier2 boxMaterialized = ChannelFactory.materializeModifier(composer4, layoutModifier);
                    ComposeNodes.INSTANCE.getClass();
                    // Opens a reusable node. The node is created with the node factory only while
                    // the composer is inserting; on recomposition the existing node is reused.
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    // Measure policy, locals and key hash are set before finishProperties, and the
                    // modifier after it. Kind 4 uses the same sequence.
                    AnimationUtils2.setProperty(composer4, boxPolicy, UpdaterTags.MEASURE_POLICY);
                    AnimationUtils2.setProperty(composer4, boxLocals, UpdaterTags.LOCALS);
                    AnimationUtils2.setProperty(composer4, boxKeyHash, UpdaterTags.KEY_HASH);
                    AnimationUtils2.finishProperties(composer4);
                    AnimationUtils2.setProperty(composer4, boxMaterialized, UpdaterTags.MODIFIER);
                    // Children are emitted inside the box node: first the captured content, then
                    // the scoped content with the dismiss callback.
                    content.invoke(composer4, 0);
                    scopedContent.render(onDismiss, composer4, 6);
                    // Closes the node opened by startReusableNode. Every executed path must pair
                    // the two calls.
                    composer4.endGroup(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                FocusHandle focusHandle = (FocusHandle) first;
                Alignment2 onSearch = (Alignment2) second;
                String query = (String) third;
                ValueCallback onQueryChange = (ValueCallback) fourth;
                Alignment2 onClear = (Alignment2) fifth;
                UiComposer composer5 = (UiComposer) p1;
                int intValue3 = ((Integer) p2).intValue();
                if (composer5.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Builds a search row with a leading icon, a text field taking the remaining
                    // width and, when there is text, a clear button.
                    ModifierCompanion modifierCompanion = ModifierCompanion.EMPTY;
                    Modifier2 rowModifier = AnimationUtils2.padding(modifierCompanion, 14.0f, 0.0f, 2);
                    RowAlignment rowAlignment = AlignmentValues.horizontalCenter;
                    // Children are spaced 10 apart and centred with the fixed row alignment.
                    RowPolicy rowPolicy = RowLayout.policyFor(new SpacedArrangement(10.0f, true, new AlignmentLambda(7)), rowAlignment, composer5, 54);
                    int rowKeyHash = Long.hashCode(composer5.compoundKeyHash);
                    LocalsMap rowLocals = composer5.currentLocals();
                    Modifier2 rowMaterialized = ChannelFactory.materializeModifier(composer5, rowModifier);
                    ComposeNodes.INSTANCE.getClass();
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    AnimationUtils2.setProperty(composer5, rowPolicy, UpdaterTags.MEASURE_POLICY);
                    AnimationUtils2.setProperty(composer5, rowLocals, UpdaterTags.LOCALS);
                    AnimationUtils2.setProperty(composer5, rowKeyHash, UpdaterTags.KEY_HASH);
                    AnimationUtils2.finishProperties(composer5);
                    AnimationUtils2.setProperty(composer5, rowMaterialized, UpdaterTags.MODIFIER);
                    PainterRef searchIcon = ModifierExtensions.painter(R.drawable.ic_search_line, composer5, 0);
                    Modifier2 iconModifier = SizeModifiers.size(modifierCompanion, 18.0f);
                    CompositionKey themeKey = LocalAppTheme.KEY;
                    TextComponents.icon(searchIcon, null, iconModifier, ((AppTheme) composer5.consume(themeKey)).colors.iconTint, composer5, 440, 0);
                    // Weight 1 makes the field fill the space between the icon and the clear
                    // button. Its vertical padding is 14, and it is bound to the captured focus
                    // handle.
                    Modifier2 fieldModifier = FocusModifiers.attach(AnimationUtils2.padding(new WeightModifier(1.0f, true), 0.0f, 14.0f, 1), focusHandle);
                    TextStyleValue baseStyle = (TextStyleValue) composer5.consume(TextStyleKeys.KEY);
                    AppColors appColors = ((AppTheme) composer5.consume(themeKey)).colors;
                    AppColors defaultColors = DefaultPalette.COLORS;
                    appColors.getClass();
                    // Copies the ambient text style, overriding the color with the theme's primary
                    // text color and the font size with the body font size. The remaining
                    // arguments are defaults selected by a fixed mask.
                    TextStyleValue fieldStyle = TextStyleValue.copy(baseStyle, appColors.textPrimary, ((AppTheme) composer5.consume(themeKey)).typography.body.spanStyle.fontSize, null, null, 0L, 0L, null, 16777212);
                    SolidBrush cursorBrush = new SolidBrush(((AppTheme) composer5.consume(themeKey)).colors.accent);
                    KeyboardConfig keyboardConfig = new KeyboardConfig(0, 3, 119);
                    // Only onSearch is tracked, so the IME action closure is rebuilt only when
                    // that callback changes or the slot is empty.
                    boolean searchChanged = composer5.changed(onSearch);
                    Object searchAction = composer5.rememberedValue();
                    if (searchChanged || searchAction == empty) {
                        Object created = new ActionLambda(6, onSearch);
                        composer5.updateRememberedValue(created);
                        searchAction = created;
                    }
                    ValueCallback onImeAction = (ValueCallback) searchAction;
                    // The placeholder lambda captures the current query, and the field receives
                    // the captured onQueryChange callback directly.
                    TextFields.basicField(query, onQueryChange, fieldModifier, false, fieldStyle, keyboardConfig, new KeyboardCallbacks(47, onImeAction), true, 0, 0, null, null, null, cursorBrush, Composables.composableLambda(-1161412052, new PlaceholderLambda(query, 5), composer5), composer5, 102236160, 196608, 15896);
                    // The clear button is shown only while the query is not empty.
                    if (query.length() > 0) {
                        composer5.startReplaceGroup(770591278);
                        TextComponents.icon(ModifierExtensions.painter(R.drawable.close_line, composer5, 0), CollectorHelper.string(R.string.search_clear, composer5), SizeModifiers.size(ClickModifiers.clickable(CoroutineDelays.clipTo(modifierCompanion, DpValues.ROUND), false, null, null, onClear, 15), 20.0f), ((AppTheme) composer5.consume(themeKey)).colors.iconTint, composer5, 8, 0);
                        composer5.endGroup(false);
                    } else {
                        // Both branches open and close a replace group, each with its own key, so
                        // the composer keeps the two shapes apart when the query switches between
                        // empty and non-empty.
                        composer5.startReplaceGroup(771063129);
                        composer5.endGroup(false);
                    }
                    // Ends the row node opened by startReusableNode.
                    composer5.endGroup(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                PageHandle pageHandle = (PageHandle) first;
                Alignment2 firstAction = (Alignment2) second;
                Alignment2 secondAction = (Alignment2) third;
                Alignment2 thirdAction = (Alignment2) fourth;
                Modifier2 actionsModifier = (Modifier2) fifth;
                UiComposer composer6 = (UiComposer) p1;
                ((Integer) p2).getClass();
                // Forwards the page handle, the three actions and the modifier unchanged, with
                // flags from ChangedFlags.update.
                ButtonContainerHelper.actions(pageHandle, firstAction, secondAction, thirdAction, actionsModifier, composer6, ChangedFlags.update(3073));
                return unit;
            case 6:
                Alignment2 onClose = (Alignment2) first;
                ClipboardHandle clipboardHandle = (ClipboardHandle) second;
                ScopeHandle scopeHandle = (ScopeHandle) third;
                PageHandle currentPage = (PageHandle) fourth;
                Alignment2 onOpenInBrowser = (Alignment2) fifth;
                UiComposer composer7 = (UiComposer) p1;
                int intValue4 = ((Integer) p2).intValue();
                if (composer7.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Emits three menu items in order: close, copy link and open in browser.
                    MenuItems.item(CollectorHelper.string(R.string.close, composer7), onClose, composer7, 0);
                    String copyLinkLabel = CollectorHelper.string(R.string.web_copy_link, composer7);
                    // The copy closure is rebuilt when the clipboard or scope instance, the
                    // current page or onClose changes. It also receives onClose.
                    boolean copyInputsChanged = composer7.changedInstance(clipboardHandle) | composer7.changedInstance(scopeHandle) | composer7.changed(currentPage) | composer7.changed(onClose);
                    Object copyAction = composer7.rememberedValue();
                    if (copyInputsChanged || copyAction == empty) {
                        ActionClosure closure = new ActionClosure(clipboardHandle, onClose, scopeHandle, currentPage, 10);
                        composer7.updateRememberedValue(closure);
                        copyAction = closure;
                    }
                    MenuItems.item(copyLinkLabel, (Alignment2) copyAction, composer7, 0);
                    // Open in browser uses the captured callback directly, with no remembered
                    // wrapper.
                    MenuItems.item(CollectorHelper.string(R.string.web_open_in_browser, composer7), onOpenInBrowser, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            default:
                // Any other kind passes the five captured values, with p1 as a View and p2 as a
                // MotionEvent, to yads.hq0.b and returns its result as is.
                return yads.hq0.b((yads.hq0) first, (yads.dt) second, (View) third, (List) fourth, (List) fifth, (View) p1, (MotionEvent) p2);
        }
    }
}
