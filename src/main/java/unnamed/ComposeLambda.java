/*
 * Implements a single three-argument function whose behaviour depends on the integer kind. The
 * captured and target fields hold the two values each behaviour closes over. Most kinds are
 * composable bodies: they take a layout scope, the Composer and change flags. Each either emits UI
 * or skips to the group end, and keeps its callbacks in remembered slots that are rebuilt when the
 * captured scope changes. The other kinds are plain callbacks: binding a named argument's values
 * into a request builder's path or query, publishing file progress to two flows, choosing a pager
 * snap bound from velocity, applying a resolved typeface span, and building a remembered
 * pointer-input modifier. Callers must pass arguments of the types the chosen kind casts to, or a
 * ClassCastException follows.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import ru.valronor.R$string;
import ru.valronor.feature.current_mod_page.domain.model.ModModel;

/**
 * Each instance is tied to one branch of invoke, since kind never changes after construction.
 * Captured and target are cast to whatever that branch expects.
 */
public final class ComposeLambda implements TriFunction {

    /**
     * Selects the switch branch in invoke: 0 to 17 pick a specific case, and any other value falls
     * through to the pointer-input default.
     */
    public final int kind;
    /**
     * Both fields are typed Object so one class can hold different pairs, such as state and scope,
     * two flows, or a spannable and a layout holder. A wrong type shows up only when invoke casts
     * it.
     */
    public final Object captured, target;

    public ComposeLambda(int kind, Object captured, Object target) {
        this.kind = kind;
        this.captured = captured;
        this.target = target;
    }

    /**
     * Alternate argument order for callers holding a CoroutineScopeMarker. The callback becomes
     * target, which is where branches such as 1, 5 and 16 read their scope from.
     */
    public ComposeLambda(CoroutineScopeMarker callback, Object captured, int kind) {
        this.kind = kind;
        this.target = callback;
        this.captured = captured;
    }

    /**
     * Kind 15. Looks up the string values stored under name in the captured map and writes them
     * into the target RequestBuilder. A value goes into the path when it is not an ArgumentMarker
     * and the serializer's descriptor does not mark element position as optional; otherwise each
     * value is added as a query parameter. Returns Unit on success, or null after a reported
     * failure.
     */
    private final Object bindArgument(Object index, Object name, Object argument) {
        Map argumentMap = (Map) captured;
        RequestBuilder pathBuilder = (RequestBuilder) target;
        int position = (Integer) index;
        String argumentName = (String) name;
        ArgumentValue argumentValue = (ArgumentValue) argument;
        // These getClass calls throw NullPointerException for a null name or argument, before the
        // map is consulted.
        argumentName.getClass();
        argumentValue.getClass();
        Object values = argumentMap.get(argumentName);
        // A name with no entry in the map gives null here, so this throws NullPointerException
        // rather than binding nothing.
        values.getClass();
        List list = (List) values;
        // Example: a plain value at a required position picks PATH. An ArgumentMarker value, or a
        // position the descriptor calls optional, picks QUERY.
        int ordinal = (!(argumentValue instanceof ArgumentMarker) && !((DualCallbackSource) pathBuilder.serializer).getDescriptor().isElementOptional(position) ? ParamType.PATH : ParamType.QUERY).ordinal();
        // The switch on ordinal sends 0 to the path branch below and 1 to the query loop. Any
        // other ordinal is reported as unreachable and returns null.
        if (ordinal != 0) {
            if (ordinal != 1) {
                ErrorReporter2.unreachable();
                return null;
            }
            // Each value becomes its own query entry, in list order. For example, ["a","b"] under
            // name tag adds tag twice, and an empty list adds nothing.
            for (String value : (List<String>) list) {
                pathBuilder.addQuery(argumentName, value);
            }
        } else {
            // A path segment takes exactly one value. Zero or several values are reported through
            // IllegalStateReporter with the count and the argument name, and the method returns
            // null without touching the path.
            if (list.size() != 1) {
                IllegalStateReporter.fail(StringUtils.joinMessage(list.size(), "Expected one value for argument ", argumentName, ", found ", "values instead."));
                return null;
            }
            String value = (String) ListUtils.single(list);
            // Appends with a slash separator: path "/mods" and value "42" give "/mods/42".
            pathBuilder.path = StringTools.concat((String) pathBuilder.path, "/", value);
        }
        return Unit.INSTANCE;
    }


    /**
     * Kind 16, a composable modifier factory. Inside its own group it remembers three things: a
     * derived state over the captured Action, a TickerScheduler seeded with that state's current
     * Color16, and an effect object built from both. It then hands a ValueReader over the ticker's
     * current value to the target scope, which produces the returned Modifier2.
     */
    private final Object styledContent(Object modifierArg, Object composerArg, Object changedArg) {
        Action colorSource = (Action) this.captured;
        CoroutineScopeMarker scope = (CoroutineScopeMarker) this.target;
        Modifier2 modifier = (Modifier2) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The group key keeps this block's remembered slots apart from its siblings. The group
        // must be closed by the endGroup before returning.
        composer.startGroup(759876635);
        // Remembered slots are read in call order, so the four rememberedValue reads here must
        // keep this order across recompositions. Composables.EMPTY marks a slot not yet filled on
        // first composition.
        Object state = composer.rememberedValue();
        EmptyMarker emptySlot = Composables.EMPTY;
        if (state == emptySlot) {
            state = androidx.compose.runtime.d.d(colorSource);
            composer.updateRememberedValue(state);
        }
        DerivedState stateHolder = (DerivedState) state;
        Object animatable = composer.rememberedValue();
        if (animatable == emptySlot) {
            // The ticker is seeded with the colour the state holds when this slot is first filled.
            // The slot is never rebuilt afterwards, so later state values do not reseed it here.
            long initialValue = ((Color16) stateHolder.getValue()).value;
            Color16 initial = new Color16(initialValue);
            ValueConverter converter = Colors.converter;
            long thresholdValue = Colors.threshold;
            Color16 threshold = new Color16(thresholdValue);
            animatable = new TickerScheduler(initial, converter, threshold, 8);
            composer.updateRememberedValue(animatable);
        }
        TickerScheduler ticker = (TickerScheduler) animatable;
        // The effect object is rebuilt when the ticker instance differs from the one recorded last
        // time, or when its slot is still empty.
        boolean tickerChanged = composer.changedInstance(ticker);
        Object effect = composer.rememberedValue();
        if (tickerChanged || effect == emptySlot) {
            effect = new SuspendTaskRunner(stateHolder, ticker, null, 13);
            composer.updateRememberedValue(effect);
        }
        Function2 function = (Function2) effect;
        // Unit.INSTANCE is a constant key, so the key never changes between recompositions; only
        // the function passed with it can differ.
        CoroutineDelays.launchEffect(composer, Unit.INSTANCE, function);
        AnimationValue current = ticker.current;
        // The reader is rebuilt whenever composer.changed reports a different ticker.current. This
        // way the scope always receives a reader over the present AnimationValue.
        boolean currentChanged = composer.changed(current);
        Object reader = composer.rememberedValue();
        if (currentChanged || reader == emptySlot) {
            reader = new ValueReader(current, 6);
            composer.updateRememberedValue(reader);
        }
        Modifier2 result = (Modifier2) scope.invoke((Action) reader);
        composer.endGroup(false);
        return result;
    }


    /**
     * Dispatches on kind. Composable kinds 0–3, 5–10 and 12–14 expect a scope receiver, a Composer
     * and an Integer of change flags, and return Unit. Kind 4 expects a File and two Longs. Kind
     * 11 expects three Floats and returns a Float bound. Kind 17 expects a span and two Integer
     * offsets. Kinds 15 and 16 delegate to the helpers above. Any other kind returns a
     * pointer-input Modifier2.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Shared by all branches as the marker for a remembered slot that has not been filled yet.
        EmptyMarker emptySlot = Composables.EMPTY;
        Unit unit = Unit.INSTANCE;
        // Only kind 11 assigns flingDirection. Every other branch that reads it sees 0, so its
        // flingDirection != 0 test is false and the skip decision rests on the change flags alone.
        int flingDirection = 0;
        Object captured = this.captured;
        Object target = this.target;
        switch (kind) {
            // Kind 0. Draws a rounded, padded card in the surface colour. The card holds one row
            // with a glyph, a reward text with an inline coin placeholder, and the rewarded-ad
            // button bound to scope.
            case 0: {
                ViewState viewState = (ViewState) captured;
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                BoxContext boxContext = (BoxContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                boxContext.getClass();
                // The body runs when shouldExecute agrees; otherwise skipToGroupEnd keeps the
                // previous output. The second argument is false only when bits 0 and 4 of changed
                // read exactly 16. For example, 16 & 0x11 is 16, giving false, while 0 or 17 give
                // true.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Full width, then a surface background with 12 rounded corners, then 16
                    // padding. Because padding is applied after background, the padding sits
                    // inside the coloured area.
                    Modifier2 modifier = ComposeUpdater.padding(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), ThemeColors.surfaceColor(((AppTheme) composer.consume(LocalAppTheme.current)).colors, composer), CornerShapes.rounded(12.0F)), 16.0F);
                    MeasurePolicy policy = BoxLayout.measurePolicy(GtAlignment.boxDefault, false);
                    // The compound key hash is read before startNode, so the node records the key
                    // of the position where it is emitted.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ComposerScope composerScope = composer.currentLocals();
                    Modifier2 modifier2 = ModifierMaterializer.materialize(composer, modifier);
                    ComposeNodes.Companion.getClass();
                    // On first composition (inserting), a new layout node is created from the
                    // factory. On later compositions the existing node is reused, and the setters
                    // below are applied to it.
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    ComposeRestart restart = NodeFactories.nodeFactory;
                    if (inserting) {
                        composer.createNode(restart);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = UpdaterTags.setMeasurePolicy;
                    ComposeUpdater.set(composer, policy, setPolicy);
                    NodeSetter setLocals = UpdaterTags.setLocals;
                    ComposeUpdater.set(composer, composerScope, setLocals);
                    Integer keyHash = hashCode;
                    NodeSetter setKey = UpdaterTags.setCompositeKey;
                    ComposeUpdater.set(composer, keyHash, setKey);
                    // applyPending runs between the key setter and the modifier setter. The nested
                    // row below uses CompositeKeys.update at the same point instead.
                    ComposeUpdater.applyPending(composer);
                    NodeSetter setModifier = UpdaterTags.setModifier;
                    ComposeUpdater.set(composer, modifier2, setModifier);
                    Alignment2 alignment = GtAlignment.centerVertically;
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(ArrangementUtils.start, alignment, composer, 48);
                    int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                    ComposerScope rowScope = composer.currentLocals();
                    // The row gets the bare modifier companion, so it adds no size or decoration
                    // of its own inside the padded box.
                    Modifier2 modifier3 = ModifierMaterializer.materialize(composer, modifierCompanion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(restart);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, rowPolicy, setPolicy);
                    ComposeUpdater.set(composer, rowScope, setLocals);
                    CompositeKeys.update(rowHashCode, composer, setKey, composer);
                    ComposeUpdater.set(composer, modifier3, setModifier);
                    // Shows a fixed glyph string at text size 20, ahead of the reward text.
                    TextKit.text("\ud83e\ude99", null, 0L, null, CoroutineDelays.textSize(20), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126);
                    Spacer.spacer(composer, SizeModifiers.width(modifierCompanion, 12.0F));
                    // Builds the annotated reward text inside its own group, so this work is keyed
                    // separately from the surrounding row.
                    composer.startGroup(684570488);
                    StringBuilder builder = new StringBuilder(16);
                    ArrayList openRanges = new ArrayList();
                    ArrayList allRanges = new ArrayList();
                    new ArrayList();
                    int coins_watch_ad_install = R$string.coins_watch_ad_install;
                    Object[] args = new Object[1];
                    CoinsContentState coinsState = (CoinsContentState) viewState;
                    // The coin count comes from coinsState.settings. viewState must be a
                    // CoinsContentState or this cast fails.
                    args[0] = coinsState.settings.getRewardCoins();
                    builder.append(StringsUtils.formatResource(coins_watch_ad_install, args, composer));
                    InlineContentTag tag = new InlineContentTag("coin");
                    int length = builder.length();
                    // Opens the "coin" range at the current length. For example, a formatted text
                    // of 20 characters starts the range at 20.
                    MutableRange range = new MutableRange(length, 0, 4, tag);
                    openRanges.add(range);
                    allRanges.add(range);
                    openRanges.size();
                    // This single replacement character is the spot the inline "coin" content
                    // takes over. Afterwards the length is 21 and the open range is closed at 21,
                    // so the range covers exactly that one character.
                    builder.append("\ufffd");
                    // With the push just above, the open list holds exactly one entry here, so the
                    // "Nothing to pop." report is not reached on this path.
                    if (openRanges.isEmpty()) {
                        StateErrors.fail("Nothing to pop.");
                    }
                    ((MutableRange) ExceptionUtil.fromEnd(1, openRanges)).end = builder.length();
                    String text = builder.toString();
                    int rangeCount = allRanges.size();
                    ArrayList finishedRanges = new ArrayList(rangeCount);
                    int total = allRanges.size();
                    // Converts each recorded range into a finished one, passing the final text
                    // length to toRange. Here the only range was already closed above.
                    for (int index = 0; index < total; index++) {
                        finishedRanges.add(((MutableRange) allRanges.get(index)).toRange(builder.length()));
                    }
                    AnnotatedText annotated = new AnnotatedText(text, finishedRanges);
                    composer.endGroup(false);
                    // The inline placeholder is 14 by 14 in text units, slightly larger than the
                    // size 13 text it sits in.
                    long placeholderWidth = CoroutineDelays.textSize(14);
                    long placeholderHeight = CoroutineDelays.textSize(14);
                    TextPlaceholder placeholder = new TextPlaceholder(placeholderWidth, placeholderHeight);
                    // The map key must match the "coin" tag on the range, so the text component
                    // can find the placeholder content for that character.
                    Map map = Collections.singletonMap("coin", new InlineContent(placeholder));
                    map.getClass();
                    // Weight 1 with fill set to true lets the text take the row space left between
                    // the glyph and the button.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    AppColors colors = ((AppTheme) composer.consume(LocalAppTheme.current)).colors;
                    colors.getClass();
                    TextKit.annotatedText(annotated, weight, colors.textColor, CoroutineDelays.textSize(13), 0L, null, 0L, 0, false, 0, 0, map, null, null, composer, 24576, 0, 458728);
                    Spacer.spacer(composer, SizeModifiers.width(modifierCompanion, 12.0F));
                    boolean rewardedAdMode = coinsState.settings.getRewardedAdMode();
                    ButtonColors buttonColors = StateFlowFactory.buttonColors(composer);
                    // The copied ButtonColors repeat every field of the defaults unchanged.
                    // rewardedAdMode and scope are passed through to adButton.
                    ModPageCallback.adButton(rewardedAdMode, scope, null, null, false, ButtonColors.copy(buttonColors, buttonColors.container, buttonColors.content, buttonColors.border, buttonColors.icon, buttonColors.disabledContainer, buttonColors.disabledContent, buttonColors.disabledBorder, buttonColors.disabledIcon), composer, 0, 92);
                    // Closes the row node and then the box node, the reverse of the order they
                    // were opened. Swapping or dropping either call would unbalance the node tree.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 1. Shows an error view with a retry action when errorState is present. A null
            // state still opens and closes an empty group.
            case 1: {
                ErrorModPageState errorState = (ErrorModPageState) captured;
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                ContentScope contentScope = (ContentScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                contentScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    if (errorState == null) {
                        // The two branches use different group keys, so switching between a null
                        // and a non-null state never reuses the other branch's remembered slot.
                        composer.startGroup(500369624);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(500369625);
                        String message = errorState.message;
                        // The retry action is rebuilt only when scope changes or the slot is
                        // empty; otherwise the same Action instance is kept across recompositions.
                        boolean scopeChanged = composer.changed(scope);
                        Object onRetry = composer.rememberedValue();
                        if (scopeChanged || onRetry == emptySlot) {
                            onRetry = new DispatchAction(1, scope);
                            composer.updateRememberedValue(onRetry);
                        }
                        SharedHelpers.errorView(message, (Action) onRetry, composer, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 2. Lets the target scope fill a remembered ItemBuilder, then renders those
            // items with the captured params.
            case 2: {
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                ItemParams params = (ItemParams) captured;
                ColumnContext column = (ColumnContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = new ItemBuilder();
                        composer.updateRememberedValue(remembered);
                    }
                    ItemBuilder itemBuilder = (ItemBuilder) remembered;
                    // The builder survives recompositions, so clearing it before scope.invoke is
                    // needed. Without it, each pass would add another copy of the items.
                    itemBuilder.items.clear();
                    scope.invoke(itemBuilder);
                    itemBuilder.render(params, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 3. Provides the captured layout direction through the composition local and
            // runs the target content under it.
            case 3: {
                Direction layoutDirection = (Direction) captured;
                Function2 function = (Function2) target;
                WrapperScope wrapperScope = (WrapperScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                wrapperScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                    LocalProviders.provide(Locals.layoutDirection.provides(layoutDirection), function, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 4, a progress callback. It publishes done divided by total as a Float to the
            // captured flow, and the text "done / total" to the target flow.
            case 4: {
                MutableValueFlow progressFlow = (MutableValueFlow) captured;
                MutableValueFlow textFlow = (MutableValueFlow) target;
                File file = (File) first;
                long done = (Long) second;
                long total = (Long) third;
                // The division is done in double: done 50 and total 200 give 0.25. A total of 0
                // gives Infinity, or NaN when done is also 0, instead of throwing.
                Float progress = (float) ((double) done / total);
                ValueFlowImpl progressImpl = (ValueFlowImpl) progressFlow;
                progressImpl.getClass();
                progressImpl.update(null, progress);
                // For the same numbers the text is "50 / 200".
                String text = done + " / " + total;
                ValueFlowImpl textImpl = (ValueFlowImpl) textFlow;
                textImpl.getClass();
                textImpl.update(null, text);
                return unit;
            }
            // Kind 5, the login column, in this order: logo; name field; password field with a
            // visibility toggle; a full-width row with the forgot action; the login button; a
            // centred row with the register action.
            case 5: {
                LoginState loginState = (LoginState) captured;
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                ColumnContext column = (ColumnContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                column.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 32.0F));
                    ComposeUpdater.logo(0.0F, 0, composer, null);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 40.0F));
                    String name = loginState.username;
                    boolean loading = loginState.loading;
                    // Each callback here is remembered in its own slot and rebuilt whenever scope
                    // changes, so a handler never keeps an old scope. Each is built with its own
                    // integer alongside scope.
                    boolean refreshName = composer.changed(scope);
                    Object onNameChange = composer.rememberedValue();
                    if (refreshName || onNameChange == emptySlot) {
                        onNameChange = new DispatchHandler(9, scope);
                        composer.updateRememberedValue(onNameChange);
                    }
                    CoroutineScopeMarker nameCallback = (CoroutineScopeMarker) onNameChange;
                    String nameLabel = StringsUtils.resource(R$string.userNameOrEmail, composer);
                    KeyboardSettings nameKeyboard = new KeyboardSettings(6, 6, 115);
                    // Every input field receives !loading as enabled, so the fields are disabled
                    // while loading is true.
                    boolean enabled = !loading;
                    ComposeUpdater.textField(name, nameCallback, nameLabel, null, enabled, nameKeyboard, null, null, composer, 196608, 200);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 12.0F));
                    String password = loginState.password;
                    boolean refreshPassword = composer.changed(scope);
                    Object onPasswordChange = composer.rememberedValue();
                    if (refreshPassword || onPasswordChange == emptySlot) {
                        onPasswordChange = new DispatchHandler(10, scope);
                        composer.updateRememberedValue(onPasswordChange);
                    }
                    CoroutineScopeMarker passwordCallback = (CoroutineScopeMarker) onPasswordChange;
                    String passwordLabel = StringsUtils.resource(R$string.password, composer);
                    boolean passwordVisible = loginState.passwordVisible;
                    boolean refreshToggle = composer.changed(scope);
                    Object onToggle = composer.rememberedValue();
                    if (refreshToggle || onToggle == emptySlot) {
                        onToggle = new DispatchAction(9, scope);
                        composer.updateRememberedValue(onToggle);
                    }
                    ComposeUpdater.passwordField(password, passwordCallback, passwordLabel, passwordVisible, (Action) onToggle, null, enabled, new KeyboardSettings(7, 7, 115), composer, 12582912);
                    Modifier2 rowModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
                    // spaceBetween arrangement with top alignment; the forgot button is its only
                    // child.
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(ArrangementUtils.spaceBetween, GtAlignment.top, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ComposerScope composerScope = composer.currentLocals();
                    Modifier2 modifier2 = ModifierMaterializer.materialize(composer, rowModifier);
                    ComposeNodes.Companion.getClass();
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    ComposeRestart restart = NodeFactories.nodeFactory;
                    if (inserting) {
                        composer.createNode(restart);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = UpdaterTags.setMeasurePolicy;
                    ComposeUpdater.set(composer, rowPolicy, setPolicy);
                    NodeSetter setLocals = UpdaterTags.setLocals;
                    ComposeUpdater.set(composer, composerScope, setLocals);
                    Integer keyHash = hashCode;
                    NodeSetter setKey = UpdaterTags.setCompositeKey;
                    ComposeUpdater.set(composer, keyHash, setKey);
                    ComposeUpdater.applyPending(composer);
                    NodeSetter setModifier = UpdaterTags.setModifier;
                    ComposeUpdater.set(composer, modifier2, setModifier);
                    boolean refreshForgot = composer.changed(scope);
                    Object onForgot = composer.rememberedValue();
                    if (refreshForgot || onForgot == emptySlot) {
                        onForgot = new DispatchAction(10, scope);
                        composer.updateRememberedValue(onForgot);
                    }
                    VerifyAction.textButton((Action) onForgot, null, false, null, null, null, ButtonLabels.forgotContent, composer, 805306368);
                    // Closes the forgot row node before the login button, so the button is placed
                    // in the column rather than in the row.
                    composer.endGroup(true);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 12.0F));
                    String loginLabel = StringsUtils.resource(R$string.login, composer);
                    boolean refreshLogin = composer.changed(scope);
                    Object onLogin = composer.rememberedValue();
                    if (refreshLogin || onLogin == emptySlot) {
                        onLogin = new DispatchAction(11, scope);
                        composer.updateRememberedValue(onLogin);
                    }
                    // The login button receives loading itself, while the fields above receive its
                    // negation.
                    ComposeUpdater.primaryButton(loginLabel, (Action) onLogin, null, loginState.loading, composer, 0);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
                    Modifier2 secondRowModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
                    Alignment2 alignment = GtAlignment.centerVertically;
                    RowPolicy secondRowPolicy = RowPolicies.rowPolicy(ArrangementUtils.center, alignment, composer, 54);
                    int secondHashCode = Long.hashCode(composer.compoundKeyHash);
                    ComposerScope secondScope = composer.currentLocals();
                    Modifier2 secondModifier = ModifierMaterializer.materialize(composer, secondRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(restart);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, secondRowPolicy, setPolicy);
                    ComposeUpdater.set(composer, secondScope, setLocals);
                    CompositeKeys.update(secondHashCode, composer, setKey, composer);
                    ComposeUpdater.set(composer, secondModifier, setModifier);
                    boolean refreshRegister = composer.changed(scope);
                    Object onRegister = composer.rememberedValue();
                    if (refreshRegister || onRegister == emptySlot) {
                        onRegister = new DispatchAction(12, scope);
                        composer.updateRememberedValue(onRegister);
                    }
                    VerifyAction.textButton((Action) onRegister, null, false, null, null, null, ButtonLabels.registerContent, composer, 805306368);
                    // Closes the register row. The surrounding column belongs to the caller, which
                    // is why no further endGroup follows.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 6. Shows an avatar and a medium-weight gray label; captured supplies the title
            // and target the image URL.
            case 6: {
                String title = (String) captured;
                String imageUrl = (String) target;
                RowContext row = (RowContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                row.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                    // A blank URL becomes null. For example, a string of spaces reaches the avatar
                    // as no URL, while a non-blank one passes through unchanged.
                    String url = TextChecks.isBlank(imageUrl) ? null : imageUrl;
                    String avatarName;
                    String label = avatarName = title;
                    AvatarImages.avatar(avatarName, url, null, 22.0F, null, composer, 3072, 20);
                    TypeStyle style = ((AppTheme) composer.consume(LocalAppTheme.current)).typography.bodyStyle;
                    Weight weight = Weight.medium;
                    TextKit.text(label, null, BasicColors.gray, null, 0L, null, weight, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 1573248, 24960, 110522);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 7. Shows listState.items with a selection handler that is remembered against
            // scope.
            case 7: {
                ListState listState = (ListState) captured;
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                BoxContext boxContext = (BoxContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                boxContext.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    List items = listState.items;
                    boolean scopeChanged = composer.changed(scope);
                    Object onSelect = composer.rememberedValue();
                    if (scopeChanged || onSelect == emptySlot) {
                        onSelect = new DispatchHandler(13, scope);
                        composer.updateRememberedValue(onSelect);
                    }
                    ItemList.show(items, (CoroutineScopeMarker) onSelect, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 8. Shows a clickable item using the captured modifier, with a click action
            // rebuilt when scope changes.
            case 8: {
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                Modifier2 modifier = (Modifier2) captured;
                BoxContext boxContext = (BoxContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                boxContext.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                    boolean scopeChanged = composer.changed(scope);
                    Object onClick = composer.rememberedValue();
                    if (scopeChanged || onClick == emptySlot) {
                        onClick = new DispatchAction(20, scope);
                        composer.updateRememberedValue(onClick);
                    }
                    StateFlowFactory.clickableItem(48, (Action) onClick, composer, modifier);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 9. Shows a card for the captured ModModel, with a click action remembered
            // against scope; ModModel.$stable is passed as the change flags.
            case 9: {
                ModModel model = (ModModel) captured;
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                BoxContext boxContext = (BoxContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                boxContext.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                    boolean scopeChanged = composer.changed(scope);
                    Object onClick = composer.rememberedValue();
                    if (scopeChanged || onClick == emptySlot) {
                        onClick = new DispatchAction(18, scope);
                        composer.updateRememberedValue(onClick);
                    }
                    PagerHelpers.modCard(model, (Action) onClick, null, composer, ModModel.$stable);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 10. Shows a full-width surface with the top panel shape and the theme surface
            // colour. Its content is a composable lambda, keyed 1205975732, that wraps the
            // captured list and scope.
            case 10: {
                List list = (List) captured;
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                BoxContext boxContext = (BoxContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                boxContext.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                    PanelShape shape = PanelShapes.top;
                    long color = ThemeColors.surfaceColor(((AppTheme) composer.consume(LocalAppTheme.current)).colors, composer);
                    Surfaces.surface(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), shape, color, 0L, 0.0F, 0.0F, LambdaFactory.composableLambda(1205975732, new ListContent(list, scope), composer), composer, 12582918, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 11. Picks the snap bound for a pager release from the velocity and two
            // candidate bounds. It returns either upperBound or lowerBound as a Float.
            case 11: {
                SeekBarHost pager = (SeekBarHost) captured;
                Direction layoutDirection = (Direction) target;
                float velocity = (Float) first;
                float lowerBound = (Float) second;
                float upperBound = (Float) third;
                // forward starts from PagerHelpers.isForward for this velocity, before any
                // reversal for the layout direction.
                boolean forward = PagerHelpers.isForward(pager, velocity);
                // Horizontal paging in a right-to-left layout flips the direction
                if (pager.layoutInfo().orientation != Orientation.Vertical && layoutDirection != Direction.Ltr) {
                    if (!forward) {
                        forward = true;
                    } else {
                        forward = false;
                    }
                }
                // A page size of 0 would divide by zero, so in that case the offset is taken as 0,
                // which makes the fraction 0 as well.
                int pageSize = pager.layoutInfo().pageSize;
                float offset;
                if (pageSize == 0) {
                    offset = 0.0F;
                } else {
                    // The offset is measured in pages: a current offset of 300 with pageSize 1000
                    // gives 0.3.
                    offset = PagerHelpers.currentOffset(pager) / pageSize;
                }
                // fraction drops whole pages but keeps the sign: 1.3 gives 0.3 and -1.3 gives
                // -0.3.
                float fraction = offset - (int) offset;
                ScreenDensity density = pager.density;
                // A velocity whose magnitude reaches the pixel value of 400 dp counts as a fling:
                // positive sets 1 and negative sets 2. Slower velocities leave flingDirection at
                // 0.
                if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                    if (velocity > 0.0F) {
                        flingDirection = 1;
                    } else {
                        flingDirection = 2;
                    }
                }
                if (flingDirection == 0) {
                    // A slow release more than half a page in keeps upperBound when moving forward
                    // and switches to lowerBound when moving backward.
                    if (Math.abs(fraction) > 0.5F) {
                        if (!forward) {
                            upperBound = lowerBound;
                        }
                    } else {
                        float abs = Math.abs(offset);
                        ScreenDensity pagerDensity = pager.density;
                        SnapConfig snapConfig = SnapDefaults.DEFAULT;
                        // Otherwise |offset| is compared with min(56 dp in px, half the page
                        // extent) divided by the extent. Example: 56 dp is 140 px and the extent
                        // is 1000, so the threshold is 0.14. An offset of 0.3 passes and the
                        // direction decides. An offset of 0.1 does not, and the bound with the
                        // smaller absolute value wins, with ties keeping upperBound.
                        if (abs >= Math.abs(Math.min(pagerDensity.toPx(56.0F), pager.pageExtent() / 2.0F) / pager.pageExtent()) ? !forward
                                : Math.abs(lowerBound) < Math.abs(upperBound)) {
                            upperBound = lowerBound;
                        }
                    }
                } else if (flingDirection != 1) {
                    if (flingDirection == 2) {
                        upperBound = lowerBound;
                    } else {
                        upperBound = 0.0F;
                    }
                }
                return upperBound;
            }
            // Kind 12, the registration column: logo; user name, email and password fields; an
            // agreement row with a terms action; the register button. All inputs are disabled
            // while loading.
            case 12: {
                RegistrationScreenState registration = (RegistrationScreenState) captured;
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                ColumnContext column = (ColumnContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                column.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 32.0F));
                    ComposeUpdater.logo(0.0F, 0, composer, null);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 40.0F));
                    String name = registration.userName;
                    boolean loading = registration.loading;
                    boolean refreshName = composer.changed(scope);
                    Object onNameChange = composer.rememberedValue();
                    if (refreshName || onNameChange == emptySlot) {
                        onNameChange = new DispatchHandler(16, scope);
                        composer.updateRememberedValue(onNameChange);
                    }
                    CoroutineScopeMarker nameCallback = (CoroutineScopeMarker) onNameChange;
                    String nameLabel = StringsUtils.resource(R$string.userName, composer);
                    boolean enabled = !loading;
                    ComposeUpdater.textField(name, nameCallback, nameLabel, null, enabled, new KeyboardSettings(0, 6, 119), null, null, composer, 196608, 200);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 12.0F));
                    String email = registration.email;
                    boolean refreshEmail = composer.changed(scope);
                    Object onEmailChange = composer.rememberedValue();
                    if (refreshEmail || onEmailChange == emptySlot) {
                        onEmailChange = new DispatchHandler(17, scope);
                        composer.updateRememberedValue(onEmailChange);
                    }
                    ComposeUpdater.textField(email, (CoroutineScopeMarker) onEmailChange, StringsUtils.resource(R$string.email, composer), null, enabled, new KeyboardSettings(6, 6, 115), null, null, composer, 196608, 200);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 12.0F));
                    String password = registration.password;
                    boolean refreshPassword = composer.changed(scope);
                    Object onPasswordChange = composer.rememberedValue();
                    if (refreshPassword || onPasswordChange == emptySlot) {
                        onPasswordChange = new DispatchHandler(18, scope);
                        composer.updateRememberedValue(onPasswordChange);
                    }
                    CoroutineScopeMarker passwordCallback = (CoroutineScopeMarker) onPasswordChange;
                    String passwordLabel = StringsUtils.resource(R$string.password, composer);
                    boolean passwordVisible = registration.passwordVisible;
                    boolean refreshToggle = composer.changed(scope);
                    Object onToggle = composer.rememberedValue();
                    if (refreshToggle || onToggle == emptySlot) {
                        // The password toggle, terms and register actions use FormAction rather
                        // than DispatchAction. Each still has its own remembered slot and is
                        // rebuilt when scope changes.
                        onToggle = new FormAction(8, scope);
                        composer.updateRememberedValue(onToggle);
                    }
                    ComposeUpdater.passwordField(password, passwordCallback, passwordLabel, passwordVisible, (Action) onToggle, null, enabled, new KeyboardSettings(7, 7, 115), composer, 12582912);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
                    boolean agreed = registration.agreed;
                    boolean refreshAgreement = composer.changed(scope);
                    Object onAgreementChange = composer.rememberedValue();
                    if (refreshAgreement || onAgreementChange == emptySlot) {
                        onAgreementChange = new DispatchHandler(19, scope);
                        composer.updateRememberedValue(onAgreementChange);
                    }
                    CoroutineScopeMarker agreementCallback = (CoroutineScopeMarker) onAgreementChange;
                    boolean refreshTerms = composer.changed(scope);
                    Object onTermsClick = composer.rememberedValue();
                    if (refreshTerms || onTermsClick == emptySlot) {
                        onTermsClick = new FormAction(9, scope);
                        composer.updateRememberedValue(onTermsClick);
                    }
                    AnimationUtils2.agreementRow(agreed, agreementCallback, (Action) onTermsClick, composer, 0);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0F));
                    String registerLabel = StringsUtils.resource(R$string.register, composer);
                    boolean refreshRegister = composer.changed(scope);
                    Object onRegister = composer.rememberedValue();
                    if (refreshRegister || onRegister == emptySlot) {
                        onRegister = new FormAction(10, scope);
                        composer.updateRememberedValue(onRegister);
                    }
                    ComposeUpdater.primaryButton(registerLabel, (Action) onRegister, null, registration.loading, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 13, the code verification column: a centred title, the code field with an
            // optional tries hint, and a progress indicator while loading.
            case 13: {
                CodeState codeState = (CodeState) captured;
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                ColumnContext column = (ColumnContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                column.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 32.0F));
                    String text = StringsUtils.resource(R$string.codeSent, composer);
                    LocalKey themeKey = LocalAppTheme.current;
                    TypeStyle style = ((AppTheme) composer.consume(themeKey)).typography.titleStyle;
                    Weight weight = Weight.medium;
                    AppColors colors = ((AppTheme) composer.consume(themeKey)).colors;
                    AppColors defaultColors = ThemeColors.defaults;
                    colors.getClass();
                    long textColor = colors.textColor;
                    TextKit.text(text, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), textColor, null, 0L, null, weight, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 1572912, 0, 129976);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 36.0F));
                    String code = codeState.code;
                    boolean loading = codeState.loading;
                    boolean scopeChanged = composer.changed(scope);
                    Object onCodeChange = composer.rememberedValue();
                    if (scopeChanged || onCodeChange == emptySlot) {
                        onCodeChange = new DispatchHandler(20, scope);
                        composer.updateRememberedValue(onCodeChange);
                    }
                    CoroutineScopeMarker codeCallback = (CoroutineScopeMarker) onCodeChange;
                    boolean enabled = !loading;
                    String triesText;
                    // The hint is the tryCount string with codeState.tries appended directly, with
                    // no separator. When showTries is false the field receives null instead.
                    if (codeState.showTries) {
                        // Each branch opens a group with its own key, even when the group is
                        // empty. This lets composition tell the branches apart rather than reusing
                        // one branch's slots for the other.
                        composer.startGroup(839595002);
                        triesText = StringsUtils.resource(R$string.tryCount, composer) + codeState.tries;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(839684716);
                        composer.endGroup(false);
                        triesText = null;
                    }
                    VerifyAction.codeField(code, codeCallback, null, enabled, triesText, composer, 0);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 24.0F));
                    // The 28-size indicator appears only while loading. The empty group in the
                    // other branch keeps the two cases distinguishable.
                    if (loading) {
                        composer.startGroup(839803818);
                        Progress.indicator(SizeModifiers.size(modifierCompanion, 28.0F), 0L, 3.0F, 0L, 0, 0.0F, composer, 390, 58);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(839901840);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 14, the password reset column: a semi-bold headline, an email field, a
            // new-password field with a visibility toggle, and the restore button. Inputs are
            // disabled while loading.
            case 14: {
                ResetPasswordState resetState = (ResetPasswordState) captured;
                CoroutineScopeMarker scope = (CoroutineScopeMarker) target;
                ColumnContext column = (ColumnContext) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                column.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 24.0F));
                    String title = StringsUtils.resource(R$string.forgotPasswordTitle, composer);
                    LocalKey themeKey = LocalAppTheme.current;
                    TypeStyle style = ((AppTheme) composer.consume(themeKey)).typography.headlineStyle;
                    Weight weight = Weight.semiBold;
                    AppColors colors = ((AppTheme) composer.consume(themeKey)).colors;
                    AppColors defaultColors = ThemeColors.defaults;
                    colors.getClass();
                    long textColor = colors.textColor;
                    TextKit.text(title, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), textColor, null, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 28.0F));
                    String email = resetState.email;
                    boolean loading = resetState.loading;
                    boolean refreshEmail = composer.changed(scope);
                    Object onEmailChange = composer.rememberedValue();
                    if (refreshEmail || onEmailChange == emptySlot) {
                        onEmailChange = new DispatchHandler(21, scope);
                        composer.updateRememberedValue(onEmailChange);
                    }
                    CoroutineScopeMarker emailCallback = (CoroutineScopeMarker) onEmailChange;
                    String emailLabel = StringsUtils.resource(R$string.email, composer);
                    KeyboardSettings emailKeyboard = new KeyboardSettings(6, 6, 115);
                    boolean enabled = !loading;
                    ComposeUpdater.textField(email, emailCallback, emailLabel, null, enabled, emailKeyboard, null, null, composer, 196608, 200);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 12.0F));
                    String password = resetState.password;
                    boolean refreshPassword = composer.changed(scope);
                    Object onPasswordChange = composer.rememberedValue();
                    if (refreshPassword || onPasswordChange == emptySlot) {
                        onPasswordChange = new DispatchHandler(22, scope);
                        composer.updateRememberedValue(onPasswordChange);
                    }
                    CoroutineScopeMarker passwordCallback = (CoroutineScopeMarker) onPasswordChange;
                    String passwordLabel = StringsUtils.resource(R$string.newPassword, composer);
                    boolean passwordVisible = resetState.passwordVisible;
                    boolean refreshToggle = composer.changed(scope);
                    Object onToggle = composer.rememberedValue();
                    if (refreshToggle || onToggle == emptySlot) {
                        onToggle = new FormAction(11, scope);
                        composer.updateRememberedValue(onToggle);
                    }
                    ComposeUpdater.passwordField(password, passwordCallback, passwordLabel, passwordVisible, (Action) onToggle, null, enabled, new KeyboardSettings(7, 7, 115), composer, 12582912);
                    Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 24.0F));
                    String restoreLabel = StringsUtils.resource(R$string.restore, composer);
                    boolean refreshRestore = composer.changed(scope);
                    Object onRestore = composer.rememberedValue();
                    if (refreshRestore || onRestore == emptySlot) {
                        onRestore = new FormAction(12, scope);
                        composer.updateRememberedValue(onRestore);
                    }
                    ComposeUpdater.primaryButton(restoreLabel, (Action) onRestore, null, resetState.loading, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds 15 and 16 hand all three arguments to the private helpers above, which do
            // their own casts.
            case 15:
                return bindArgument(first, second, third);
            case 16:
                return styledContent(first, second, third);
            // Kind 17. Resolves the typeface for one span style and applies it to the captured
            // Spannable between start and end.
            case 17: {
                Spannable spannable = (Spannable) captured;
                TextLayoutHolder holder = (TextLayoutHolder) target;
                SpanStyleRange span = (SpanStyleRange) first;
                int start = (Integer) second;
                int end = (Integer) third;
                FontFamilyRef family = span.fontFamily;
                Weight spanWeight = span.fontWeight;
                // Missing style attributes fall back before resolution: a null weight becomes
                // Weight.normal, a null style becomes 0, and a null synthesis becomes the fixed
                // value 65535.
                Weight weight = spanWeight == null ? Weight.normal : spanWeight;
                FontStyleValue style = span.fontStyle;
                int styleValue = style != null ? style.value : 0;
                SynthesisValue synthesis = span.synthesis;
                int synthesisValue = synthesis != null ? synthesis.value : 65535;
                TextContext context = (TextContext) holder.context;
                ResolveResult result = ((FontResolver) context.resolver).resolve(family, weight, styleValue, synthesisValue);
                Typeface typeface;
                // An ImmutableResult already holds the typeface. Any other result is wrapped in a
                // new ResultHolder that links to the previous one, and that holder is stored as
                // context.lastResult before its value is read.
                if (!(result instanceof ImmutableResult)) {
                    ResultHolder previous = context.lastResult;
                    Object resolved = (context.lastResult = new ResultHolder(result, previous)).value;
                    // A null resolved value throws NullPointerException here, so setSpan is
                    // reached only with a non-null typeface.
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    Object value = ((ImmutableResult) result).value;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                // Each call creates a new CustomTypefaceSpan, so applying the same range twice
                // adds two spans. The flag 33 is passed to setSpan as given.
                spannable.setSpan(new CustomTypefaceSpan(typeface, 1), start, end, 33);
                return unit;
            }
            // Any kind not listed above composes a pointer-input modifier. It remembers a scope
            // handle and a state holder, tracks the latest callbacks, and registers a disposable
            // effect on delegate. It then builds the PointerHandler that pointerInput runs.
            default: {
                GestureCallbacks callbacks = (GestureCallbacks) captured;
                TaskDelegate delegate = (TaskDelegate) target;
                Modifier2 modifier = (Modifier2) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                // The group key wraps the slots below; the group is closed before the modifier is
                // returned.
                composer.startGroup(-102778667);
                Object rememberedScope = composer.rememberedValue();
                if (rememberedScope == emptySlot) {
                    rememberedScope = CoroutineDelays.rememberScope(composer);
                    composer.updateRememberedValue(rememberedScope);
                }
                ScopeHandle scopeHandle = (ScopeHandle) rememberedScope;
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == emptySlot) {
                    rememberedState = androidx.compose.runtime.d.j(null);
                    composer.updateRememberedValue(rememberedState);
                }
                MutableBooleanState pending = (MutableBooleanState) rememberedState;
                MutableBooleanState latestCallbacks = androidx.compose.runtime.d.k(callbacks, composer);
                boolean delegateChanged = composer.changed(delegate);
                Object disposeSetup = composer.rememberedValue();
                // The dispose setup is rebuilt when delegate changes, and delegate is also the
                // first argument to disposableEffect.
                if (delegateChanged || disposeSetup == emptySlot) {
                    disposeSetup = new DisposeSetup(9, pending, delegate);
                    composer.updateRememberedValue(disposeSetup);
                }
                CoroutineDelays.disposableEffect(delegate, (CoroutineScopeMarker) disposeSetup, composer);
                // The non-short-circuit | makes all three changed checks run on every pass. Each
                // check consumes a slot in order; with ||, a true first result would skip the rest
                // and shift the slots that follow.
                boolean inputsChanged = composer.changedInstance(scopeHandle) | composer.changed(delegate) | composer.changed(latestCallbacks);
                Object handler = composer.rememberedValue();
                if (inputsChanged || handler == emptySlot) {
                    handler = new PointerHandler(scopeHandle, pending, delegate, latestCallbacks);
                    composer.updateRememberedValue(handler);
                }
                // pointerInput receives delegate alongside the handler, which is rebuilt whenever
                // the scope handle, delegate or latest callbacks change.
                Modifier2 result = PointerModifiers.pointerInput(modifierCompanion, delegate, (PointerInputEventHandler) handler);
                composer.endGroup(false);
                return result;
            }
        }
    }
}
