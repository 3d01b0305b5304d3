/*
 * Implements a two-argument function that picks one of twenty-two behaviours from the kind number
 * fixed at construction. Each behaviour casts the two stored values and the two call arguments to
 * the types that branch expects. Most branches are composable UI callbacks that receive a composer
 * and a change-flags integer; they either delegate to a rendering function or emit a layout node
 * inline. Other branches move a float holder by a consumed delta, fill a text context menu, or
 * forward all four values to static helpers. Since kind and the stored values are final, an
 * instance always runs the same branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Two-argument function whose behaviour is selected by {@code kind}; the captured
 * values are passed in as {@code first} and {@code second}.
 */
public final class DispatchFunction2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 20 pick a numbered case, and any other value runs
     * the default branch.
     */
    public final int kind;
    /**
     * The required types of first and second depend on kind. A mismatch shows up as
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public DispatchFunction2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input, Object input2) {
        int kind = this.kind;
        ModifierCompanion companion = ModifierCompanion.instance;
        NodeConstructor updateBlock = UiLayoutNode.constructor;
        boolean defaultFlag = false;
        // Kinds 0 through 16 all return this unit value. Kinds 17 and up return whatever their
        // helper returns.
        UnitValue unit = UnitValue.instance;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ViewHolderNode host = (ViewHolderNode) first;
                    UpdateBlock block = (UpdateBlock) second;
                    ParentStateValue parentState = (ParentStateValue) input;
                    ChildStateValue childState = (ChildStateValue) input2;
                    UiLayoutNode node = host.layoutNode;
                    // When the node is attached, the new parent and child states are stored and
                    // block is run through the owner's snapshot observer with
                    // ViewHolderNode.updateAction. updatePending is set false when this runs and
                    // true when it is deferred because the node is not attached.
                    if (node.isAttached()) {
                        host.parentState = parentState;
                        host.childState = childState;
                        SnapshotObserverHolder snapshotObserver = ((OwnerView) NodeOwners.requireOwner(node)).getSnapshotObserver();
                        ActionHandler action = ViewHolderNode.updateAction;
                        snapshotObserver.observer.observeReads(host, action, block);
                        host.updatePending = false;
                    } else {
                        host.updatePending = true;
                    }
                    return unit;
                }
            case 1:
                {
                    DeferredValue deferred = (DeferredValue) first;
                    SeekSession session = (SeekSession) second;
                    float floatValue = (Float) input;
                    ((Float) input2).getClass();
                    // Only the part of the gap that the delegate reports as consumed is added; the
                    // second float is null-checked and otherwise ignored. Example: value 10 and
                    // input 25 give delta 15. If consume returns 15 the value becomes 25; if it
                    // returns 5 the value becomes 15.
                    float delta = floatValue - deferred.value;
                    float step = session.delegate.consume(delta);
                    deferred.value += step;
                    return unit;
                }
            case 2:
                {
                    ItemModel item = (ItemModel) first;
                    Modifier2 modifier = (Modifier2) second;
                    UiComposer composer = (UiComposer) input;
                    ((Integer) input2).getClass();
                    // A plain delegation: the incoming flags integer is only null-checked, and the
                    // fixed ChangedFlags.update(1) is passed in its place. Kinds 5 to 9, 12 and 13
                    // follow the same pattern, some with different constants.
                    LoginProfileMapper.itemContent(item, modifier, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 3:
                {
                    TitledEntry entry = (TitledEntry) first;
                    BrushSpec brush = (BrushSpec) second;
                    UiComposer composer = (UiComposer) input;
                    int intValue = (Integer) input2;
                    // Runs the body unless the composer allows a skip. Bit 0 of the flags is
                    // passed along, and the second argument is false only when the low two bits
                    // equal 2; defaultFlag is false, so the ternary equals the plain comparison.
                    // Example: flags 2 gives (0, false), while flags 3 gives (1, true).
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                        Modifier2 modifier = AnimationUtils2.paddingSymmetric(companion, 16.0F, 12.0F);
                        VerticalAlignment alignment = ComposeHelper.rowAlignment;
                        // A row whose children are spaced 12 apart, measured with the shared row
                        // alignment.
                        RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(12.0F, true, new ArrangementLambda(7)), alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        ComposerScope scope = composer.currentLocals();
                        Modifier2 modifier2 = ComposeSupport.materialize(composer, modifier);
                        ComposeNodes.instance.getClass();
                        // The node is created with the layout-node constructor when the composer
                        // is inserting, and the existing node is reused otherwise. Measure policy,
                        // locals, key hash and modifier are then written onto it.
                        // composer.end(true) below closes it, so start and end must stay paired.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(updateBlock);
                        } else {
                            composer.useNode();
                        }
                        AnimationUtils2.set(composer, rowPolicy, UpdaterTags.setMeasurePolicy);
                        AnimationUtils2.set(composer, scope, UpdaterTags.setLocals);
                        AnimationUtils2.set(composer, hashCode, UpdaterTags.setKeyHash);
                        AnimationUtils2.commitKeyHash(composer);
                        AnimationUtils2.set(composer, modifier2, UpdaterTags.setModifier);
                        String title = entry.title;
                        LocalKey localKey = LocalAppTheme.key;
                        // The title takes the remaining row width (weight 1) in the theme's
                        // secondary text colour. The button that follows uses the accent colour
                        // and a rounded shape, and its content lambda is built from entry.
                        TextStyleSpec bodyStyle = ((AppTheme) composer.consume(localKey)).typography.bodyStyle;
                        AppColors colors = ((AppTheme) composer.consume(localKey)).colors;
                        AppColors defaultColors = ColorDefaults.defaults;
                        colors.getClass();
                        long textColor = colors.secondaryText;
                        TextRenderer.text(title, new WeightModifier(1.0F, true), textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle,
                                composer, 0, 0, 131064);
                        CornerShape shape = AppShapes.rounded;
                        ButtonColorSpec defaultButtonColors = ButtonStyles.defaultColors;
                        LoggerUtils.button(brush, null, false, shape, ButtonStyles.buttonColors(((AppTheme) composer.consume(localKey)).colors.accent, 0L, 0L, 0L, composer, 14), null, null,
                                CollectorUtils.lambdaInstance(463313273, new ContentLambda(entry, 7), composer), composer, 805306368, 486);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    UiComposer composer = (UiComposer) input;
                    int intValue = (Integer) input2;
                    // Same skip rule as kind 3, written without defaultFlag.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        ModifierCompanion companion2 = ModifierCompanion.instance;
                        Modifier2 modifier = AnimationUtils2.paddingSymmetric(companion2, 18.0F, 14.0F);
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(ArrangementUtils.top, ComposeHelper.columnAlignment, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        ComposerScope scope = composer.currentLocals();
                        Modifier2 modifier2 = ComposeSupport.materialize(composer, modifier);
                        ComposeNodes.instance.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(updateBlock);
                        } else {
                            composer.useNode();
                        }
                        AnimationUtils2.set(composer, columnPolicy, UpdaterTags.setMeasurePolicy);
                        AnimationUtils2.set(composer, scope, UpdaterTags.setLocals);
                        AnimationUtils2.set(composer, hashCode, UpdaterTags.setKeyHash);
                        AnimationUtils2.commitKeyHash(composer);
                        AnimationUtils2.set(composer, modifier2, UpdaterTags.setModifier);
                        LocalKey localKey = LocalAppTheme.key;
                        TextStyleSpec labelStyle = ((AppTheme) composer.consume(localKey)).typography.labelStyle;
                        // The title uses the label style and the theme's content colour. The
                        // subtitle below it gets a 4-unit padding argument, emphasized weight, a
                        // font size of 22 text units and the secondary text colour.
                        TextRenderer.text(title, null, ColorDefaults.contentColor(((AppTheme) composer.consume(localKey)).colors, composer), null, 0L, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, labelStyle, composer, 0, 0, 131066);
                        TextStyleSpec bodyStyle = ((AppTheme) composer.consume(localKey)).typography.bodyStyle;
                        FontWeightValue weight = FontWeightValue.emphasized;
                        AppColors colors = ((AppTheme) composer.consume(localKey)).colors;
                        colors.getClass();
                        long textColor = colors.secondaryText;
                        long fontSize = LaunchUtils.textUnit(22);
                        TextRenderer.text(subtitle, AnimationUtils2.paddingSides(companion2, 0.0F, 4.0F, 0.0F, 0.0F, 13), textColor, null, 0L, null, weight, 0L, null, null, fontSize, 0,
                                false, 0, 0, bodyStyle, composer, 1572912, 48, 128952);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    DetailsModel details = (DetailsModel) first;
                    Modifier2 modifier = (Modifier2) second;
                    UiComposer composer = (UiComposer) input;
                    ((Integer) input2).getClass();
                    // Delegates with fixed flags update(9) in place of the incoming integer, which
                    // is only null-checked.
                    ModifierUtils.details(details, modifier, composer, ChangedFlags.update(9));
                    return unit;
                }
            case 6:
                {
                    ActionItem item = (ActionItem) first;
                    BrushSpec brush = (BrushSpec) second;
                    UiComposer composer = (UiComposer) input;
                    ((Integer) input2).getClass();
                    LaunchUtils.actionItem(item, brush, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 7:
                {
                    RegistrationScreenState state = (RegistrationScreenState) first;
                    CoroutineScopeMarker marker = (CoroutineScopeMarker) second;
                    UiComposer composer = (UiComposer) input;
                    ((Integer) input2).getClass();
                    RegistrationViews.screen(state, marker, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 8:
                {
                    HeaderModel header = (HeaderModel) first;
                    CoroutineScopeMarker marker = (CoroutineScopeMarker) second;
                    UiComposer composer = (UiComposer) input;
                    ((Integer) input2).getClass();
                    Objects2.header(header, marker, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 9:
                {
                    RowModel row = (RowModel) first;
                    CoroutineScopeMarker marker = (CoroutineScopeMarker) second;
                    UiComposer composer = (UiComposer) input;
                    ((Integer) input2).getClass();
                    LoggerUtils.rowItem(row, marker, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 10:
                {
                    CacheConfig2 cache = (CacheConfig2) first;
                    ContentScope contentScope = (ContentScope) second;
                    UiComposer composer = (UiComposer) input;
                    int intValue = (Integer) input2;
                    // When the body is not skipped, cache is invoked with the content scope and a
                    // fixed flags value of 6.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                        cache.invoke(contentScope, composer, Integer.valueOf(6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    DeferredValue deferred = (DeferredValue) first;
                    FlowScope scope = (FlowScope) second;
                    float floatValue = (Float) input;
                    ((Float) input2).getClass();
                    float current = deferred.value;
                    // Like kind 1, but the consumed part comes from scope.consume. Example: value
                    // 4 and input 10 give a gap of 6; if consume returns 6 the value becomes 10.
                    deferred.value = scope.consume(floatValue - current) + current;
                    return unit;
                }
            case 12:
                {
                    SelectorSpec selector = (SelectorSpec) first;
                    BrushSpec brush = (BrushSpec) second;
                    UiComposer composer = (UiComposer) input;
                    ((Integer) input2).getClass();
                    SelectorViews.selector(selector, brush, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 13:
                {
                    ImageRenderer renderer = (ImageRenderer) first;
                    Drawable drawable = (Drawable) second;
                    UiComposer composer = (UiComposer) input;
                    ((Integer) input2).getClass();
                    // Renders the drawable with fixed flags update(49); the incoming integer is
                    // only null-checked.
                    renderer.image(drawable, composer, ChangedFlags.update(49));
                    return unit;
                }
            case 14:
                {
                    CoroutineScopeOwner owner = (CoroutineScopeOwner) first;
                    ItemScope itemScope = (ItemScope) second;
                    UiComposer composer = (UiComposer) input;
                    int intValue = (Integer) input2;
                    // Same skip rule as kind 3. When not skipped, owner is invoked with the item
                    // scope and flags 6.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                        owner.invoke(itemScope, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    EditorState state = (EditorState) first;
                    LaunchScope scope = (LaunchScope) second;
                    MenuBuilder builder = (MenuBuilder) input;
                    Context context = (Context) input2;
                    // Builds a text context menu for the editor from its editable flag, its
                    // current text (null when there is none) and its selection.
                    boolean editable = state.isEditable();
                    TextValue textValue = state.currentText();
                    String text;
                    if (textValue != null) {
                        text = textValue.text;
                    } else {
                        text = null;
                    }
                    PackedRange selection = state.selection;
                    PackedRange range;
                    if (selection != null) {
                        long packed = selection.packed;
                        OffsetMapping2 mapping = state.offsetMapping;
                        // The selection packs one end in the high 32 bits and the other in the low
                        // 32 bits. Each end is mapped through toTransformed and packed again.
                        // Example: (3 << 32) | 7 splits into 3 and 7 before mapping.
                        long transformed = AppUtils2.packRange(mapping.toTransformed((int) (packed >> 32)), mapping.toTransformed((int) (packed & 0xffffffffL)));
                        range = new PackedRange(transformed);
                    } else {
                        range = null;
                    }
                    MenuHandler handler = state.menuHandler;
                    MenuAction action = new MenuAction(state, scope, context, 25);
                    LocalKey localKey = MenuLocals.key;
                    // The platform handler shows the menu only on API 28 or higher, with text, a
                    // selection and a PlatformMenuHandler all present, and text items are then
                    // added. Otherwise the action fills the builder directly, and text items are
                    // added only when both text and selection exist.
                    if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && handler != null && handler instanceof PlatformMenuHandler) {
                        ((PlatformMenuHandler) handler).show(builder, text, range.packed, action);
                        ComposeSupport.addTextMenuItems(builder, context, editable, text, range.packed);
                    } else {
                        action.invoke(builder);
                        if (text != null && range != null) {
                            ComposeSupport.addTextMenuItems(builder, context, editable, text, range.packed);
                        }
                    }
                    return unit;
                }
            case 16:
                {
                    LazyValue lazy = (LazyValue) first;
                    Function2 function = (Function2) second;
                    UiComposer composer = (UiComposer) input;
                    int intValue = (Integer) input2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The callback is remembered in the composer slot. It is created once,
                        // while the slot still holds the empty sentinel, and the same instance is
                        // reused on later recompositions.
                        Object callback = composer.rememberedValue();
                        if (callback == ComposerSentinels.empty) {
                            callback = new NodeCallback(lazy, 12);
                            composer.updateRememberedValue(callback);
                        }
                        Modifier2 modifier = ModifierUtils.withCallback(companion, (CoroutineScopeMarker) callback);
                        BoxPolicy policy = BoxLayouts.measurePolicy(ComposeHelper.boxAlignment, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        ComposerScope scope = composer.currentLocals();
                        Modifier2 modifier2 = ComposeSupport.materialize(composer, modifier);
                        ComposeNodes.instance.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(updateBlock);
                        } else {
                            composer.useNode();
                        }
                        AnimationUtils2.set(composer, policy, UpdaterTags.setMeasurePolicy);
                        AnimationUtils2.set(composer, scope, UpdaterTags.setLocals);
                        AnimationUtils2.set(composer, hashCode, UpdaterTags.setKeyHash);
                        AnimationUtils2.commitKeyHash(composer);
                        AnimationUtils2.set(composer, modifier2, UpdaterTags.setModifier);
                        // The content function runs inside the box node with flags 0, before
                        // composer.end closes that node.
                        function.invoke(composer, 0);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                // Kinds 17 to 20 and the default cast the stored values and both arguments and
                // forward them to a static helper, returning its result as is.
                return yads.bq.a((Function2) first, (GestureDetector) second, (View) input, (MotionEvent) input2);
            case 18:
                return yads.e91.a((yads.e91) first, (ArrayList) second, (JSONObject) input, (yads.q81) input2);
            case 19:
                return yads.j95.a((Animation) first, (Animation) second, (View) input, (MotionEvent) input2);
            case 20:
                // The two Float arguments are unboxed, so a null argument throws here.
                return com.chartboost.sdk.impl.m.a((com.chartboost.sdk.impl.m) first, (View) second, ((Float) input).floatValue(),
                        ((Float) input2).floatValue());
            default:
                // Reached for any kind that is negative or above 20.
                return com.chartboost.sdk.impl.w8.a((com.chartboost.sdk.impl.da) first, (Context) second,
                        (com.chartboost.sdk.impl.t5) input, (com.chartboost.sdk.impl.h7) input2);
        }
    }

    // The third argument is not used.
    public DispatchFunction2(Object first, Object second, int unusedFlags, int kind) {
        // Unlike the main constructor, this one takes the captured values first and kind last.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
